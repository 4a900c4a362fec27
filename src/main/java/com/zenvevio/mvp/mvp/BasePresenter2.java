package com.zenvevio.mvp.mvp;

/**
 * Base of the screens' presenters.
 */
public class BasePresenter2<V> extends BasePresenter<V> {
}
