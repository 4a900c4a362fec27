package com.zenvevio.lancher.modules.tablature.presenter;

import com.zenvevio.mvp.mvp.BasePresenter2;

/**
 * Presenter of CurrentSongActivity; its BasePrepareFragment's own presenter does the loading.
 */
public class CurrentSongPresenter extends BasePresenter2<Object> {
}
