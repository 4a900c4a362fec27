/*
 * Single public looping flag, false on a fresh instance.
 */
package com.zenvevio.lib.play.model;

/**
 * 循环播放设置bean
 */
public class LoopBean {
    public boolean looping;
}
