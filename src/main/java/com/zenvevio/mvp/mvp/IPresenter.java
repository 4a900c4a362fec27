package com.zenvevio.mvp.mvp;

/**
 * A presenter bound to one view between attachV and detachV.
 */
public interface IPresenter<V> {

    void attachV(V view);

    /**
     * XDialogFragment calls this from onDestroy; the view must not be used afterwards.
     */
    void detachV();
}
