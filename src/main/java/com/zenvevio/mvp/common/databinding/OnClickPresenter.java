package com.zenvevio.mvp.common.databinding;

import android.view.View;

/**
 * Click on an item of a list.
 */
public interface OnClickPresenter<T> {

    void onClick(View view, T data);
}
