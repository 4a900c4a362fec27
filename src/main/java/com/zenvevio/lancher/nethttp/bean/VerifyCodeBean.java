/*
 * Holds a verification code string and a map of extra named values, with plain accessors.
 */
package com.zenvevio.lancher.nethttp.bean;

import com.zenvevio.common.base.BaseModel;

import java.util.HashMap;
import java.util.Map;

public class VerifyCodeBean extends BaseModel {
    private String verifyCode;
    private Map<String, Object> additionalProperties = new HashMap<>();

    public String getVerifyCode() {
        return verifyCode;
    }

    public void setVerifyCode(String verifyCode) {
        this.verifyCode = verifyCode;
    }

    /**
     * Prints only verifyCode and leaves out the additional properties map. For example, code 1234
     * gives VerifyCodeBean{verifyCode='1234'}, and an unset code gives verifyCode='null'.
     */
    @Override
    public String toString() {
        return "VerifyCodeBean{" +
                "verifyCode='" + verifyCode + '\'' +
                '}';
    }


    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }
}
