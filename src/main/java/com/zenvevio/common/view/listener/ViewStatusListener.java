package com.zenvevio.common.view.listener;

/**
 * Told when a view is attached to or detached from its window, or gains or loses focus.
 */
public interface ViewStatusListener {

    void onViewStatusChanged(boolean attachWindow, boolean hasWindowFocus);
}
