// Stand-in for recyclerview-flexibledivider (com.yqritc, not served): horizontal dividers between
// the rows of a vertical list, with per-position margins.
package com.yqritc.recyclerviewflexibledivider;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class HorizontalDividerItemDecoration extends FlexibleDividerDecoration {

    public interface MarginProvider {
        int dividerLeftMargin(int position, RecyclerView parent);

        int dividerRightMargin(int position, RecyclerView parent);
    }

    private MarginProvider mMarginProvider;

    @Override
    protected Rect getDividerBound(int position, RecyclerView parent, View child) {
        int left = parent.getPaddingLeft() + (mMarginProvider == null ? 0 : mMarginProvider.dividerLeftMargin(position, parent));
        int right = parent.getWidth() - parent.getPaddingRight() - (mMarginProvider == null ? 0 : mMarginProvider.dividerRightMargin(position, parent));
        // The top ignores the child's bottom margin and translationY, which the library adds.
        int top = child.getBottom();
        return new Rect(left, top, right, top + size(position, parent));
    }

    public static class Builder {
        private final HorizontalDividerItemDecoration decoration = new HorizontalDividerItemDecoration();

        /**
         * The context is unused here, while the library's builder reads resources and theme
         * defaults from it.
         */
        public Builder(Context context) {
        }

        public Builder colorProvider(ColorProvider provider) {
            decoration.mColorProvider = provider;
            return this;
        }

        public Builder sizeProvider(SizeProvider provider) {
            decoration.mSizeProvider = provider;
            return this;
        }

        public Builder marginProvider(MarginProvider provider) {
            decoration.mMarginProvider = provider;
            return this;
        }

        public Builder showLastDivider() {
            decoration.mShowLastDivider = true;
            return this;
        }

        public HorizontalDividerItemDecoration build() {
            return decoration;
        }
    }
}
