/*
 * Shows a lesson's book library: a paged list of books, 15 per page, plus a second list of used
 * books that is filled whenever onRefreshDataLoaded runs. The first load, pull-to-refresh and
 * load-more all share pageIndex and call the presenter, and onRefreshDataLoaded and
 * onLoadMoreDataLoaded take the returned books. Tapping a book or opening search passes the lesson
 * values read from the intent to the navigators. Photos returned for request 233 are compressed in
 * ImageCompressTask and handed to the presenter's uploadPictures. onUploadSuccess then posts the
 * upload events and closes the screen, and so does any UploadSuccessEvent received on the main
 * thread.
 */
package com.zenvevio.lancher.modules.tablature.view;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.Toast;

import com.scwang.smartrefresh.layout.a.h;
import com.scwang.smartrefresh.layout.c.b_2;
import com.zenvevio.chat.library.utils.DensityUtils;
import com.zenvevio.chat.library.utils.ToastUtils;
import com.zenvevio.chat.library.widgets.recyclerview.RecyclerItemDecoration;
import com.zenvevio.common.data.BookModel;
import com.zenvevio.common.navigation.PianoBookNavigator;
import com.zenvevio.common.navigation.RepertoireNavigator;
import com.zenvevio.common.utils.EventBusUtils;
import com.zenvevio.lancher.R;
import com.zenvevio.lancher.base.ZmBaseActivity;
import com.zenvevio.lancher.databinding.ActivityMusicLibraryBinding;
import com.zenvevio.lancher.modules.tablature.adapter.MusicAdapter;
import com.zenvevio.lancher.modules.tablature.adapter.UsedBookAdapter;
import com.zenvevio.lancher.modules.tablature.event.UploadSuccessEvent;
import com.zenvevio.lancher.modules.tablature.presenter.MusicLibraryPresenter;
import com.zenvevio.lancher.util.EventTracker;
import com.zenvevio.lancher.util.ImageCompressor;
import com.zenvevio.lib.signal.bean.event.BookUploadedSignal;
import com.zenvevio.log.AppLogger;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 琴谱库页面
 */
public class MusicLibraryActivity extends ZmBaseActivity<ActivityMusicLibraryBinding, MusicLibraryPresenter> {

    /**
     * Lesson identity and instrument come from the launching intent and are passed unchanged to
     * every book request, navigation call and upload.
     */
    private int lessonId;
    /**
     * Starts as an empty string, but readIntentExtras replaces it with the result of
     * getStringExtra, which is null when the extra is absent.
     */
    private String lessonUid = "";
    private int instrumentType;
    private String keyword = "";
    /**
     * One-based page number shared by the first load, refresh and load-more. Refresh resets it to
     * 1, load-more increments it before requesting, and a null load-more result steps it back.
     */
    private int pageIndex = 1;
    private LinearLayoutManager layoutManager;
    private UsedBookAdapter usedBookAdapter;
    private MusicAdapter musicAdapter;
    private boolean includeSelf = true;

    @Override
    public int getLayoutId() {
        return R.layout.activity_music_library;
    }

    @Override
    public int getContainerId() {
        return 0;
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    //region static launch method

    public static void start(Context context, int lessonId, String lessonUid, int instrumentType) {
        // These extra keys must match the ones read in readIntentExtras, including
        // "musicalInstrumentType" for the instrument.
        Intent starter = new Intent(context, MusicLibraryActivity.class);
        starter.putExtra("lessonId", lessonId);
        starter.putExtra("lessonUid", lessonUid);
        starter.putExtra("musicalInstrumentType", instrumentType);
        context.startActivity(starter);
    }


    @Override
    public void bindUI(View rootView) {
        super.bindUI(rootView);

        readIntentExtras();
        initTitleBar();
        musicAdapter = new MusicAdapter(context);
        // A tap on a book in the main list opens it with repertoire id 0. The used-book list below
        // opens the book at its stored repertoire id instead.
        musicAdapter.setOnClickPresenter(this::onBookClick);

        layoutManager = new LinearLayoutManager(context);
        binding.musicList.setLayoutManager(layoutManager);
        binding.musicList.addItemDecoration(new RecyclerItemDecoration((int) getResources().getDimension(R.dimen.x1)));
        binding.musicList.setAdapter(musicAdapter);
        binding.musicList.setNestedScrollingEnabled(false);

        usedBookAdapter = new UsedBookAdapter(context);
        usedBookAdapter.setOnClickPresenter(this::onRepertoireClick);
        binding.usedBookList.setLayoutManager(new LinearLayoutManager(context));
        binding.usedBookList.setAdapter(usedBookAdapter);
        binding.usedBookList.setNestedScrollingEnabled(false);
        bindRefreshListeners();
    }

    private void onBookClick(View v, MusicAdapter.Data item) {
        int bookId = item.getBook().getPianoBookId();
        PianoBookNavigator.openBook(bookId, lessonId, lessonUid, instrumentType, 0, true);
    }

    /**
     * Unlike onBookClick, this passes the book's own repertoire id to the navigator rather than 0.
     */
    private void onRepertoireClick(View v, MusicAdapter.Data item) {
        BookModel book = item.getBook();
        int bookId = book.getPianoBookId();
        int repertoireId = book.getPianoRepertoireId();
        PianoBookNavigator.openBook(bookId, lessonId, lessonUid, instrumentType, repertoireId, true);
    }

    private void onBackClick(View v) {
        onBackPressed();
    }


    private void initTitleBar() {
        binding.titleBar.back.setOnClickListener(this::onBackClick);
        binding.titleBar.title.setText(R.string.music_pages);
        binding.titleBar.rightText.setText(R.string.self_upload);
        binding.titleBar.rightText.setTextSize(16);
        binding.titleBar.rightText.setTextColor(0xFF333333);
        binding.titleBar.rightText.setVisibility(View.GONE);
    }

    private void readIntentExtras() {
        Intent intent = getIntent();
        lessonId = intent.getIntExtra("lessonId", 0);
        lessonUid = intent.getStringExtra("lessonUid");
        // The fallback is the field's current value, which is still 0 at this point unless it was
        // set earlier.
        instrumentType = intent.getIntExtra("musicalInstrumentType", instrumentType);
    }


    @Override
    public void loadData(Bundle data) {
        super.loadData(data);
        // The first page is requested with a page size of 15. That size must stay in step with the
        // size checks in onRefreshDataLoaded and onLoadMoreDataLoaded.
        getPresenter().requestBooks(keyword, pageIndex, 15, includeSelf, instrumentType, lessonId, lessonUid);
    }

    private void bindRefreshListeners() {
        // The casts choose the functional interface each method reference converts to, so a() gets
        // one listener for refresh and another for load-more.
        binding.refreshLayout.a((com.scwang.smartrefresh.layout.c.d) this::onRefresh);
        binding.refreshLayout.a((b_2) this::onLoadMore);
        binding.search.setOnClickListener(this::openSearchPage);
        binding.titleBar.rightText.setOnClickListener(this::onLocalUploadClick);
    }

    private void onRefresh(h refreshlayout) {
        // A refresh always restarts from page 1, and onRefreshDataLoaded then replaces both lists
        // rather than appending to them.
        pageIndex = 1;
        getPresenter().requestBooks(keyword, pageIndex, 15, includeSelf, instrumentType, lessonId, lessonUid);

    }

    private void onLoadMore(h refreshlayout) {
        // The page is incremented before the request. If that page comes back null,
        // onLoadMoreDataLoaded undoes the increment so the same page is asked for again next time.
        pageIndex += 1;
        getPresenter().requestMoreBooks(keyword, pageIndex, 15, includeSelf, instrumentType, lessonId, lessonUid);
        //统计加载
        EventTracker.onEvent(context, "qinpuku_down", "琴谱库_加载");
    }

    private void openSearchPage(View v) {
        RepertoireNavigator.openSearch(lessonId, lessonUid, instrumentType, true);
    }

    private void onLocalUploadClick(View v) {
        LocalUploadActivity.start(context, lessonId, lessonUid, instrumentType);
        EventTracker.onEvent(context,"qinpuku_localup", "琴谱库_本地上传");
        AppLogger.Logger.log("MusicLibraryActivity,step to LocalUploadActivity,lessonId = " + lessonId + ",lessonUid=" + lessonUid, 273);
    }


    public void onRefreshDataLoaded(List<BookModel> historyBooks, List<BookModel> books) {
        // n() is called before the null check, so it also runs for a null result. A null books
        // list leaves both adapters untouched, even when historyBooks holds data.
        binding.refreshLayout.n();
        if (books == null) return;
        musicAdapter.setData(MusicAdapter.Data.wrapBooks(books));
        usedBookAdapter.setData(MusicAdapter.Data.wrapBooks(historyBooks));
        // A page shorter than 15 passes false to a(), and a full page passes true. For example, 12
        // books gives 12 < 15 and a(false), while exactly 15 books gives a(true).
        if (books.size() < 15) {
            binding.refreshLayout.a(false);
        } else {
            binding.refreshLayout.a(true);
        }
    }

    public void onLoadMoreDataLoaded(List<BookModel> books) {
        binding.refreshLayout.o();
        if (books == null) {
            // Rolls back the increment made in onLoadMore. If page 3 came back null, pageIndex
            // returns to 2, and the next load-more requests page 3 again.
            pageIndex -= 1;
            return;
        }
        musicAdapter.addData(MusicAdapter.Data.wrapBooks(books));
        // Only a short page changes a() here. A full page leaves the earlier setting as it was.
        if (books.size() < 15) {
            binding.refreshLayout.a(false);
        }
    }

    @Override
    public MusicLibraryPresenter newPresenter() {
        return new MusicLibraryPresenter();
    }


    /**
     * 上传成功，关闭页面
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUploadPicSuccessEvent(UploadSuccessEvent event) {
        finish();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 233 with RESULT_OK is handled. A null intent, or a SELECTED_PHOTOS
        // list that is missing or empty, does nothing.
        if (resultCode == RESULT_OK && requestCode == 233) {
            if (data != null) {
                List<String> selectPhotos = data.getStringArrayListExtra("SELECTED_PHOTOS");
                if (selectPhotos == null || selectPhotos.size() == 0) {
                    return;
                }
                uploadPhotos(selectPhotos);
            }
        }
    }

    /**
     * 启动异步任务压缩上传图片
     */
    private void uploadPhotos(List<String> photosPaths) {
        new ImageCompressTask(this).execute(photosPaths);
    }

    /**
     * Compresses the chosen photos off the main thread, then hands the compressed paths to the
     * presenter for upload. Each stage fetches the activity again from the SoftReference and skips
     * its work when the reference has been cleared, so the task itself does not keep the activity
     * alive.
     */
    private static class ImageCompressTask extends AsyncTask<List<String>, Void, ArrayList<String>> {

        private SoftReference<MusicLibraryActivity> activityRef;//软引用防止内存泄漏

        public ImageCompressTask(MusicLibraryActivity context) {
            this.activityRef = new SoftReference<>(context);
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            MusicLibraryActivity activity = activityRef.get();
            if (activity == null) {
                return;
            }
            activity.showLoading();
        }

        /**
         * 压缩图片
         *
         * @param lists 第一个为需要压缩的图片
         */
        @Override
        protected ArrayList<String> doInBackground(List<String>[] lists) {
            ArrayList<String> compressPhotoPath = new ArrayList<>();
            MusicLibraryActivity activity = activityRef.get();
            if (activity == null) {
                // When the activity is gone, an empty list is returned and nothing is compressed.
                return compressPhotoPath;
            }
            // Only the first list given to execute is processed, and the compressed paths are
            // added in the same order as the inputs.
            for (String path : lists[0]) {
                int quality = 200;
                // The screen's width and height are passed as the target size for every image.
                int width = DensityUtils.getScreenWidth(activity);
                int height = DensityUtils.getScreenHeight(activity);
                String compressPath = ImageCompressor.compress(activity, path, quality, width, height);
                compressPhotoPath.add(compressPath);
            }
            return compressPhotoPath;
        }

        @Override
        protected void onPostExecute(ArrayList<String> compressPaths) {
            // Delegates to onPhotosCompressed, which also calls AsyncTask's own onPostExecute.
            onPhotosCompressed(compressPaths);
        }

        /**
         * 压缩成功后执行上传任务
         */
        protected void onPhotosCompressed(ArrayList<String> compressedPhotoPath) {
            super.onPostExecute(compressedPhotoPath);
            MusicLibraryActivity activity = activityRef.get();
            if (activity == null) {
                return;
            }
            // The compressed paths go to the presenter along with false, "student" and the lesson
            // id and uid read from the intent.
            activity.getPresenter().uploadPictures(compressedPhotoPath,
                    false, "student",
                    activity.lessonId,
                    activity.lessonUid);
            EventTracker.onEvent(activity, "class_qinpu_up", "教室_琴谱_上传");
        }
    }

    /**
     * Hides the loading shown in onPreExecute, then posts BookUploadedSignal and
     * UploadSuccessEvent before finishing. Every subscriber to UploadSuccessEvent, this activity
     * included, also calls finish.
     */
    public void onUploadSuccess() {
        hideLoading();
        ToastUtils.show(context, "上传成功", Toast.LENGTH_SHORT);
        EventBusUtils.post(new BookUploadedSignal());
        EventBusUtils.post(new UploadSuccessEvent());
        finish();
    }
}
