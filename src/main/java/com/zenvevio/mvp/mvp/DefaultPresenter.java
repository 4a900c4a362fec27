package com.zenvevio.mvp.mvp;

/**
 * Presenter of a screen that has no logic of its own.
 */
public class DefaultPresenter extends BasePresenter<Object> {
}
