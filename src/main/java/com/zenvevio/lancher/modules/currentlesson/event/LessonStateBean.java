/*
 * A data holder that pairs a lesson state code with the lesson it refers to.
 */
package com.zenvevio.lancher.modules.currentlesson.event;

import com.zenvevio.common.base.BaseModel;
import com.zenvevio.lancher.modules.firstpage.LessonEntity;

public class LessonStateBean extends BaseModel {
	/**
	 * lessonsState : 课程状态（默认 -1）
	 */

	private int lessonsState = -1;
	/**
	 * Stays null until setLessonsInfo is called.
	 */
	private LessonEntity lessonsInfo;

	public int getLessonsState() {
		return lessonsState;
	}

	public void setLessonsState(int lessonsState) {
		this.lessonsState = lessonsState;
	}

	public LessonEntity getLessonsInfo() {
		return lessonsInfo;
	}

	public void setLessonsInfo(LessonEntity lessonsInfo) {
		this.lessonsInfo = lessonsInfo;
	}

	@Override
	public String toString() {
		// A null lessonsInfo prints as "null"; otherwise the text comes from LessonEntity's own
		// toString.
		return "LessonStateBean{" +
				"lessonsState=" + lessonsState +
				", lessonsInfo=" + lessonsInfo +
				'}';
	}
}
