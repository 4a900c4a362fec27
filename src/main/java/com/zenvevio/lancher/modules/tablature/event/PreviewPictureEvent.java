package com.zenvevio.lancher.modules.tablature.event;

import java.util.ArrayList;

/**
 * Asks for a preview of one row's pictures: the row, the pictures' addresses and ids, the indexes
 * of the ticked ones, the picture tapped and the song's name.
 */
public class PreviewPictureEvent {

    private final int itemPosition;
    private final ArrayList<String> pictureUrls;
    /**
     * Picture ids, in the same order as pictureUrls.
     */
    private final ArrayList<Integer> pictureList;
    /**
     * Indexes into pictureUrls and pictureList of the ticked pictures, not ids.
     */
    private final ArrayList<Integer> selectedItems;
    /**
     * Index of the tapped picture in pictureUrls.
     */
    private final int currentIndex;
    private final String title;

    public PreviewPictureEvent(int itemPosition, ArrayList<String> pictureUrls, ArrayList<Integer> pictureList,
                               ArrayList<Integer> selectedItems, int currentIndex, String title) {
        this.itemPosition = itemPosition;
        // The lists are kept as given, not copied.
        this.pictureUrls = pictureUrls;
        this.pictureList = pictureList;
        this.selectedItems = selectedItems;
        this.currentIndex = currentIndex;
        this.title = title;
    }

    public int getItemPosition() {
        return itemPosition;
    }

    public ArrayList<String> getPictureUrls() {
        return pictureUrls;
    }

    public ArrayList<Integer> getPictureList() {
        return pictureList;
    }

    public ArrayList<Integer> getSelectedItems() {
        return selectedItems;
    }

    public int getCurrentIndex() {
        return currentIndex;
    }

    public String getTitle() {
        return title;
    }
}
