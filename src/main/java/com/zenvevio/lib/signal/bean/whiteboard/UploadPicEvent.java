package com.zenvevio.lib.signal.bean.whiteboard;

/**
 * A picture document the user opened on the whiteboard: its slide hash, file name and local path.
 */
public class UploadPicEvent {
    /**
     * All three are set once in the constructor and there are no setters, so the event cannot
     * change after it is posted.
     */
    private String slideHash;
    private String fileName;
    private String filePath;

    public UploadPicEvent(String slideHash, String fileName, String filePath) {
        this.slideHash = slideHash;
        this.fileName = fileName;
        this.filePath = filePath;
    }

    public String getSlideHash() {
        return slideHash;
    }

    public String getFileName() {
        return fileName;
    }

    public String getFilePath() {
        return filePath;
    }
}
