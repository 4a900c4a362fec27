/*
 * Search screen with two tabs, books and tracks, each a fragment built with the lesson context
 * read from the intent. The keyboard's search action stores the keyword and lesson context in both
 * fragments' arguments and asks the presenter for the first 15 books and tracks. Results come back
 * through onBooksLoaded and onTracksLoaded, which show the content area and pass the lists to the
 * fragments through BooksCallback and TracksCallback. The tab strip is linked to the pager, so
 * tapping a tab moves the pager.
 */
package com.zenvevio.lancher.modules.tablature;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;
import android.widget.Toast;

import com.flyco.tablayout.listener.OnTabSelectListener;
import com.zenvevio.chat.library.util.ToastUtils;
import com.zenvevio.lancher.R;
import com.zenvevio.lancher.base.ZmBaseActivity;
import com.zenvevio.lancher.databinding.SearchSelectBinding;
import com.zenvevio.lancher.entities.tablature.SearchBooksModel;
import com.zenvevio.lancher.entities.tablature.SearchSelectTracksModel;
import com.zenvevio.lancher.util.Analytics;
import com.zenvevio.lancher.util.KeyboardUtils;
import com.zenvevio.mvp.error.ErrorHandler;
import com.zenvevio.mvp.mvp.BasePresenter;

import java.util.ArrayList;
import java.util.List;

public class SearchSelectActivity extends ZmBaseActivity {

    /**
     * Set in initViewPager to the two fragments. Until then they are null, and any results that
     * arrive are dropped.
     */
    private TracksCallback tracksCallback;
    private BooksCallback booksCallback;
    private SearchPagerAdapter pagerAdapter;
    private int selectedTab = 0;
    private SearchSelectBooksFragment booksFragment;
    private SearchSelectTracksFragment tracksFragment;
    private int lessonId;
    private String lessonUid;
    private String dest;

    /**
     * Implemented by the tracks fragment; it receives the presenter's list as delivered.
     */
    interface TracksCallback {
        void onTracks(List<SearchSelectTracksModel> data);
    }

    interface BooksCallback {
        void onBooks(List<SearchBooksModel> data);
    }

    public static void start(Context context, int lessonId, String lessonUid, String dest) {
        Intent intent = new Intent(context, SearchSelectActivity.class);
        intent.putExtra("lessonId", lessonId);
        intent.putExtra("lessonUid", lessonUid);
        intent.putExtra("dest", dest);
        context.startActivity(intent);
    }

    public void setTracksCallback(TracksCallback tracksCallback) {
        this.tracksCallback = tracksCallback;
    }

    public void setBooksCallback(BooksCallback booksCallback) {
        this.booksCallback = booksCallback;
    }

    @Override
    public BasePresenter createPresenter() {
        return buildPresenter();
    }

    @Override
    public Object newP() {
        return buildPresenter();
    }

    public SearchSelectPresenter buildPresenter() {
        return new SearchSelectPresenter();
    }

    @Override
    public void bindUI(View rootView) {
        super.bindUI(rootView);
        readIntentExtras();
        initViewPager();
    }

    private void readIntentExtras() {
        Intent intent = getIntent();
        lessonId = intent.getIntExtra("lessonId", 0);
        lessonUid = intent.getStringExtra("lessonUid");
        dest = intent.getStringExtra("dest");
        // Traces the lesson context as received.
        ErrorHandler.log("qa_trace", "SearchSelectActivity,lessonId = " + lessonId + ",lessonUid = " + lessonUid);
    }

    public void initViewPager() {
        // The list order sets the tab order and must match SearchPagerAdapter's titles: books
        // first, then tracks.
        booksFragment = SearchSelectBooksFragment.newInstance(lessonId, lessonUid, dest);
        tracksFragment = SearchSelectTracksFragment.newInstance(lessonId, lessonUid, dest);
        setBooksCallback(booksFragment);
        setTracksCallback(tracksFragment);

        List<Fragment> fragments = new ArrayList<>();
        fragments.add(booksFragment);
        fragments.add(tracksFragment);

        pagerAdapter = new SearchPagerAdapter(getSupportFragmentManager(), fragments, this);
        ((SearchSelectBinding) binding).viewPager.setAdapter(pagerAdapter);
        ((SearchSelectBinding) binding).tabLayout.setViewPager(((SearchSelectBinding) binding).viewPager);
        ((SearchSelectBinding) binding).tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                selectedTab = position;
                ((SearchSelectBinding) binding).viewPager.setCurrentItem(selectedTab, true);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        ((SearchSelectBinding) binding).searchKey.postDelayed(() ->
                KeyboardUtils.showSoftInput(this, ((SearchSelectBinding) binding).searchKey), 300);
        bindEvents();
    }

    public void bindEvents() {
        ((SearchSelectBinding) binding).cancelButton.setOnClickListener(v -> finish());

        ((SearchSelectBinding) binding).searchKey.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the IME search action is handled, and other actions return false so they
                // are not consumed. An empty or blank keyword shows a toast, sends no request and
                // still returns true.
                if(actionId == EditorInfo.IME_ACTION_SEARCH){

                    KeyboardUtils.hideSoftInput(SearchSelectActivity.this, ((SearchSelectBinding) binding).searchKey);

                    String keyword = ((SearchSelectBinding) binding).searchKey.getText().toString().trim();

                    if (TextUtils.isEmpty(keyword)) {
                        ToastUtils.show(context, "请输入搜索关键字", Toast.LENGTH_SHORT);
                        return true;
                    }
                    // One Bundle is shared by both fragments and replaces the arguments from
                    // newInstance. The books fragment's load-more reads the keyword back from it.
                    Bundle bundle = new Bundle();
                    bundle.putString("keyword", keyword);
                    bundle.putInt("lessonId", lessonId);
                    bundle.putString("lessonUid", lessonUid);
                    bundle.putString("dest", dest);
                    booksFragment.setArguments(bundle);
                    tracksFragment.setArguments(bundle);

                    //刷新筛选数据
                    ((SearchSelectPresenter) getP()).searchBooks(keyword, 1, 15, false);
                    ((SearchSelectPresenter) getP()).searchTracks(keyword, 1, 15);
                    Analytics.trackEventWithLabel(context, "qinpuku_search_Y", "琴谱库_搜索成功");
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * The content area becomes visible on the first result of either kind, even an empty one.
     */
    public void onTracksLoaded(List<SearchSelectTracksModel> tracks) {
        ((SearchSelectBinding) binding).contentLayout.setVisibility(View.VISIBLE);
        if (tracksCallback != null) {
            tracksCallback.onTracks(tracks);
        }
    }

    public void onBooksLoaded(List<SearchBooksModel> books) {
        ((SearchSelectBinding) binding).contentLayout.setVisibility(View.VISIBLE);
        if (booksCallback != null) {
            booksCallback.onBooks(books);
        }
    }

    @Override
    public int getTitleResId() {
        return 0;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_search_select;
    }

}
