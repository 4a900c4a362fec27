/*
 * Single public visible flag, false on a fresh instance.
 */
package com.zenvevio.lib.play.model;

/**
 * 显示和隐藏的bean
 */
public class VisibleBean {
    public boolean visible;
}
