/*
 * Holds one public String field, endtime, as text, with no methods.
 */
package com.zenvevio.lib.whiteboard.bean;

public class LessonEndBean {
    public String endtime;
}
