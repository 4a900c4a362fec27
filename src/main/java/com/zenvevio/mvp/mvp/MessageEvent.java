package com.zenvevio.mvp.mvp;

/**
 * Presenter type argument of a screen that creates no presenter.
 */
public class MessageEvent {
}
