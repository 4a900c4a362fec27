/*
 * Plain data holder with one public boolean, false until set.
 */
package com.zenvevio.lib.play.model;

/**
 * 视频是否自动播放的bean
 */
public class AutoPlayBean {
    public boolean enabled;
}
