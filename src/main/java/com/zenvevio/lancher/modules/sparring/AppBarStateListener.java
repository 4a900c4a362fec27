/*
 * Turns the app bar's vertical offset into one of three states and calls onStateChanged only when
 * the state differs from the last one, which is kept in a field between offset callbacks.
 */
package com.zenvevio.lancher.modules.sparring;

import android.support.design.widget.AppBarLayout;

public abstract class AppBarStateListener implements AppBarLayout.OnOffsetChangedListener {
    private AppBarState state = AppBarState.IDLE;
    public enum AppBarState {
        EXPANDED, COLLAPSED, IDLE
    }

    /**
     * Offset 0 is EXPANDED, an offset whose size reaches getTotalScrollRange is COLLAPSED, and
     * anything between is IDLE. With a range of 300, -300 collapses and -120 is IDLE; because
     * state starts as IDLE, a first in-between offset fires nothing.
     */
    @Override public final void onOffsetChanged(AppBarLayout appBarLayout, int i) {
        if (i == 0) {
            if (state != AppBarState.EXPANDED) {
                onStateChanged(appBarLayout, AppBarState.EXPANDED);
            }
            state = AppBarState.EXPANDED;
        } else if (Math.abs(i) >= appBarLayout.getTotalScrollRange()) {
            if (state != AppBarState.COLLAPSED) {
                onStateChanged(appBarLayout, AppBarState.COLLAPSED);
            }
            state = AppBarState.COLLAPSED;
        } else {
            if (state != AppBarState.IDLE) {
                onStateChanged(appBarLayout, AppBarState.IDLE);
            }
            state = AppBarState.IDLE;
        }
    }

    public abstract void onStateChanged(AppBarLayout appBarLayout, AppBarState state);
}
