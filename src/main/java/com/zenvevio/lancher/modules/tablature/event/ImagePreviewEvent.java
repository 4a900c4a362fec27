package com.zenvevio.lancher.modules.tablature.event;

import java.util.List;

/**
 * Asks for a preview of the pictures of the song in row position, from currentItem; showDelete:
 * pictures can be removed there; mode: the preview's title (the song's name).
 */
public class ImagePreviewEvent {

    private final List<String> photos;
    /**
     * Index into photos of the picture to show first.
     */
    private final int currentItem;
    private final boolean showDelete;
    /**
     * The row of the song in its list, not a picture index.
     */
    private final int position;
    /**
     * Despite the name, it carries the preview's title.
     */
    private final String mode;

    public ImagePreviewEvent(List<String> photos, int currentItem, boolean showDelete, int position, String mode) {
        // Kept as given, not copied.
        this.photos = photos;
        this.currentItem = currentItem;
        this.showDelete = showDelete;
        this.position = position;
        this.mode = mode;
    }

    public List<String> getPhotos() {
        return photos;
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public boolean getShowDelete() {
        return showDelete;
    }

    public int getPosition() {
        return position;
    }

    public String getMode() {
        return mode;
    }
}
