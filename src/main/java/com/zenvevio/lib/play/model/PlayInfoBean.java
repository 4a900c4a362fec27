package com.zenvevio.lib.play.model;

/**
 * 开始播放需要的参数信息bean
 */
public class PlayInfoBean {
    /**
     * Index of the video to play.
     */
    public int index; //视频的下标
    public String title; //视频的名称
    public String url; //视频的地址
    public boolean cached; //视频是否已缓存
}
