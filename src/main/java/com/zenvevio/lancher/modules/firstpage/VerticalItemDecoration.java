/*
 * Adds spaceV pixels of space above every RecyclerView item, the first included, as a vertical gap
 * between rows.
 */
package com.zenvevio.lancher.modules.firstpage;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class VerticalItemDecoration extends RecyclerView.ItemDecoration {
    private int spaceV;
    private boolean includeEdge;

    public VerticalItemDecoration(int spaceV, boolean includeEdge) {
        this.spaceV = spaceV;
        this.includeEdge = includeEdge;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        int pos = parent.getChildLayoutPosition(view);
        int count = parent.getAdapter().getItemCount();
        int pxH = spaceV/2;
        // The superclass call zeroes outRect, so only the top offset is non-zero.
        outRect.top = spaceV;
    }
}
