/*
 * Holds one public boolean field, isShow, and has no methods.
 */
package com.zenvevio.lib.whiteboard.bean;

public class UploadPPT {
    public boolean isShow;
}
