/*
 * Wraps a verification code exchanged as JSON and keeps any other properties in a map, which is
 * written back as top-level keys. With NON_NULL, a null code is left out on output.
 */
package com.zenvevio.lancher.net.bean;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;

import java.util.HashMap;
import java.util.Map;

@JsonInclude(JsonInclude.Include.NON_NULL)
public class VerifyCodeBean {

    private String verifyCode;
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<>();

    /**
     * @return 验证码
     */
    public String getVerifyCode() {
        return verifyCode;
    }

    public void setVerifyCode(String verifyCode) {
        this.verifyCode = verifyCode;
    }

    /**
     * Prints only the code; extra properties are not shown.
     */
    @Override
    public String toString() {
        return "VerifyCodeBean{" +
                "verifyCode='" + verifyCode + '\'' +
                '}';
    }

    /**
     * Returns the live map, so entries added by a caller are serialized too.
     */
    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }

}
