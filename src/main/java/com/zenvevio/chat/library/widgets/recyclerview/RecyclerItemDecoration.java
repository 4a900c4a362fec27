package com.zenvevio.chat.library.widgets.recyclerview;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * The same gap (px) between neighbouring items of a list or grid: half of it on every side of each
 * item.
 */
public class RecyclerItemDecoration extends RecyclerView.ItemDecoration {

    private final int space;

    public RecyclerItemDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // An odd gap splits unevenly: space 5 gives 2 on left and top, 3 on right and bottom, so
        // two neighbours still add up to 5.
        int half = space / 2;
        outRect.set(half, half, space - half, space - half);
    }
}
