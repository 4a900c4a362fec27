package com.zenvevio.lancher.nethttp.bean;

import com.zenvevio.common.base.BaseModel;

/**
 * An event of the app: its title, splash image, the page it opens and its home page pictures.
 */
public class EventBean extends BaseModel {

    /**
     * Any of these fields is null when the reply leaves it out.
     */
    private String title;
    private String imageUrl;
    /**
     * The page the event opens.
     */
    private String linkUrl;
    private String svgaUrl;
    private String flowUrl;
    private String productUrl;

    public String getTitle() {
        return title;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public String getSvgaUrl() {
        return svgaUrl;
    }

    public String getFlowUrl() {
        return flowUrl;
    }

    public String getProductUrl() {
        return productUrl;
    }
}
