/*
 * Carries one paid flag plus a map of extra named values.
 */
package com.zenvevio.lancher.nethttp.bean;

import com.zenvevio.common.base.BaseModel;

import java.util.HashMap;
import java.util.Map;

public class UserIfPaidBean extends BaseModel {
    /**
     * A primitive boolean, so it reads false until setIfPaid(true) is called, and there is no
     * unset state distinct from false.
     */
    private boolean ifPaid;

    public boolean isIfPaid() {
        return ifPaid;
    }

    public void setIfPaid(boolean ifPaid) {
        this.ifPaid = ifPaid;
    }

    private Map<String, Object> additionalProperties = new HashMap<>();

    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }
}
