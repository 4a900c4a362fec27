package com.zenvevio.lancher.modules.tablature.event;

/**
 * Asks for pictures for the song in row position: it has selectedCount already, of at most
 * maxCount.
 */
public class ImageSelectorEvent {

    private final int position;
    /**
     * The selector may add maxCount - selectedCount more: 9 and 3 leave 6.
     */
    private final int selectedCount;
    private final int maxCount;

    public ImageSelectorEvent(int position, int selectedCount, int maxCount) {
        this.position = position;
        this.selectedCount = selectedCount;
        this.maxCount = maxCount;
    }

    public int getPosition() {
        return position;
    }

    public int getSelectedCount() {
        return selectedCount;
    }

    public int getMaxCount() {
        return maxCount;
    }
}
