/*
 * Shows one lesson's prepare, review, song or finished page. The static factories store the type
 * and lessonId in the arguments, and bindUI reads them, sets up the song list and the picture
 * grid, and hides sections to suit the type. onResume and refreshLesson ask the presenter to load
 * the lesson, and public setters such as bindLessonInfo, setSongs, showPics and showTags fill the
 * views. Song actions flow through clickedPosition: a tap or the more button records it, and the
 * later option callback, confirmation dialog or activity result uses it to save, delete or update
 * that song's pictures.
 */
package com.zenvevio.lancher.modules.tablature.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.tencent.bugly.crashreport.CrashReport;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zenvevio.chat.library.util.DensityUtils;
import com.zenvevio.common.route.TimeEditor;
import com.zenvevio.common.ext.ClickUtils;
import com.zenvevio.chat.library.util.ToastUtils;
import com.zenvevio.lancher.APP;
import com.zenvevio.lancher.R;
import com.zenvevio.lancher.base.ZmBaseFragment;
import com.zenvevio.lancher.databinding.FragmentBasePrepareBinding;
import com.zenvevio.lancher.common.DateFormatter;
import com.zenvevio.lancher.helper.LessonTypeFormatter;
import com.zenvevio.lancher.helper.PicturePathHelper;
import com.zenvevio.lancher.modules.tablature.adapter.OneLinePicAdapter;
import com.zenvevio.lancher.modules.tablature.adapter.PrepareSongAdapter;
import com.zenvevio.lancher.modules.tablature.model.Song;
import com.zenvevio.lancher.modules.tablature.presenter.PrepareFragmentPresenter;
import com.zenvevio.lancher.nethttp.bean.LessonPrepareAndLessonInfo;
import com.zenvevio.lancher.net.bean.MonthLesBean;
import com.zenvevio.lancher.widgets.dialog.SimpleDialogFragment;
import com.zenvevio.lancher.widgets.selector.OptionDialog;
import com.zenvevio.lancher.widgets.selector.PicSelectorLauncher;

import java.util.ArrayList;
import java.util.List;

public class BasePrepareFragment extends ZmBaseFragment<FragmentBasePrepareBinding, PrepareFragmentPresenter>
        implements BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.OnItemClickListener, OptionDialog.OptionListener {
    public static final int TYPE_PREPARE = 0;
    public static final int TYPE_REVIEW = 1;
    public static final int TYPE_SONG = 2;
    public static final int TYPE_FINISHED = 3;
    /**
     * This holds one of the TYPE_ constants. It stays 0, meaning TYPE_PREPARE, when the arguments
     * do not carry it.
     */
    private int type;
    private PrepareSongAdapter songAdapter;
    private List<Song> songs = new ArrayList<>();
    private OneLinePicAdapter picAdapter;
    private int lessonSubjectId;
    /**
     * lessonId comes from the arguments. lessonUid, lessonStartTime and lessonSubjectId are set
     * only by bindLessonInfo, so clicks made before then pass null or 0.
     */
    private int lessonId;
    private int picFolderType;
    private String lessonUid;
    private long lessonStartTime;
    /**
     * Set by setSelectVisible and passed on by onBookClick.
     */
    private int selectPosition;
    /**
     * The song index recorded by onItemClick or onItemChildClick and read later by
     * onOptionSelected, confirmDeleteSong and onActivityResult.
     */
    private int clickedPosition;
    private String subtitle;
    /**
     * 锁定修改上课时间   逆序30分钟不能修改
     */
    private int lockMinutes = 30;

    @Override
    public PrepareFragmentPresenter newPresenter() {
        return new PrepareFragmentPresenter();
    }

    public static BasePrepareFragment newPrepareInstance(int lessonId) {
        return newInstance(TYPE_PREPARE, lessonId);
    }

    public static BasePrepareFragment newReviewInstance(int lessonId) {
        return newInstance(TYPE_REVIEW, lessonId);
    }

    public static BasePrepareFragment newSongInstance(int lessonId) {
        return newInstance(TYPE_SONG, lessonId);
    }

    public static BasePrepareFragment newFinishedInstance(int lessonId) {
        return newInstance(TYPE_FINISHED, lessonId);
    }

    /**
     * Both values go into the arguments bundle, so readArguments can restore them when the
     * fragment is recreated.
     */
    private static BasePrepareFragment newInstance(int type, int lessonId) {
        Bundle args = new Bundle();
        args.putInt("type", type);
        args.putInt("lessonId", lessonId);
        BasePrepareFragment fragment = new BasePrepareFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void onLoadData() {

    }

    @Override
    public boolean isLazyLoad() {
        return true;
    }

    public void onPageLoadChanged(boolean isLoading) {

    }

    @Override
    public void bindUI(View rootView) {
        super.bindUI(rootView);
        // The song adapter must exist before updateViewsForType, because the TYPE_FINISHED branch
        // calls setShowMore on it. readArguments must also run first so that type is set.
        songAdapter = new PrepareSongAdapter(songs);
        readArguments();
        updateViewsForType(type);
        binding.editEntry.setOnClickListener(this::onLessonTagClick);
        songAdapter.setOnItemClickListener(this);
        songAdapter.setOnItemChildClickListener(this);
        binding.rvSongs.setLayoutManager(new LinearLayoutManager(context));
        binding.rvSongs.setAdapter(songAdapter);
        binding.rvSongs.setNestedScrollingEnabled(false);
        picAdapter = new OneLinePicAdapter(null);
        // A four-column grid that never scrolls vertically on its own.
        binding.rvPics.setLayoutManager(new GridLayoutManager(context, 4) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        binding.rvPics.setAdapter(picAdapter);
        binding.rvPics.setNestedScrollingEnabled(false);
        binding.lessonInfoEntry.setOnClickListener(this::onLessonInfoClick);
        binding.useLastButton.setOnClickListener(this::onUseLastClick);
        binding.prepareButton.setOnClickListener(this::onPrepareClick);
        binding.bookButton.setOnClickListener(this::onBookClick);
        binding.editTimeButton.setOnClickListener(this::onTimeEditClick);
    }

    //点击课程标签
    private void onLessonTagClick(View v) {
        // This opens the same selector as onLessonInfoClick and showSelector, using the lesson
        // fields known at click time.
        PicSelectorLauncher.launch(context, lessonId, lessonUid, lessonSubjectId, binding.getRoot());
    }

    private void onLessonInfoClick(View v) {
        PicSelectorLauncher.launch(context, lessonId, lessonUid, lessonSubjectId, binding.getRoot());
    }

    private void onUseLastClick(View v) {
        // Passes the folder type last given to setPicFolderType, or 0 if it was never set.
        UseLastActivity.start(context, lessonId, lessonUid, picFolderType);
    }

    private void onPrepareClick(View v) {
        TimeEditor.open(lessonId, lessonId, lessonStartTime);
    }

    private void onBookClick(View v) {
        // The position stored by setSelectVisible goes in as the first argument.
        TimeEditor.open(selectPosition, lessonId, lessonStartTime);
    }

    private void onTimeEditClick(View v) {
        long currentTimeMillis = System.currentTimeMillis();
        // The time editor opens only while the lesson start is more than lockMinutes away. With 30
        // minutes the limit is 1,800,000 ms, so a start 40 minutes ahead (2,400,000 ms) opens it,
        // while 20 minutes ahead, or a start already past, shows the toast.
        boolean enable = lessonStartTime - currentTimeMillis > (lockMinutes * 60 * 1000);
        if (enable) {
            TimeEditor.open(lessonId, lessonId, lessonStartTime);
        } else {
            ToastUtils.show(APP.getContext(), getString(R.string.can_not_modify_time, lockMinutes));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The lesson is reloaded on each resume, but only while this fragment is not hidden.
        if (!isHidden()) {
            getPresenter().loadLesson(lessonId);
        }
    }


    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The position is recorded so onActivityResult knows which song the preview's deletions
        // apply to.
        clickedPosition = position;
        List<String> picList = songs.get(position).getPicList();
        // The preview opens at the first photo, hides delete for finished lessons, and is started
        // from this fragment so its result comes back to onActivityResult.
        me.iwf.photopicker.PhotoPreview.builder().setPhotos((ArrayList<String>) picList)
                .setPhotoIds(PicturePathHelper.getPicIds(songs.get(position).getPictureInfoList()))
                .setCurrentItem(0)
                .setShowDeleteButton(getType() != TYPE_FINISHED)
                .setTitle(songs.get(position).getSongName())
                .start(context, this);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (view.getId() == R.id.iv_more) {
            clickedPosition = position;
            String songName = songs.get(clickedPosition).getSongName();
            // Songs whose name starts with the last-use label always get the plain selector, even
            // when their folder type is 2. Other songs get the folder selector only when their
            // folder type is 2.
            if (songName != null && songName.startsWith(getString(R.string.last_use_label))) {
                PicSelectorLauncher.launch(context, binding.getRoot(), this);
            } else {
                if (songs.get(clickedPosition).getFolderType() == 2) {
                    PicSelectorLauncher.launchFolder(context, binding.getRoot(), this);
                } else {
                    PicSelectorLauncher.launch(context, binding.getRoot(), this);
                }
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // -1 is Activity.RESULT_OK. The size check skips results whose recorded position no longer
        // exists in the song list.
        if (resultCode == -1 && songs.size() > clickedPosition) {
            // Results with code 233 carry new photo paths. These are saved through the presenter
            // and also added to the local list at once.
            if (requestCode == 233) {
                ArrayList<String> picList = data.getStringArrayListExtra("SELECTED_PHOTOS");
                getPresenter().savePictures(picList, songs.get(clickedPosition), lessonId, lessonUid, lessonSubjectId);
                updatePicList(picList, false, clickedPosition);
            } else if (requestCode == 666) {
                ArrayList<Integer> deletePicIds = data.getIntegerArrayListExtra("DELETE_IDS");
                getPresenter().deletePictures(deletePicIds, lessonId, lessonUid, LessonTypeFormatter.toFolderCode(songs.get(clickedPosition).getFolderType()));
                updatePicList(data.getStringArrayListExtra("SELECTED_PHOTOS"), true, clickedPosition);
            }
        }
    }

    @Override
    public void onOptionSelected(String title, int position) {
        // The chosen option is matched by its label text. Delete asks for confirmation first, and
        // add opens a selector limited to 9 pictures.
        if (TextUtils.equals(title, PicSelectorLauncher.Labels.getDeleteLabel())) {
            confirmDeleteSong(clickedPosition);
        } else if (TextUtils.equals(title, PicSelectorLauncher.Labels.getAddLabel())) {
            PicSelectorLauncher.launchWithLimit(context, this, binding.getRoot(), 9, false);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_base_prepare;
    }

    public void onPageVisibilityChanged(boolean isVisible) {

    }

    private void readArguments() {
        Bundle args = getArguments();
        // Without arguments, type and lessonId keep their defaults of 0.
        if (args == null) return;
        if (args.containsKey("type")) {
            type = args.getInt("type");
        }
        if (args.containsKey("lessonId")) {
            lessonId = args.getInt("lessonId");
        }
    }

    private void updateViewsForType(int type) {
        // The root stays invisible with loading shown until setContentVisible(true) is called.
        // Each type then adjusts its sections, and TYPE_PREPARE only shows the picture area.
        setContentVisible(false);
        showLoading();
        switch (type) {
            case TYPE_PREPARE:
                setPicVisible(true);
                break;
            case TYPE_REVIEW:
                setEditVisible(false);
                applyPadding();
                break;
            case TYPE_SONG:
                setLessonVisible(false);
                setPlaceholderVisible(false);
                setSongListVisible(false);
                setSongRecyclerVisible(true);
                break;
            case TYPE_FINISHED:
                setEditVisible(false);
                setPicVisible(true);
                setEditEntryVisible(false);
                setBottomBarVisible(false);
                setTopVisible(false);
                songAdapter.setShowMore(false);
                break;
        }
    }

    /**
     * When adding, the new paths are appended to the song's pictures. When deleting, the given
     * list replaces them, and an empty or null list removes the song. For example, deleting both
     * of two photos drops that song. Either way the list is then rebound through setSongs.
     */
    private void updatePicList(List<String> picList, boolean isDelete, int position) {
        if (songs == null || songs.size() <= position) return;
        if (isDelete) {
            if (picList == null || picList.size() == 0) {
                songs.remove(position);
            } else {
                songs.get(position).setPicList(picList);
            }
        } else {
            songs.get(position).getPicList().addAll(picList);
        }
        setSongs(songs);
    }

    /**
     * The field takes the given list itself and the adapter is reset to it, so later changes to
     * that list are what updatePicList rebinds.
     */
    public void setSongs(List<Song> songs) {
        this.songs = songs;
        songAdapter.setNewData(this.songs);
    }

    private void confirmDeleteSong(int position) {
        // An out-of-range position shows no dialog.
        if (songs.size() > position) {
            SimpleDialogFragment.newInstance(getString(R.string.ensure_delete_this_song), "", getString(R.string.cancel), getString(R.string.delete))
                    .setOnConfirmClickListener(f -> deleteSong(position, f))
                    .setNegativeClickListener(DialogFragment::dismiss)
                    .show(getChildFragmentManager(), "deleteSong");
        }
    }

    /**
     * The dialog is dismissed before the presenter call, and the local song list is left unchanged
     * here.
     */
    private void deleteSong(int position, SimpleDialogFragment f) {
        Song song = songs.get(position);
        f.dismiss();
        getPresenter().deleteSong(lessonId, lessonUid, song.getSongId(), song.getFolderType());
    }

    public void showSelector() {
        // The context check skips the launch while the fragment has no context.
        if (context != null) {
            PicSelectorLauncher.launch(context, lessonId, lessonUid, lessonSubjectId, binding.getRoot());
        }
    }

    public void setPicFolderType(int picFolderType) {
        this.picFolderType = picFolderType;
    }

    public int getType() {
        return type;
    }

    public long getLessonStartTime() {
        return lessonStartTime;
    }

    public void setLeftButtonVisible(boolean visible) {
        binding.useLastButton.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setPlaceholderVisible(boolean visible) {
        binding.placeholder.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setBottomVisible(boolean visible) {
        binding.bottomLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setTopVisible(boolean visible) {
        binding.topLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setSubtitle(String subtitle) {
        // A null or empty subtitle is ignored, leaving the earlier text and visibility as they
        // were.
        if (TextUtils.isEmpty(subtitle)) return;
        this.subtitle = subtitle;
        binding.tvSubtitle.setVisibility(View.VISIBLE);
        binding.tvSubtitle.setText(subtitle);
    }

    public void setSongListVisible(boolean visible) {
        binding.songListLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setExtraVisible(boolean visible) {
        binding.extraLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setSongRecyclerVisible(boolean visible) {
        binding.rvSongs.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setEditEntryVisible(boolean visible) {
        binding.editEntry.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setRootVisible(boolean visible) {
        binding.getRoot().setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setLessonVisible(boolean visible) {
        // The divider line is toggled together with the lesson block.
        binding.lessonLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
        binding.lessonLine.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setBottomBarVisible(boolean visible) {
        binding.bottomBar.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void refreshLesson() {
        getPresenter().loadLesson(lessonId);
    }

    public void setContentVisible(boolean visible) {
        // INVISIBLE keeps the root's layout space while loading, whereas setRootVisible uses GONE
        // and removes it.
        binding.getRoot().setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    }

    public void setPicVisible(boolean visible) {
        binding.picLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setEditVisible(boolean visible) {
        binding.editTimeButton.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void bindLessonInfo(LessonPrepareAndLessonInfo info) {
        MonthLesBean.Lesson lessonInfo = info.getLessonInfo();
        this.lessonUid = lessonInfo.getLessonUid();
        // An empty uid is reported to Bugly as a caught exception, and binding still goes on.
        if (TextUtils.isEmpty(lessonUid)) {
            CrashReport.postCatchedException(new Throwable("getLessonPrepareAndLessonInfo 接口异常," + lessonInfo.toString()));
        }
        // The start time is parsed as epoch milliseconds, the same scale as
        // System.currentTimeMillis in onTimeEditClick. A null or non-numeric value throws
        // NumberFormatException.
        this.lessonStartTime = Long.parseLong(lessonInfo.getLesStartTime());
        lessonSubjectId = LessonTypeFormatter.parseSubjectId(lessonInfo.getLesName());
        binding.tvSubject.setText(lessonInfo.getLesSubject());
        LessonTypeFormatter.showLessonType(getContext(), binding.tvLessonType, lessonInfo.getLessonType());
        // The type label is hidden only for "regular-lesson" lessons.
        binding.tvLessonType.setVisibility(TextUtils.equals(lessonInfo.getLessonType(), "regular-lesson") ? View.GONE : View.VISIBLE);
        binding.tvTeacherName.setText(lessonInfo.getTeacherName());
        binding.tvCourseTime.setText(getString(R.string.course_time, DateFormatter.formatTime(lessonStartTime)));
        // Buttons are updated only when the host is a LessonDetailsActivity.
        if (getActivity() instanceof LessonDetailsActivity) {
            ((LessonDetailsActivity) getActivity()).setButtonsVisible(info.isHaveLessonReport());
        }
    }

    public void showPics(List<String> picUrls) {
        // An empty list leaves the grid in its earlier state instead of hiding it.
        if (picUrls.size() > 0) {
            binding.rvPics.setVisibility(View.VISIBLE);
            picAdapter.setNewData(picUrls);
        }
    }

    public void showTags(List<String> tagList) {
        // An empty list leaves the tag layout in its earlier state. Otherwise each tag is drawn as
        // a new rounded TextView.
        if (tagList.size() > 0) {
            binding.tagFlowLayout.setVisibility(View.VISIBLE);
            binding.tagFlowLayout.setAdapter(new TagAdapter<String>(tagList) {
                @Override
                public View getView(FlowLayout parent, int position, String s) {
                    TextView tv = new TextView(context);
                    tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f);
                    tv.setTextColor(getResources().getColor(R.color.color_666666));
                    tv.setText(s);
                    tv.setBackgroundResource(R.drawable.bg_round_rect_solid_eeeeee_4dp);
                    tv.setPadding(ClickUtils.dp(10), ClickUtils.dp(6), ClickUtils.dp(10), ClickUtils.dp(6));
                    return tv;
                }
            });
        }
    }

    public void setSelectVisible(boolean visible, int position) {
        // The position is kept even when the button is hidden, and onBookClick uses it later.
        this.selectPosition = position;
        binding.bookButton.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    private void applyPadding() {
        // This padding is applied only on the review page, through updateViewsForType.
        binding.placeholder.setPadding(0, DensityUtils.dp2px(APP.getContext(), 60f), 0, DensityUtils.dp2px(APP.getContext(), 80f));
    }
}
