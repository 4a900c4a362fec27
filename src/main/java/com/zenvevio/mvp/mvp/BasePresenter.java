package com.zenvevio.mvp.mvp;

/**
 * Holds the attached view; getV returns null once the view is detached.
 */
public class BasePresenter<V> implements Presenter<V> {

    private V v;

    @Override
    public void attachV(V view) {
        v = view;
    }

    @Override
    public void detachV() {
        v = null;
    }

    /**
     * Null before attachV and after detachV; callers must check.
     */
    protected V getV() {
        return v;
    }
}
