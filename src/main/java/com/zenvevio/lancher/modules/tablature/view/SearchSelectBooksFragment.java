/*
 * Shows one search's sheet-music book results in a paged list and opens the tapped book. The
 * activity delivers the first page through onBooksLoaded, which replaces the list and resets the
 * page counter. Pulling for more raises pageIndex and asks the presenter for that page, and
 * appendBooks adds what returns. 15 is the page size throughout, so a page shorter than 15 is
 * treated as the last one.
 */
package com.zenvevio.lancher.modules.tablature.view;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.b.c;
import com.scwang.smartrefresh.layout.a.h;
import com.scwang.smartrefresh.layout.c.b_2;
import com.zenvevio.common.base.list.ZmQuickAdapter;
import com.zenvevio.common.data.SearchBooksModel;
import com.zenvevio.common.navigator.PianoBookNavigator;
import com.zenvevio.lancher.R;
import com.zenvevio.lancher.base.ZmBaseFragment;
import com.zenvevio.lancher.databinding.SearchSelectBooksFragmentBinding;
import com.zenvevio.lancher.modules.tablature.adapter.SearchBooksHolder;
import com.zenvevio.lancher.modules.tablature.presenter.SearchBooksPresenter;
import com.zenvevio.lancher.utils.EventTracker;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class SearchSelectBooksFragment extends ZmBaseFragment<SearchBooksPresenter, SearchSelectBooksFragmentBinding>
        implements BaseQuickAdapter.OnItemClickListener,SearchSelectActivity.BooksCallback {

    private static final String TAG = "SearchSelectBooksFragment";
    private ZmQuickAdapter adapter;
    private String lessonUid = "";
    private int lessonId;
    private int instrumentType;



    private List<SearchBooksModel> books = new ArrayList<>();

    /**
     * Page 1 is the one delivered by onBooksLoaded, so the first load-more request asks for page
     * 2.
     */
    private int pageIndex = 1;
    /**
     * Passed through unchanged to the presenter on every load-more request.
     */
    private boolean hasMore = false;


    public static SearchSelectBooksFragment newInstance(int lessonId, String lessonUid, int instrumentType) {
        Bundle args = new Bundle();
        args.putInt("lessonId", lessonId);
        args.putString("lessonUid", lessonUid);
        args.putInt("musicalInstrumentType", instrumentType);
        SearchSelectBooksFragment fragment = new SearchSelectBooksFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public SearchBooksPresenter createPresenter() {
        return new SearchBooksPresenter();
    }

    @Override
    public void bindUI(View v) {
        // initViews runs before the arguments are read, which works because lessonId, lessonUid
        // and instrumentType are only read later, from click and load-more callbacks.
        super.bindUI(v);
        initViews();

        Bundle args = getArguments();
        if (args != null) {
            lessonId = args.getInt("lessonId");
            lessonUid = args.getString("lessonUid");
            instrumentType = args.getInt("musicalInstrumentType");
        }
    }

    public void initViews() {

        binding.refreshLayout.a((b_2) (refreshLayout) -> {
            loadMore(refreshLayout);
        });

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        adapter = new ZmQuickAdapter(this);
        adapter.addHolder(SearchBooksHolder.class);


        binding.recyclerView.setAdapter(adapter);


        setListeners();
    }

    private void loadMore(h refreshLayout) {
        pageIndex++;
        // The keyword is read again from the arguments bundle on every request, using a fixed page
        // size of 15; for example, after a full first page the first call here sends page 2.
        getPresenter().loadMoreBooks(getArguments().getString("keyword"),pageIndex,15,hasMore,instrumentType,lessonId,lessonUid);
    }

    public void setListeners() {
        adapter.setOnItemClickListener(this);

    }



    @Override
    public void onItemClick(BaseQuickAdapter adapter1, View view, int position) {
        // The row's position is used to look up its model in the adapter data, whose piano book id
        // is opened with this fragment's lesson fields.
        PianoBookNavigator.openBook(((SearchBooksModel) adapter1.getData().get(position)).getPianoBookId(), lessonId, lessonUid,instrumentType,0,true);
        EventTracker.onEvent(mContext, "qinpuku_search_Y_click", "琴谱库_搜索成功_点击");
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_search_select_books;
    }

    @Override
    public void onBooksLoaded(List<SearchBooksModel> books) {
        // A new result set always restarts paging at page 1.
        pageIndex = 1;
        // The raw cast lets the model list stand in for the adapter's item type.
        adapter.setNewData((List<c>) (List) books);

        // A null or empty result shows both empty-state views; any result hides them.
        binding.layoutEmpty.setVisibility(books == null || books.size() == 0 ? View.VISIBLE : View.GONE);
        binding.tvEmpty.setVisibility(books == null || books.size() == 0 ? View.VISIBLE : View.GONE);

        if(books == null || books.size() == 0){
            //统计搜索黑洞
            EventTracker.onEvent(mContext, "qinpuku_search_N", "琴谱库_搜索无结果");
        }else if (books.size() < 15){
            //不足15条，没有更多了
            binding.refreshLayout.a(false);
        }else{
            // Exactly 15 results, a full page, leaves paging open so more can be loaded.
            binding.refreshLayout.a(true);
        }

    }

    public void appendBooks(List<SearchBooksModel> books) {
        binding.refreshLayout.o();
        adapter.addData((Collection) books);

        // A short page closes paging; for example, 15 then 7 stops after the second page.
        if (books.size() < 15) {
            binding.refreshLayout.a(false);
        }

    }


}
