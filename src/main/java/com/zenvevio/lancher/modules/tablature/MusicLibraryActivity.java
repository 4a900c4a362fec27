/*
 * Shows a paged catalogue of music books and a separate list of used books for one lesson. From
 * either list the user can open a book's detail screen, or upload their own photographed pages.
 * The lesson id, uid and dest arrive as intent extras and are passed unchanged to every screen
 * this activity opens. The presenter fills the lists through updateBooks for the first page or a
 * refresh, and appendBooks adds a further page; each also stops its matching spinner. A local
 * upload runs popup, then photo picker (request code 233), then onActivityResult, then background
 * compression, then the presenter upload, then onUploadSuccess.
 */
package com.zenvevio.lancher.modules.tablature;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zenvevio.chat.library.common.EventBusHelper;
import com.zenvevio.chat.library.util.DensityUtils;
import com.zenvevio.chat.library.util.ToastUtils;
import com.zenvevio.chat.library.widgets.recyclerview.RecyclerItemDecoration;
import com.zenvevio.lancher.AppConstants;
import com.zenvevio.lancher.R;
import com.zenvevio.lancher.base.ZmBaseActivity;
import com.zenvevio.lancher.databinding.ActivityMusicLibraryBinding;
import com.zenvevio.lancher.modules.personal.ImageSelectorPopup;
import com.zenvevio.lancher.net.bean.MusicBookList;
import com.zenvevio.lancher.util.Analytics;
import com.zenvevio.lancher.util.ImageUtils;
import com.zenvevio.lib.signal.bean.music.RefreshPPTEvent;
import com.zenvevio.lib.signal.bean.music.SendRefreshPPTEvent;
import com.zenvevio.mvp.mvp.BasePresenter;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.List;

public class MusicLibraryActivity extends ZmBaseActivity {
    /**
     * Both adapters route taps to BooksDetailUploadActivity. The used-book one passes the item's
     * repertoire id, while the catalogue one passes 0.
     */
    private MusicAdapter musicAdapter;
    private UsedBookAdapter usedBookAdapter;
    private LinearLayoutManager layoutManager;

    /**
     * Lesson context copied from the launching intent; it is forwarded to the detail, search,
     * upload and router calls.
     */
    private int lessonId;
    private String keyword = "";
    /**
     * Paging state. page starts at 1, load-more adds one to it, and refresh puts it back to 1.
     * hasMore starts true and this class never changes it; it is passed to the presenter as it
     * stands.
     */
    private int page = 1;
    private int pageSize = 15;
    private boolean hasMore = true;
    private String lessonUid = "";
    private String dest = "";


    /**
     * Both presenter factories return a new MusicLibraryPresenter, which is why getP() is cast to
     * that type everywhere below.
     */
    @Override
    public BasePresenter createPresenter() {
        return buildPresenter();
    }

    @Override
    public Object newP() {
        return buildPresenter();
    }

    /**
     * The extra keys written here must match the keys readIntentExtras reads back.
     */
    public static void start(Context context, int lessonId, String lessonUid, String dest) {
        Intent intent = new Intent(context, MusicLibraryActivity.class);
        intent.putExtra("lessonId", lessonId);
        intent.putExtra("lessonUid", lessonUid);
        intent.putExtra("dest", dest);
        context.startActivity(intent);
    }

    @Override
    public void bindUI(View rootView) {
        super.bindUI(rootView);
        // The click handlers below read lessonId, lessonUid and dest at tap time, not when they
        // are created.
        readIntentExtras();
        initTitleBar();

        musicAdapter = new MusicAdapter(context);
        musicAdapter.setOnClickPresenter((presenter, data) -> {
            // Catalogue books open with repertoire id 0.
            BooksDetailUploadActivity.start(context,((MusicBookList.Book) data).getPianoBookId(), lessonId, lessonUid, dest,0);
        });

        layoutManager = new LinearLayoutManager(context);
        ((ActivityMusicLibraryBinding) binding).recyclerView.setLayoutManager(layoutManager);
        ((ActivityMusicLibraryBinding) binding).recyclerView.addItemDecoration(new RecyclerItemDecoration((int) getResources().getDimension(R.dimen.x1)));
        ((ActivityMusicLibraryBinding) binding).recyclerView.setAdapter(musicAdapter);
        ((ActivityMusicLibraryBinding) binding).recyclerView.setNestedScrollingEnabled(false);


        usedBookAdapter = new UsedBookAdapter(context);
        usedBookAdapter.setOnClickPresenter((v, data) ->
                BooksDetailUploadActivity.start(context,((MusicBookList.UsedBook) data).getPianoBookId(), lessonId, lessonUid, dest,((MusicBookList.UsedBook) data).getPianoRepertoireId()));
        ((ActivityMusicLibraryBinding) binding).rvLast.setLayoutManager(new LinearLayoutManager(context));
        ((ActivityMusicLibraryBinding) binding).rvLast.setAdapter(usedBookAdapter);
        ((ActivityMusicLibraryBinding) binding).rvLast.setNestedScrollingEnabled(false);
        bindRefreshListeners();
    }

    private void initTitleBar() {
        ((ActivityMusicLibraryBinding) binding).titleBar.ivBack.setOnClickListener(v -> onBackPressed());
        ((ActivityMusicLibraryBinding) binding).titleBar.tvTitle.setText(R.string.prepare_pages);
        ((ActivityMusicLibraryBinding) binding).titleBar.tvRight.setText(R.string.local_upload);
    }

    private void readIntentExtras() {
        Intent intent = getIntent();
        // A missing lessonId becomes 0, and missing strings become null, replacing the "" initial
        // values.
        lessonId = intent.getIntExtra("lessonId", 0);
        lessonUid = intent.getStringExtra("lessonUid");
        dest = intent.getStringExtra("dest");
    }
    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        ((MusicLibraryPresenter) getP()).loadMusicBooks(keyword, page, pageSize, hasMore);
    }

    private void bindRefreshListeners() {
        ((ActivityMusicLibraryBinding) binding).smartRefreshLayout.setOnRefreshListener((OnRefreshListener) refreshLayout -> {
            // Refresh restarts from page 1 with 15 items through loadMusicBooks, the same call
            // initData makes, so both lists are reloaded.
            page = 1;
            pageSize = 15;
            ((MusicLibraryPresenter) getP()).loadMusicBooks(keyword, page, pageSize, hasMore);
        });
        ((ActivityMusicLibraryBinding) binding).smartRefreshLayout.setOnLoadMoreListener((OnLoadMoreListener) refreshLayout -> {
            // page is raised before the request, so the first load-more after a refresh asks for
            // page 2 through loadBookList.
            page++;
            ((MusicLibraryPresenter) getP()).loadBookList(keyword, page, pageSize, hasMore);
            Analytics.trackEventWithLabel(context, "qinpuku_down", "琴谱库_加载");
        });

        ((ActivityMusicLibraryBinding) binding).search.setOnClickListener(v -> {
            // Search runs in its own activity; the keyword field here stays "".
            SearchSelectActivity.start(context, lessonId, lessonUid, dest);
        });

        ((ActivityMusicLibraryBinding) binding).titleBar.tvRight.setOnClickListener(v -> {
            showPhotoPickerDialog();
            Analytics.trackEventWithLabel(context, "qinpuku_localup", "琴谱库_本地上传");
        });
    }

    /**
     * The refresh spinner is stopped before the null check, so a null catalogue still ends the
     * refresh but leaves both adapters untouched, including the used-book list.
     */
    public void updateBooks(List<MusicBookList.UsedBook> usedBooks, List<MusicBookList.Book> books) {
        ((ActivityMusicLibraryBinding) binding).smartRefreshLayout.finishRefresh();
        if (books == null) {
            return;
        }
        musicAdapter.setData(books);
        usedBookAdapter.setData(usedBooks);
    }

    /**
     * Only the catalogue grows here. A null page ends the load-more indicator and leaves the list
     * as it was.
     */
    public void appendBooks(List<MusicBookList.Book> books) {
        ((ActivityMusicLibraryBinding) binding).smartRefreshLayout.finishLoadMore();
        if (books == null) {
            return;
        }
        musicAdapter.addData(books);
    }

    public MusicLibraryPresenter buildPresenter() {
        return new MusicLibraryPresenter();
    }

    /**
     * Both picker options use request code 233, which onActivityResult checks for. The album
     * allows up to 9 photos in 3 columns with a camera tile and preview. The popup is dismissed
     * after the picker has been launched.
     */
    private void showPhotoPickerDialog() {
        ImageSelectorPopup popup = new ImageSelectorPopup(context);
        popup.setListener(new ImageSelectorPopup.ImageSourceListener() {
            @Override
            public void onTakePhoto() {
                me.iwf.photopicker.PhotoPicker.builder().openCamera().start(context, 233);
                popup.dismiss();
            }

            @Override
            public void onPickFromAlbum() {
                me.iwf.photopicker.PhotoPicker.builder().setPhotoCount(9).setGridColumnCount(3).setShowCamera(true).setPreviewEnabled(true).start(context, 233);
                popup.dismiss();
            }

            @Override
            public void onCancel() {
                popup.dismiss();
            }
        });
        popup.showAtLocation(((ActivityMusicLibraryBinding) binding).getRoot(), Gravity.CENTER, 0, 0);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for code 233 with data is handled. Paths come from the
        // "SELECTED_PHOTOS" extra, and a missing or empty list returns before any loading
        // indicator is shown.
        if (resultCode == Activity.RESULT_OK && requestCode == 233 && data != null) {
            List<String> photos = data.getStringArrayListExtra("SELECTED_PHOTOS");
            if (photos == null || photos.size() == 0) {
                return;
            }
            compressAndUpload(photos);
        }
    }

    private void compressAndUpload(List<String> photos) {
        new CompressPhotosTask(this).execute(photos);

    }

    /**
     * Compresses the picked photos off the main thread and passes the new paths to the presenter.
     * Each phase reads the activity again from a SoftReference and skips its work if the reference
     * has been cleared.
     */
    private static class CompressPhotosTask extends AsyncTask<List<String>, Void, ArrayList<String>> {
        private SoftReference<MusicLibraryActivity> activityRef;

        public CompressPhotosTask(MusicLibraryActivity activity) {
            activityRef = new SoftReference<>(activity);
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            MusicLibraryActivity compatActivity = activityRef.get();
            if (compatActivity == null) {
                return;
            }

            compatActivity.showLoading();
        }

        @SafeVarargs
        @Override
        protected final ArrayList<String> doInBackground(List<String>... lists) {
            ArrayList<String> compressedPhotos = new ArrayList<>();
            MusicLibraryActivity compatActivity = activityRef.get();
            if (compatActivity == null) {
                return compressedPhotos;
            }

            for (String path : lists[0]) {
                compressedPhotos.add(ImageUtils.compressImage(compatActivity, path, 200, DensityUtils.getScreenWidth(compatActivity), DensityUtils.getScreenHeight(compatActivity)));
            }
            return compressedPhotos;
        }

        @Override
        protected void onPostExecute(ArrayList<String> compressedPhotos) {
            super.onPostExecute(compressedPhotos);
            MusicLibraryActivity musicLibraryActivity = activityRef.get();
            if (musicLibraryActivity == null) {
                return;
            }
            ((MusicLibraryPresenter) musicLibraryActivity.getP()).uploadTablature(compressedPhotos, false,"student", musicLibraryActivity.lessonId, musicLibraryActivity.lessonUid);
            Analytics.trackEventWithLabel(musicLibraryActivity, "class_qinpu_up", "教室_琴谱_上传");
        }
    }

    /**
     * Sets the global reloadLessonPages flag, posts SendRefreshPPTEvent before navigating through
     * TablatureRouter, and posts RefreshPPTEvent afterwards.
     */
    public void onUploadSuccess() {
        dismissLoading();
        ToastUtils.show(context, "上传成功", Toast.LENGTH_SHORT);
        AppConstants.reloadLessonPages = true;
        EventBusHelper.post(new SendRefreshPPTEvent());
        TablatureRouter.navigate(context, lessonId, lessonUid, dest);
        EventBusHelper.post(new RefreshPPTEvent());
    }

    /**
     * 0 here; the title text is set by hand in initTitleBar instead.
     */
    @Override
    public int getTitleResId() {
        return 0;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_music_library;
    }
}
