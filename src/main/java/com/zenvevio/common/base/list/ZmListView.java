package com.zenvevio.common.base.list;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.hannesdorfmann.mosby3.mvp.lce.MvpLceView;

import java.util.List;

/**
 * A paged list screen as its presenter drives it: pages arrive (page 1 replaces, later pages
 * append) or fail, and the loading view shows while a page is asked for.
 */
public interface ZmListView extends MvpLceView<MultiItemEntity> {

    List<MultiItemEntity> getData();

    void onShowLoading();

    void onHideLoading();

    void loadDataSuccess(int page, List<MultiItemEntity> dataList);

    /**
     * From ZmListPresenter, isNetWorkError is true exactly when e is an IOException; page is the
     * page that failed.
     */
    void loadDataFailed(int page, Throwable e, boolean isNetWorkError);
}
