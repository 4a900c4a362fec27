/*
 * Runs the sheet-music search screen in one of two layouts, chosen by the isUpload intent extra: a
 * single hidden upload-mode KeySearchFragment, or a two-tab ViewPager with a books tab and a
 * tracks tab. readIntentExtras must run before initViews, because initViews reads isUpload,
 * instrumentType and selectedTab. A keyword from the IME search key or from a suggestion-popup
 * pick goes through doSearch, which passes it to whichever fragments the layout created. Results
 * handed to showBooks or showTracks are forwarded to callbacks that other classes register through
 * the setters. An UploadSuccessEvent received on the main thread closes the screen.
 */
package com.zenvevio.lancher.modules.tablature.view;

import a.ay;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.chenenyu.router.annotation.Route;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.zenvevio.chat.library.utils.ToastUtils;
import com.zenvevio.chpo.HotSearchT;
import com.zenvevio.chpo.KeySearchFragment;
import com.zenvevio.chpo.SearchSuggestPopup;
import com.zenvevio.common.data.SearchBooksModel;
import com.zenvevio.common.data.SearchSelectTracksModel;
import com.zenvevio.common.format.Formatter;
import com.zenvevio.lancher.R;
import com.zenvevio.lancher.base.ZmBaseActivity;
import com.zenvevio.lancher.databinding.SearchSelectActivityBinding;
import com.zenvevio.lancher.modules.tablature.adapter.SearchPagerAdapter;
import com.zenvevio.lancher.modules.tablature.event.UploadSuccessEvent;
import com.zenvevio.lancher.modules.tablature.presenter.SearchSelectPresenter;
import com.zenvevio.lancher.utils.EventTracker;
import com.zenvevio.lancher.utils.KeyboardUtils;
import com.zenvevio.log.AppLogger;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route("https://www.zmpeilian.com/search_select")
public class SearchSelectActivity extends ZmBaseActivity<SearchSelectPresenter, SearchSelectActivityBinding> {

    private int lessonId;
    private String lessonUid;
    private int instrumentType;
    /**
     * Read only from the intent. start() puts no isUpload extra, so a screen opened through
     * start() keeps false and builds the two-tab layout.
     */
    private boolean isUpload;

    private SearchPagerAdapter pagerAdapter;
    private SearchSuggestPopup suggestPopup;
    private KeySearchFragment tracksFragment;
    private KeySearchFragment booksFragment;
    /**
     * Set only in upload mode, while booksFragment and tracksFragment are set only in tab mode;
     * doSearch checks isUpload again so it only touches the fragments that exist.
     */
    private KeySearchFragment searchFragment;
    /**
     * Both callbacks stay null until a setter is called, and until then showBooks and showTracks
     * only make the result area visible.
     */
    private BooksCallback booksCallback;
    private TracksCallback tracksCallback;

    /**
     * Index of the ViewPager page; 0 is the books fragment and 1 is the tracks fragment, matching
     * the order they are added to the list.
     */
    private int selectedTab = 0;


    public static void start(Context context, int lessonid, String lessonUid, int instrumentType) {
        Intent intent = new Intent(context, SearchSelectActivity.class);
        intent.putExtra("lessonId", lessonid);
        intent.putExtra("lessonUid", lessonUid);
        intent.putExtra("musicalInstrumentType", instrumentType);
        context.startActivity(intent);
    }


    @Override
    public SearchSelectPresenter createPresenter() {
        return new SearchSelectPresenter();
    }

    @Override
    public void bindUI(View v) {
        super.bindUI(v);
        readIntentExtras();
        initViews();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Formatter.INSTANCE.clear();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUploadPicSuccessEvent(UploadSuccessEvent event) {
        finish();
    }

    private void readIntentExtras() {
        Intent intent = getIntent();
        lessonId = intent.getIntExtra("lessonId", 0);
        lessonUid = intent.getStringExtra("lessonUid");
        lessonUid = lessonUid == null ? "" : lessonUid;
        instrumentType = intent.getIntExtra("musicalInstrumentType", 1);
        // Picks the starting tab from the instrument type, e.g. type 2 opens on tab 1 (tracks),
        // and the default type 1 or any other value opens on tab 0.
        selectedTab = instrumentType == 2 ? 1 : 0;
        isUpload = intent.getBooleanExtra("isUpload", false);
    }


    public void initViews() {
        // Suggestion picks from the popup are routed to onHotSearchSelected, which fills the box
        // and runs the same search as the IME key.
        suggestPopup = new SearchSuggestPopup(this, binding.layoutSearch, instrumentType,
                hotSearch -> onHotSearchSelected(hotSearch));

        if (isUpload) {
            binding.layoutResult.setVisibility(View.GONE);

            // The fragment is committed hidden so nothing appears under the search bar until
            // doSearch shows it on the first search.
            searchFragment = KeySearchFragment.Companion.newInstance(lessonId, lessonUid, instrumentType, 0, true);

            getSupportFragmentManager().beginTransaction()
                .replace(R.id.fl_key_search, searchFragment).hide(searchFragment).commitAllowingStateLoss();

        } else {
            binding.flKeySearch.setVisibility(View.GONE);

            // In tab mode each tab gets a fixed type, 1 for books and 2 for tracks, instead of the
            // intent's instrumentType; doSearch passes the same fixed values.
            booksFragment = KeySearchFragment.Companion.newInstance(lessonId, lessonUid, 1, 0, false);
            tracksFragment = KeySearchFragment.Companion.newInstance(lessonId, lessonUid, 2, 0, false);

            List<Fragment> fragments = new ArrayList<>();
            fragments.add(booksFragment);
            fragments.add(tracksFragment);

            pagerAdapter = new SearchPagerAdapter(getSupportFragmentManager(), fragments, this);
            binding.viewPager.setAdapter(pagerAdapter);

            binding.tabLayout.setViewPager(binding.viewPager);
            // Keeps the pager in step with tab taps; reselecting a tab does nothing.
            binding.tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
                @Override
                public void onTabSelect(int position) {
                    selectedTab = position;
                    binding.viewPager.setCurrentItem(selectedTab, true);
                }

                @Override
                public void onTabReselect(int position) {

                }
            });


        }
        // The keyboard is toggled 300 ms later rather than at once, so the call lands after the
        // screen has been laid out.
        binding.etSearch.postDelayed(this::showKeyboard, 300);

        bindListeners();

        // Jumps straight to the starting tab with no animation.
        binding.viewPager.setCurrentItem(selectedTab, false);
    }

    /**
     * Puts the suggestion text in the box, moves the cursor to the end, then searches; the null
     * return just satisfies the popup's callback type.
     */
    private ay onHotSearchSelected(HotSearchT hotSearch) {
        String name = hotSearch.getName();
        binding.etSearch.setText(name);
        binding.etSearch.setSelection(name.length());
        doSearch(hotSearch);
        return null;
    }

    private void showKeyboard() {
        KeyboardUtils.toggleSoftInput(this, binding.etSearch);
    }


    public void bindListeners() {
        binding.btnBack.setOnClickListener(this::onBackClick);

        binding.etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    //隐藏键盘
                    KeyboardUtils.toggleSoftInput(SearchSelectActivity.this, binding.etSearch);
                    // Any IME search action toggles the keyboard first, even if the text then
                    // turns out to be blank.
                    String keyword = binding.etSearch.getText().toString().trim();
                    if (TextUtils.isEmpty(keyword)) {
                        ToastUtils.showToast(mContext, "请输入搜索关键字", 0);
                        // Returning true marks the action as handled, so a blank keyword only
                        // shows the toast.
                        return true;
                    }
                    // A typed keyword has no suggestion behind it, so it is wrapped with id 0.
                    doSearch(new HotSearchT(keyword, 0));
                    return true;
                }
                // Other IME actions are left to the default handling.
                return false;
            }
        });
    }


    @Override
    public int getMenuId() {
        return 0;
    }

    private void onBackClick(View v) {
        finish();
    }


    private void doSearch(HotSearchT hotSearch) {
        // A null suggestion or an empty name is logged and ignored, so none of the state below
        // changes.
        if (hotSearch == null || TextUtils.isEmpty(hotSearch.getName())) {
            AppLogger.INSTANCE.log("doSearch,keyword is empty", 273);
            return;
        }
        // The keyword is saved to history and the popup is hidden before any fragment is asked to
        // search.
        Formatter.INSTANCE.clear();
        suggestPopup.addHistory(hotSearch);
        suggestPopup.setVisible(false);

        if (isUpload){
            // The hidden upload fragment is shown before its search runs, so its results appear in
            // view.
            getSupportFragmentManager().beginTransaction()
                    .show(searchFragment).commitAllowingStateLoss();
            searchFragment.search(hotSearch.getName(),instrumentType,hotSearch.getId());
        }else{

            binding.layoutResult.setVisibility(View.VISIBLE);
            // Both tabs search the same keyword and suggestion id at once, so switching tabs never
            // needs a new request.
            booksFragment.search(hotSearch.getName(),1,hotSearch.getId());
            tracksFragment.search(hotSearch.getName(),2,hotSearch.getId());
        }
        EventTracker.onEvent(mContext, "qinpuku_search_Y", "琴谱库_搜索成功");

    }

    /**
     * Makes the result area visible even when no callback is registered yet, and then hands the
     * list on unchanged.
     */
    public void showTracks(List<SearchSelectTracksModel> list) {
        binding.layoutResult.setVisibility(View.VISIBLE);
        if (tracksCallback != null){
            tracksCallback.onTracksLoaded(list);
        }
    }

    public void showBooks(List<SearchBooksModel> list) {
        binding.layoutResult.setVisibility(View.VISIBLE);
        if (booksCallback != null) {
            booksCallback.onBooksLoaded(list);
        }
    }

    public void setBooksCallback(BooksCallback booksCallback) {
        this.booksCallback = booksCallback;
    }

    public void setTracksCallback(TracksCallback tracksCallback) {
        this.tracksCallback = tracksCallback;
    }

    interface BooksCallback{
        void onBooksLoaded(List<SearchBooksModel> list);
    }

    interface TracksCallback {
        void onTracksLoaded(List<SearchSelectTracksModel> list);
    }


    /**
     * Returning true opts this screen into event-bus use through the base class, which
     * onUploadPicSuccessEvent depends on.
     */
    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_search_select;
    }
}
