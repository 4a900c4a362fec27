package com.zenvevio.mvp.common.databinding;

/**
 * An item of SimpleRecAdapter; it may name the layout it is shown with.
 */
public interface AdapterItem {

    int getItemViewLayoutId();
}
