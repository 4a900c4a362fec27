/*
 * Carries one server-sent switch value and keeps any other JSON properties in a map for round
 * trips. The switch is a primitive int, so NON_NULL never drops it and it is written as 0 when
 * unset.
 */
package com.zenvevio.lancher.net.bean;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;

import java.util.HashMap;
import java.util.Map;

@JsonInclude(JsonInclude.Include.NON_NULL)
public class SwitchBean {

    /**
     * 咨询发起按钮控制
     */
    private int customerService;
    /**
     * Serves as the store behind the any-getter and any-setter below; it is not written as a
     * property of its own.
     */
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<>();

    public int getCustomerService() {
        return customerService;
    }

    public void setCustomerService(int customerService) {
        this.customerService = customerService;
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    /**
     * Called for each property other than customerService; a duplicate name overwrites the earlier
     * value.
     */
    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }

}
