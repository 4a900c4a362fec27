// Stand-in for recyclerview-flexibledivider (com.yqritc, not served): a divider under each item,
// its size and colour asked per position from providers.
package com.yqritc.recyclerviewflexibledivider;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public abstract class FlexibleDividerDecoration extends RecyclerView.ItemDecoration {

    public interface SizeProvider {
        int dividerSize(int position, RecyclerView parent);
    }

    public interface ColorProvider {
        int dividerColor(int position, RecyclerView parent);
    }

    protected SizeProvider mSizeProvider;
    protected ColorProvider mColorProvider;
    protected boolean mShowLastDivider;
    private final Paint mPaint = new Paint();

    protected boolean hasDivider(int position, RecyclerView parent) {
        RecyclerView.Adapter adapter = parent.getAdapter();
        return position >= 0 && adapter != null && (mShowLastDivider || position < adapter.getItemCount() - 1);
    }

    protected int size(int position, RecyclerView parent) {
        return mSizeProvider == null ? 1 : mSizeProvider.dividerSize(position, parent);
    }

    protected abstract Rect getDividerBound(int position, RecyclerView parent, View child);

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (hasDivider(position, parent)) {
            outRect.set(0, 0, 0, size(position, parent));
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (!hasDivider(position, parent)) {
                continue;
            }
            // Without a colour provider dividers are a fixed light grey, whereas the library falls
            // back to the theme's list divider drawable.
            mPaint.setColor(mColorProvider == null ? 0xFFDDDDDD : mColorProvider.dividerColor(position, parent));
            c.drawRect(getDividerBound(position, parent, child), mPaint);
        }
    }
}
