/*
 * Single public toggle; a new instance starts with enabled false.
 */
package com.zenvevio.lib.play.model;

/**
 * 启用和禁用的bean
 */
public class EnabledBean {
    public boolean enabled;
}
