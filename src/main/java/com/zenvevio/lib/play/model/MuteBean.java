/*
 * Single public muted flag, false on a fresh instance.
 */
package com.zenvevio.lib.play.model;

/**
 * 静音和取消静音的bean
 */
public class MuteBean {
    public boolean muted;
}
