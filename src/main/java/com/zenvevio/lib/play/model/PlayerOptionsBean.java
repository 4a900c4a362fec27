/*
 * Player start-up settings; source starts null and all flags false.
 */
package com.zenvevio.lib.play.model;

/**
 * 初始化播放器相关数据的bean
 */
public class PlayerOptionsBean {
    public String source;
    public boolean showControls;
    public boolean mute;
    public boolean autoPlay;
    public boolean loop;
}
