package com.zenvevio.common.utils;

import android.view.View;

/**
 * A page's clicks in one place: onClick hands every click to processClick.
 */
public interface ClickProcessor {

    /**
     * Gets the view that was clicked; one method serves all of a page's views.
     */
    void processClick(View view);
}
