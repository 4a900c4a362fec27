// Stand-in for SmartRefreshLayout 1.0.x (com.scwang.smartrefresh.layout): the header interface the layout drives.
package com.scwang.smartrefresh.layout.api;

import android.support.annotation.ColorInt;
import android.support.annotation.NonNull;
import android.view.View;

import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;

public interface RefreshHeader {
    @NonNull
    View getView();

    @NonNull
    SpinnerStyle getSpinnerStyle();

    void setPrimaryColors(@ColorInt int... colors);

    /** Called once the layout has measured the header. */
    void onInitialized(@NonNull RefreshKernel kernel, int height, int extendHeight);

    /** Horizontal finger position while pulling, when isSupportHorizontalDrag() is true. */
    void onHorizontalDrag(float percentX, int offsetX, int offsetMax);

    /** The layout begins refreshing: start the header's animation. */
    void onStartAnimator(@NonNull RefreshLayout layout, int height, int extendHeight);

    /** Refresh finished; returns how long (ms) the header wants before it is pushed back. */
    int onFinish(@NonNull RefreshLayout layout, boolean success);

    boolean isSupportHorizontalDrag();

    /** The finger pulls the header; percent is offset / height. */
    void onPulling(float percent, int offset, int height, int extendHeight);

    /** The header moves back after the finger is lifted. */
    void onReleasing(float percent, int offset, int height, int extendHeight);

    void onStateChanged(@NonNull RefreshLayout layout, @NonNull RefreshState oldState, @NonNull RefreshState newState);
}
