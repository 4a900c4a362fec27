/*
 * Holds a single repeatMsg string and a map of extra named values, with plain accessors.
 */
package com.zenvevio.lancher.nethttp.bean;

import com.zenvevio.common.base.BaseModel;

import java.util.HashMap;
import java.util.Map;

public class UploadOnlineBean extends BaseModel {
    private String repeatMsg;
    private Map<String, Object> additionalProperties = new HashMap<>();

    public String getRepeatMsg() {
        return repeatMsg;
    }

    public void setRepeatMsg(String repeatMsg) {
        this.repeatMsg = repeatMsg;
    }

    /**
     * Delegates to BaseModel, so the returned text is whatever that superclass builds, and
     * repeatMsg appears only if BaseModel includes it.
     */
    @Override
    public String toString() {
        return super.toString();
    }

    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }

}
