/*
 * Single public flag, false until the caller sets it.
 */
package com.zenvevio.lib.play.model;

/**
 * 设置主动执行寻找play的bean
 */

public class SeekBean {
    public boolean enabled;
}
