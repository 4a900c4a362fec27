package com.zenvevio.mvp.mvp;

/**
 * Presenter type the screens name in their generics.
 */
public interface Presenter<V> extends IPresenter<V> {
}
