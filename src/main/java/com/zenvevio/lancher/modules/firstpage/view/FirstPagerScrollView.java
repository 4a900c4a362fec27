/*
 * ScrollView that, after its normal scroll handling, hands each scroll position change to one
 * optional listener.
 */
package com.zenvevio.lancher.modules.firstpage.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

public class FirstPagerScrollView extends ScrollView {

    public interface OnScrollChangedListener {
        void onScrollChanged(int l, int t, int oldl, int oldt);
    }

    /**
     * Only one listener is held; setListener replaces it, and null stops forwarding.
     */
    private OnScrollChangedListener listener;

    public void setListener(OnScrollChangedListener listener) {
        this.listener = listener;
    }

    public FirstPagerScrollView(Context context) {
        super(context);
    }

    public FirstPagerScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FirstPagerScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        // The superclass runs first, so the listener sees the position after default handling.
        super.onScrollChanged(l, t, oldl, oldt);
        if (null != listener) {
            listener.onScrollChanged(l, t, oldl, oldt);
        }
    }
}
