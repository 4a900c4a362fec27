package com.zenvevio.mvp.common.databinding;

import android.view.View;

/**
 * Click on an item of a list, with its position.
 */
public interface OnClickEvent<T> {

    void onClick(View view, T data, int position);
}
