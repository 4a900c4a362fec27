/*
 * Carries one description string plus a map for other named values. getAdditionalProperties
 * returns the live map, and setAdditionalProperty replaces any existing value stored under the
 * same name.
 */
package com.zenvevio.lancher.nethttp.bean;

import com.zenvevio.common.base.BaseModel;

import java.util.HashMap;
import java.util.Map;

/**
 * 开启镜头的说明
 */
public class LensDescriptionBean extends BaseModel {

    private String studentLensUseDescription;
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    public String getStudentLensUseDescription() {
        return studentLensUseDescription;
    }

    public void setStudentLensUseDescription(String studentLensUseDescription) {
        this.studentLensUseDescription = studentLensUseDescription;
    }

    public Map<String, Object> getAdditionalProperties() {
        return additionalProperties;
    }

    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }
}
