/*
 * Holds one public boolean field, isToast, and has no methods.
 */
package com.zenvevio.lib.whiteboard.bean;

public class CloseCurrentLesson {
    public boolean isToast;
}
