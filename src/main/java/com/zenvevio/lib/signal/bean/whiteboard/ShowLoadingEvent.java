package com.zenvevio.lib.signal.bean.whiteboard;

/**
 * Asks the lesson screen to show or hide its loading dialog.
 */
public class ShowLoadingEvent {
    /**
     * True asks for the dialog to be shown, false for it to be hidden.
     */
    private boolean toShow;

    public ShowLoadingEvent(boolean toShow) {
        this.toShow = toShow;
    }

    public boolean isToShow() {
        return toShow;
    }
}
