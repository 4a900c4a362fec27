package com.zenvevio.lancher.nethttp.bean;

import com.zenvevio.common.base.BaseModel;

/**
 * The state of a lesson, as the server sends it with the lesson.
 */
public class LessonStatus extends BaseModel {
}
