package com.zenvevio.lancher.modules.firstpage.model;

/**
 * One reading of the home page: its cover, title and address.
 */
public class ReadingEntity {

    private final String cover;
    private final String title;
    private final String url;

    public ReadingEntity(String cover, String title, String url) {
        this.cover = cover;
        this.title = title;
        this.url = url;
    }

    public String getCover() {
        return cover;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }
}
