package com.zenvevio.lancher.modules.studyrecord.presenter;

import com.zenvevio.lancher.modules.studyrecord.view.StudyRecordActivity;
import com.zenvevio.mvp.mvp.BasePresenter2;

/**
 * Presenter of the study record screen: its two tabs load their own data.
 */
public class StudyRecordPresenter extends BasePresenter2<StudyRecordActivity> {
}
