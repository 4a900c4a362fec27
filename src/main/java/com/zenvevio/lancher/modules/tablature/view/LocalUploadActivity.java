/*
 * Lets the user build a list of songs, each a name plus pictures, and submit them to a lesson
 * through LocalUploadPresenter. The code keeps the ITEM_ADD marker as the last entry of each
 * song's picture list, so a list of size 1 means the song has no real pictures. hasSongs,
 * validateSongs, confirmDeleteSong and updateUploadButton all rely on that. Selector and preview
 * requests arrive as EventBus events that record currentPosition, and picked photos returned
 * through onActivityResult are added to the song at that position. Every edit goes through
 * refreshSongs, which rebinds the adapter and recomputes the upload state.
 */
package com.zenvevio.lancher.modules.tablature.view;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sobot.chat.widget.kpswitch.util.StatusBarHeightUtil;
import com.zenvevio.chat.library.util.ToastUtils;
import com.zenvevio.common.utils.EventBusUtils;
import com.zenvevio.lancher.R;
import com.zenvevio.lancher.databinding.ActivityLocalUploadBinding;
import com.zenvevio.lancher.base.ZmBaseActivity;
import com.zenvevio.lancher.modules.scoring.SoftKeyboardHelper;
import com.zenvevio.lancher.modules.tablature.event.ImagePreviewEvent;
import com.zenvevio.lancher.modules.tablature.event.ImageSelectorEvent;
import com.zenvevio.lancher.modules.tablature.event.SongNameChangedEvent;
import com.zenvevio.lancher.modules.tablature.event.UploadSuccessEvent;
import com.zenvevio.lancher.modules.tablature.adapter.EditSongAdapter;
import com.zenvevio.lancher.modules.tablature.presenter.LocalUploadPresenter;
import com.zenvevio.lancher.modules.tablature.model.Song;
import com.zenvevio.lancher.common.DateFormatter;
import com.zenvevio.lancher.widgets.dialog.SimpleDialogFragment;
import com.zenvevio.lancher.widgets.selector.PicSelectorLauncher;
import com.zenvevio.lib.signal.bean.event.BookUploadedSignal;
import com.zenvevio.mvp.mvp.Presenter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * desc: 自主上传
 */
public class LocalUploadActivity extends ZmBaseActivity implements BaseQuickAdapter.OnItemChildClickListener {
    /**
     * Marker entry kept at the end of each picture list. It is not a photo, and it is removed
     * before previewing.
     */
    public static final String ITEM_ADD = "item_add";
    /**
     * The adapter is built on this same list, and each edit to it is followed by refreshSongs.
     */
    private List<Song> songs = new ArrayList<>();
    private int lessonId;
    private String lessonUid;
    private int musicalInstrumentType;
    private EditSongAdapter songAdapter;
    /**
     * Index of the song named by the latest selector or preview event. onActivityResult adds the
     * picked photos to this song.
     */
    private int currentPosition;
    private SoftKeyboardHelper keyboardHelper;

    /**
     * Kept as a field so onDestroy can remove this exact listener.
     */
    private SoftKeyboardHelper.SoftKeyboardListener keyboardListener;

    @Override
    public int getLayoutId() {
        return R.layout.activity_local_upload;
    }

    @Override
    public int getContainerId() {
        return 0;
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    public boolean isSwipeEnabled() {
        return true;
    }

    @Override
    public Presenter createPresenter() {
        return createLocalUploadPresenter();
    }

    @Override
    public Object createPresenterBridge() {
        return createLocalUploadPresenter();
    }

    public static void start(Context context, int lessonId, String lessonUid, int musicalInstrumentType) {
        Intent intent = new Intent(context, LocalUploadActivity.class);
        intent.putExtra("lessonId", lessonId);
        intent.putExtra("lessonUid", lessonUid);
        intent.putExtra("musicalInstrumentType", musicalInstrumentType);
        context.startActivity(intent);
    }

    @Override
    public void bindUI(View rootView) {
        super.bindUI(rootView);
        readIntent();
        ((ActivityLocalUploadBinding) binding).includeTitle.tvTitle.setText(R.string.upload_pic_self);
        ((ActivityLocalUploadBinding) binding).includeTitle.ivBack.setOnClickListener(this::onBackClick);
        ((ActivityLocalUploadBinding) binding).btnSubmit.setOnClickListener(this::onSubmitClick);
        songAdapter = new EditSongAdapter(songs);
        songAdapter.setOnItemChildClickListener(this);
        ((ActivityLocalUploadBinding) binding).recyclerView.setAdapter(songAdapter);
        ((ActivityLocalUploadBinding) binding).recyclerView.setLayoutManager(new LinearLayoutManager(context));

        // Scroll offset = keyboard height - (screen height - bottom of the focused field) - status
        // bar height. Example: screen 1920, field bottom 1500, keyboard 800, status bar 60 gives
        // 800 - 420 - 60 = 320, so the root scrolls up 320 px. Hiding the keyboard scrolls back to
        // 0.
        keyboardListener = new SoftKeyboardHelper.SoftKeyboardListener() {
            @Override
            public void onKeyboardShown(int keyboardHeight) {
                // 键盘弹起时,找到当前界面中拥有焦点的控件
                View focusView = getCurrentFocus();
                // Only a focused EditText causes a scroll.
                if (focusView != null && focusView instanceof EditText) {
                    // 计算出该控件的绝对位置
                    Rect rect = new Rect();
                    focusView.getGlobalVisibleRect(rect);
                    // 计算出距离屏幕底部的位置
                    int height = Resources.getSystem().getDisplayMetrics().heightPixels;
                    int dimens48 = StatusBarHeightUtil.getStatusBarHeight(context);
                    int distance = height - rect.bottom;
                    // 如果键盘高度大于EditText到屏幕底部的距离,表示需要移动屏幕(即父布局)来保证EditText可见
                    int offset = keyboardHeight - distance - dimens48;
                    if (offset > 0) {
                        ((ActivityLocalUploadBinding) binding).getRoot().scrollTo(0, offset);
                    }
                }
            }

            @Override
            public void onKeyboardHidden() {
                ((ActivityLocalUploadBinding) binding).getRoot().scrollTo(0, 0);
            }
        };

        keyboardHelper = new SoftKeyboardHelper(((ActivityLocalUploadBinding) binding).getRoot());
        keyboardHelper.addListener(keyboardListener);
    }

    private void onBackClick(View view) {
        onBackPressed();
    }

    private void onSubmitClick(View view) {
        submitSongs();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        keyboardHelper.removeListener(keyboardListener);
    }

    public LocalUploadPresenter createLocalUploadPresenter() {
        return new LocalUploadPresenter();
    }

    @Override
    public void loadData(Bundle savedInstanceState) {
        super.loadData(savedInstanceState);
        // The screen starts with one empty placeholder song.
        songs.add(createPlaceholderSong());
        refreshSongs(songs);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        // Delete asks for confirmation when needed, reset clears the name, and add appends a new
        // placeholder song.
        switch (view.getId()) {
            case R.id.iv_delete:
                confirmDeleteSong(i);
                break;
            case R.id.iv_reset:
                clearSongName(i);
                break;
            case R.id.tv_add_song:
                addSong();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Asks for confirmation only when some song has a name or a real picture; otherwise leaves
        // normally.
        if (hasSongs()) {
            showExitDialog();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both request codes read SELECTED_PHOTOS: 233 appends the photos to the song, and 666
        // replaces its pictures.
        if (resultCode == RESULT_OK) {
            if (requestCode == 233) {
                List<String> photos = data.getStringArrayListExtra("SELECTED_PHOTOS");
                addPictures(photos, false, currentPosition);
            } else if (requestCode == 666) {
                List<String> photos = data.getStringArrayListExtra("SELECTED_PHOTOS");
                addPictures(photos, true, currentPosition);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onImageSelectorEvent(ImageSelectorEvent event) {
        currentPosition = event.getPosition();
        // Passes the song's selected and maximum picture counts to the picker.
        PicSelectorLauncher.show(this, ((ActivityLocalUploadBinding) binding).getRoot(), event.getSelectedCount(), event.getMaxCount());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onImagePreviewEvent(ImagePreviewEvent event) {
        currentPosition = event.getPosition();
        List<String> photos = event.getPhotos();
        // Removes the marker from the event's list itself. The cast below requires that list to be
        // an ArrayList.
        photos.remove(ITEM_ADD);
        me.iwf.photopicker.PhotoPreview.builder()
                .setPhotos((ArrayList<String>) photos)
                .setCurrentItem(event.getCurrentItem())
                .setShowDeleteButton(event.getShowDelete())
                .setTitle(event.getMode())
                .start(context);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateTvAddCompleteEvent(SongNameChangedEvent event) {
        updateUploadButton();
    }

    @NonNull
    private Song createPlaceholderSong() {
        List<String> placeholderList = new ArrayList<>();
        placeholderList.add(ITEM_ADD);
        Song song = new Song();
        song.setPicList(placeholderList);
        // The book name defaults to the current date.
        song.setBookName(DateFormatter.currentDate());
        return song;
    }

    private void readIntent() {
        Intent intent = getIntent();
        lessonId = intent.getIntExtra("lessonId", 0);
        lessonUid = intent.getStringExtra("lessonUid");
        musicalInstrumentType = intent.getIntExtra("musicalInstrumentType", 1);
    }

    /**
     * An out-of-range position is ignored. Example with [p1, ITEM_ADD]: appending [p2, p3] gives
     * [p1, p2, p3, ITEM_ADD] and shows a toast, while replacing with [q1] gives [q1, ITEM_ADD]. On
     * replace, the marker is appended to the picked list object itself.
     */
    private void addPictures(List<String> pictures, boolean replace, int position) {
        if (songs == null || songs.size() <= position) return;
        songs.get(position).getPicList().remove(ITEM_ADD);
        if (replace) {
            songs.get(position).setPicList(pictures);
        } else {
            songs.get(position).getPicList().addAll(pictures);
            ToastUtils.showText(context, "添加成功");
        }
        songs.get(position).getPicList().add(ITEM_ADD);
        refreshSongs(songs);
        // Scrolls only when the edited song is the last one.
        if (currentPosition == songs.size() - 1)
            ((ActivityLocalUploadBinding) binding).recyclerView.smoothScrollToPosition(songs.size());
    }

    private void confirmDeleteSong(int position) {
        if (songs.size() <= position) return;
        String songName = songs.get(position).getSongName();
        List<String> picList = songs.get(position).getPicList();
        // Asks for confirmation when the song has a name or any real picture, naming the song in
        // the text when it has a name. An empty placeholder song is removed at once.
        if (!TextUtils.isEmpty(songName) || picList.size() != 1) {
            String content = getString(R.string.ensure_delete_this_song);
            if (!TextUtils.isEmpty(songName)) {
                content = getString(R.string.ensure_delete_song, songName);
            }
            SimpleDialogFragment.newInstance(content, "", getString(R.string.cancel), getString(R.string.delete))
                    .setOnConfirmListener(fragment -> removeSong(position, fragment))
                    .setOnCancelListener(DialogFragment::dismiss)
                    .show(getSupportFragmentManager(), "deleteSong");
        } else {
            songs.remove(position);
            refreshSongs(songs);
        }
    }

    private void removeSong(int position, SimpleDialogFragment fragment) {
        // Uses the position captured when the dialog was shown.
        songs.remove(position);
        refreshSongs(songs);
        fragment.dismiss();
        ToastUtils.showText(context, "删除成功");
    }

    private void addSong() {
        songs.add(createPlaceholderSong());
        refreshSongs(songs);
        ((ActivityLocalUploadBinding) binding).recyclerView.smoothScrollToPosition(songs.size());
    }

    /**
     * Clears only the name; the pictures stay.
     */
    private void clearSongName(int position) {
        if (songs.size() <= position) return;
        songs.get(position).setSongName("");
        refreshSongs(songs);
    }

    private void submitSongs() {
        // The whole songs list is passed, including empty placeholder songs.
        if (!validateSongs()) return;
        ((LocalUploadPresenter) getPresenter()).uploadSongs(songs, lessonId, lessonUid, musicalInstrumentType);
    }

    /**
     * Requires at least one song with content. Then each song must have both a name and pictures,
     * or neither. Example: a named song with only the marker fails with the missing-picture toast.
     */
    private boolean validateSongs() {
        if (!hasSongs()) {
            ToastUtils.showText(context, "你还没有添加曲目");
            return false;
        }
        for (Song song : songs) {
            String songName = song.getSongName();
            List<String> picList = song.getPicList();
            if (TextUtils.isEmpty(songName) && picList.size() > 1) {
                ToastUtils.showText(context, "你有曲目还未添加曲目名称");
                return false;
            }
            if (!TextUtils.isEmpty(songName) && picList.size() == 1) {
                ToastUtils.showText(context, "你有曲目还未添加图片");
                return false;
            }
        }
        return true;
    }

    /**
     * True as soon as any song has a name or more than the marker in its picture list. A null list
     * gives false.
     */
    private boolean hasSongs() {
        boolean hasSongs = false;
        if (songs != null) {
            for (Song song : songs) {
                String songName = song.getSongName();
                List<String> picList = song.getPicList();
                if (!TextUtils.isEmpty(songName) || picList.size() > 1) {
                    hasSongs = true;
                    break;
                }
            }
        }
        return hasSongs;
    }

    private void showExitDialog() {
        SimpleDialogFragment.create(context, R.string.ensure_exit, R.string.content_your_edited_will_not_saved_when_exit, R.string.continue_edit, R.string.exit)
                .setOnConfirmListener(this::exitActivity)
                .setOnCancelListener(DialogFragment::dismiss)
                .show(getSupportFragmentManager(), "exit");
    }

    private void exitActivity(SimpleDialogFragment fragment) {
        // Finishes first, then dismisses the dialog.
        finish();
        fragment.dismiss();
    }

    /**
     * Starts from enabled and stops at the first song that has pictures but no name, disabling.
     * Otherwise it disables only when no song has both. Example: a named song with two pictures
     * plus an empty placeholder stays enabled, while a song with pictures and no name disables. A
     * name without pictures does not disable.
     */
    private void updateUploadButton() {
        setUploadEnabled(true);
        List<Song> completeSongs = new ArrayList<>();
        for (Song song : songs) {
            List<String> picList = song.getPicList();
            String songName = song.getSongName();
            boolean hasPic = false;
            if (picList != null && picList.size() > 1) {
                hasPic = true;
            }
            boolean hasName = !TextUtils.isEmpty(songName);
            if (hasPic) {
                if (hasName) {
                    completeSongs.add(song);
                } else {
                    setUploadEnabled(false);
                    return;
                }
            }
        }
        if (completeSongs.size() == 0) setUploadEnabled(false);
    }

    private void refreshSongs(List<Song> songs) {
        // Rebinds the adapter and then recomputes the upload state.
        songAdapter.setNewData(songs);
        updateUploadButton();
    }

    public void onSubmitStart() {
        showLoading();
    }

    /**
     * Posts both upload events and then closes the screen.
     */
    public void onUploadSuccess() {
        ToastUtils.showText(context, "曲目添加成功");
        EventBusUtils.post(new BookUploadedSignal());
        EventBusUtils.post(new UploadSuccessEvent());
        finish();
    }

    public void onUploadFailed() {
        // Hides the loading indicator and re-enables upload, so the user can submit again.
        ToastUtils.showText(context, "曲目添加失败");
        hideLoading();
        setUploadEnabled(true);
    }

    private void setUploadEnabled(boolean isEnabled) {
    }
}
