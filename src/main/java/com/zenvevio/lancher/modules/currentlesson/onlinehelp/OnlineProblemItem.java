package com.zenvevio.lancher.modules.currentlesson.onlinehelp;

/**
 * One row of the online help's problem list: its text and whether it is the chosen one.
 */
public class OnlineProblemItem {

    private String title;
    private boolean selected;

    public OnlineProblemItem(String title, boolean selected) {
        this.title = title;
        this.selected = selected;
    }

    public String getTitle() {
        return title;
    }

    public boolean isSelected() {
        return selected;
    }

    /**
     * Nothing here clears the other rows. Keeping a single chosen row is left to the caller.
     */
    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
