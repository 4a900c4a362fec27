package com.zenvevio.lancher.modules.detection.model;

import com.zenvevio.lancher.R;
import com.zenvevio.mvp.common.databinding.AdapterItem;

/**
 * One step of the camera placement guide: a title, its text and a picture.
 */
public class Step implements AdapterItem {

    private String title;
    private String content;
    private String url;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getUrl() {
        return url;
    }

    @Override
    public int getItemViewLayoutId() {
        // All steps share the item_music_detection row, whatever their content.
        return R.layout.item_music_detection;
    }
}
