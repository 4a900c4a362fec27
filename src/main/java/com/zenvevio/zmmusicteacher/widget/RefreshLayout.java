package com.zenvevio.zmmusicteacher.widget;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;

/**
 * The pull-to-refresh container of the list screens (the content view of __base_zm_list_fragment).
 */
public class RefreshLayout extends SwipeRefreshLayout {

    public RefreshLayout(Context context) {
        super(context);
    }

    /**
     * Layout inflation uses this constructor; without it the view cannot be inflated from XML.
     */
    public RefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
