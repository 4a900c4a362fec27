/*
 * Holds one public String field, begintime, as text, with no methods.
 */
package com.zenvevio.lib.whiteboard.bean;

public class LessonStartBean {
    public String begintime;
}
