/*
 * The books tab of the search screen: it lists matching books, opens a book's detail screen on
 * tap, and pages further results on load-more. Fresh results arrive from the activity through
 * onBooks, which resets paging and shows an empty-state text and image when nothing matched.
 * Load-more asks this fragment's own presenter for the next page, using the keyword currently
 * stored in its arguments. appendBooks adds a page and stops the load-more indicator.
 */
package com.zenvevio.lancher.modules.tablature;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.zenvevio.lancher.R;
import com.zenvevio.lancher.databinding.FragmentSearchSelectBooksBinding;
import com.zenvevio.lancher.entities.tablature.SearchBooksModel;
import com.zenvevio.lancher.util.Analytics;
import com.zenvevio.mvp.base.BaseFragment;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class SearchSelectBooksFragment extends BaseFragment
        implements BaseQuickAdapter.OnItemClickListener, SearchSelectActivity.BooksCallback {
    private static final String TAG = "SearchSelectBooksFragment";
    /**
     * Handed to the adapter at creation; later results replace the adapter's data through
     * setNewData.
     */
    private List<SearchBooksModel> books = new ArrayList<>();
    private SearchBooksAdapter adapter;
    private int page = 1;
    private int pageSize = 15;
    /**
     * Stays false here and is passed unchanged with every load-more request.
     */
    private boolean hasMore = false;
    private String lessonUid = "";
    private String dest = "";
    private int lessonId;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_search_select_books;
    }

    @Override
    public Object newP() {
        return buildPresenter();
    }

    public static SearchSelectBooksFragment newInstance(int lessonId, String lessonUid, String dest) {
        Bundle args = new Bundle();
        args.putInt("lessonId", lessonId);
        args.putString("lessonUid", lessonUid);
        args.putString("dest", dest);
        SearchSelectBooksFragment fragment = new SearchSelectBooksFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public SearchSelectBooksPresenter buildPresenter() {
        return new SearchSelectBooksPresenter();
    }

    @Override
    public void bindUI(View rootView) {
        super.bindUI(rootView);
        initViews();

        // The lesson context is read from the arguments once, at bind time. The keyword, by
        // contrast, is read at each load-more, so it picks up the bundle set by the latest search.
        Bundle args = getArguments();
        if (args != null) {
            lessonId = args.getInt("lessonId");
            lessonUid = args.getString("lessonUid");
            dest = args.getString("dest");
        }
    }

    public void initViews() {
        ((FragmentSearchSelectBooksBinding) binding).contentLayout.setEnabled(false);
        ((FragmentSearchSelectBooksBinding) binding).contentLayout.setOnLoadMoreListener((OnLoadMoreListener) refreshLayout -> {
            // page is raised first, so the first load-more after a search asks for page 2.
            page++;
            ((SearchSelectBooksPresenter) getP()).searchBooks(getArguments().getString("keyword"), page, pageSize, hasMore);
        });

        ((FragmentSearchSelectBooksBinding) binding).recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        adapter = new SearchBooksAdapter(getContext(), books);
        ((FragmentSearchSelectBooksBinding) binding).recyclerView.setAdapter(adapter);
        bindAdapter();
    }

    public void bindAdapter() {
        adapter.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View presenter, int position) {
        // The position indexes the adapter's current data; repertoire id 0 is passed to the detail
        // screen.
        SearchBooksModel book = (SearchBooksModel) adapter.getData().get(position);
        BooksDetailUploadActivity.start(context, book.getPianoBookId(), lessonId, lessonUid, dest, 0);
        Analytics.trackEventWithLabel(context, "qinpuku_search_Y_click", "琴谱库_搜索成功_点击");
    }

    @Override
    public void onBooks(List<SearchBooksModel> books) {
        // Resetting page here makes the next load-more start at page 2. A null or empty list shows
        // both empty-state views and logs a no-result event.
        page = 1;
        adapter.setNewData(books);
        ((FragmentSearchSelectBooksBinding) binding).errorText.setVisibility(books == null || books.size() == 0 ? View.VISIBLE : View.GONE);
        ((FragmentSearchSelectBooksBinding) binding).errorImage.setVisibility(books == null || books.size() == 0 ? View.VISIBLE : View.GONE);
        if (books == null || books.size() == 0) {
            Analytics.trackEventWithLabel(context, "qinpuku_search_N", "琴谱库_搜索无结果");
        }
    }

    /**
     * Stops the load-more indicator first; the list is passed to addData as a raw Collection.
     */
    public void appendBooks(List<SearchBooksModel> books) {
        ((FragmentSearchSelectBooksBinding) binding).contentLayout.finishLoadMore();
        adapter.addData((Collection) books);
    }
}
