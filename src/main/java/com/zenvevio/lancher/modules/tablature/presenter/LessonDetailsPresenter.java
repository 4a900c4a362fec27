package com.zenvevio.lancher.modules.tablature.presenter;

import com.zenvevio.mvp.mvp.BasePresenter2;

/**
 * Presenter of the screens that hold a BasePrepareFragment (PrepareActivity,
 * LessonDetailsActivity); the fragment's own presenter does the loading.
 */
public class LessonDetailsPresenter extends BasePresenter2<Object> {
}
