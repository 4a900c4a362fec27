/*
 * Holds several int switch values and a long timeNow, plus a map for extra named values. One
 * helper turns the musicStore value into a boolean.
 */
package com.zenvevio.lancher.nethttp.bean;

import com.zenvevio.common.base.BaseModel;

import java.util.HashMap;
import java.util.Map;

public class SwitchBean extends BaseModel {
    /**
     * customerService and videoMoveSwitch stay raw ints with no boolean helper, so callers compare
     * their values directly.
     */
    private int customerService;
    private int musicStore;
    private long timeNow;
    private int videoMoveSwitch;

    public int getMusicStore() {
        return musicStore;
    }

    public void setMusicStore(int musicStore) {
        this.musicStore = musicStore;
    }

    /**
     * True only when musicStore is exactly 1. Values of 0, 2 or -1 all give false, and so does the
     * default 0 when the field was never set.
     */
    public boolean showMusicStore() {
        return 1 == musicStore;
    }

    public long getTimeNow() {
        return timeNow;
    }

    public void setTimeNow(long timeNow) {
        this.timeNow = timeNow;
    }

    public int getVideoMoveSwitch() {
        return videoMoveSwitch;
    }

    public void setVideoMoveSwitch(int videoMoveSwitch) {
        this.videoMoveSwitch = videoMoveSwitch;
    }

    public int getCustomerService() {
        return customerService;
    }

    public void setCustomerService(int customerService) {
        this.customerService = customerService;
    }

    private Map<String, Object> additionalProperties = new HashMap<>();


    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }
}
