/*
 * Single public flag; a new instance starts with enabled false.
 */
package com.zenvevio.lib.play.model;

/**
 * 设置播放状态为暂停的bean
 */
public class PauseBean {
    public boolean enabled;
}
