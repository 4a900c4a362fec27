/*
 * Lists the LastUsedItem groups loaded for lastLessonId and lets the user mark pictures in them,
 * then passes the marked picture ids to the presenter with lessonId and lessonUid. bindUI reads
 * the three ids from the launch intent, builds the list and asks the presenter to load. The
 * presenter hands results back through setLastUsedSong and setLastUsedItems. A PreviewPictureEvent
 * records which group is open and starts a selectable preview, and the preview's result rewrites
 * that group's selection flags. The submit button is enabled only while some picture in
 * lastUsedItems is selected.
 */
package com.zenvevio.lancher.modules.tablature.view;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.zenvevio.common.utils.LogUtils;
import com.zenvevio.lancher.R;
import com.zenvevio.lancher.base.ZmBaseActivity;
import com.zenvevio.lancher.databinding.ActivityUseLastBinding;
import com.zenvevio.lancher.modules.tablature.adapter.UseLastAdapter;
import com.zenvevio.lancher.modules.tablature.event.PreviewPictureEvent;
import com.zenvevio.lancher.modules.tablature.event.UpdateSubmitEvent;
import com.zenvevio.lancher.modules.tablature.presenter.UseLastPresenter;
import com.zenvevio.lancher.nethttp.bean.LastUsedItem;
import com.zenvevio.lancher.nethttp.bean.LastUsedSongBean;
import com.zenvevio.lancher.nethttp.bean.PictureInfo;

import java.util.ArrayList;
import java.util.List;

import me.iwf.photopicker.PhotoPreview;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class UseLastActivity extends ZmBaseActivity<ActivityUseLastBinding,UseLastPresenter> {
    private int lessonId;
    private String lessonUid;
    private int lastLessonId;
    private UseLastAdapter adapter;
    private LastUsedSongBean lastUsedSong;
    private List<LastUsedItem> lastUsedItems = new ArrayList<>();
    /**
     * Index into lastUsedItems of the group whose pictures are in the preview.
     * onPreviewPictureEvent writes it and onActivityResult reads it, so the event must come before
     * the result.
     */
    private int selectedPosition;

    /**
     * Stores the three values under the keys initData reads back. If a key is renamed on only one
     * side, the value falls back to 0 or null.
     */
    public static void start(Context context,int lessonId,String lessonUid,int lastLessonId) {
        Intent starter = new Intent(context, UseLastActivity.class);
        starter.putExtra("lessonId",lessonId);
        starter.putExtra("lessonUid",lessonUid);
        starter.putExtra("lastLessonId",lastLessonId);
        context.startActivity(starter);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_use_last;
    }

    @Override
    public int getTitleResId() {
        return 0;
    }

    @Override
    public UseLastPresenter createPresenter() {
        return new UseLastPresenter();
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    public boolean isTitleBarVisible() {
        return true;
    }

    @Override
    public void bindUI(View rootView) {
        super.bindUI(rootView);
        // initData must run first so lastLessonId is set before the load. initViews must create
        // the adapter before the presenter can call setLastUsedItems, which uses the adapter.
        initData();
        initViews();
        getPresenter().loadLastUsed(lastLessonId);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 666 is the request code of the picture preview
        if (resultCode == RESULT_OK && requestCode == 666) {
            ArrayList<Integer> selectedItems = data.getIntegerArrayListExtra("select_items");
            LogUtils.d(TAG,"selectedItems = " + selectedItems);
            // Drops a result whose group position no longer exists, for example position 3 after
            // the list was replaced by one with two groups.
            if (lastUsedItems == null || lastUsedItems.size() <= selectedPosition) {
                return;
            }
            LastUsedItem lastUsedItem = lastUsedItems.get(selectedPosition);
            List<PictureInfo> pianoPictureInfoList = lastUsedItem.getPianoPictureInfoList();
            // Every flag in the group is cleared first, so pictures missing from the returned
            // positions end up deselected. With four pictures and positions [0, 2], only pictures
            // 0 and 2 stay selected.
            for (PictureInfo pictureInfo : pianoPictureInfoList) {
                pictureInfo.setSelected(false);
            }
            if (selectedItems == null || selectedItems.size() == 0) {
                lastUsedItem.setSelectAll(false);
            } else {
                // selectAll is true only when every picture came back selected. A
                // partial selection clears the flag.
                lastUsedItem.setSelectAll(selectedItems.size() == pianoPictureInfoList.size());
                for (Integer pos : selectedItems) {
                    pianoPictureInfoList.get(pos).setSelected(true);
                }
            }

            // Redraws every row because any picture of the group may have changed, then recomputes
            // the button state.
            adapter.notifyDataSetChanged();
            setSubmitEnabled(hasSelection());
        }

    }

    public void setLastUsedSong(LastUsedSongBean lastUsedSong) {
        this.lastUsedSong = lastUsedSong;
    }

    /**
     * Stores the list that onActivityResult and hasSelection read, gives it to the adapter and
     * recomputes the button state. A list that arrives with pictures already selected enables
     * submit at once.
     */
    public void setLastUsedItems(List<LastUsedItem> lastUsedItems) {
        this.lastUsedItems = lastUsedItems;
        adapter.setNewData(this.lastUsedItems);

        setSubmitEnabled(hasSelection());
    }

    /**
     * Ignores the event's contents and recomputes the button state from the list, on the main
     * thread since it touches the view.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateSubmitBtnEvent(UpdateSubmitEvent event) {
        setSubmitEnabled(hasSelection());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPreviewPictureEvent(PreviewPictureEvent event) {
        // The group position is saved before the preview opens because the result reports only
        // picture positions, not the group they belong to.
        selectedPosition = event.getItemPosition();
        PhotoPreview.builder()
                .setPhotos(event.getPictureUrls())
                .setCurrentItem(event.getCurrentIndex())
                .setSelectedItems(event.getSelectedItems())
                .setPhotoIds(event.getPictureList())
                .setShowDeleteButton(false)
                .setTitle(event.getTitle())
                .setSelectable(true)
                .start(context);
    }

    private void initData() {
        lessonId = getIntent().getIntExtra("lessonId",0);
        lessonUid = getIntent().getStringExtra("lessonUid");
        lastLessonId = getIntent().getIntExtra("lastLessonId",0);
    }

    private void initViews() {
        binding.titleBar.titleText.setText(R.string.use_last);
        binding.titleBar.backButton.setOnClickListener(v -> onBackClick(v));
        adapter = new UseLastAdapter(lastUsedItems);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        binding.recyclerView.setAdapter(adapter);
        binding.submitButton.setOnClickListener(v -> onSubmitClick(v));
    }

    private void onBackClick(View v) {
        onBackPressed();
    }

    private void onSubmitClick(View v) {
        submitLessonSelection();
    }

    /**
     * Selection is read from the three lists in lastUsedSong, not from lastUsedItems. Picks reach
     * the presenter only if those lists hold the same PictureInfo objects that the screen marks.
     */
    private void submitLessonSelection() {
        List<Integer> sellerSelIds = collectSelectedIds(lastUsedSong.getSeller());
        List<Integer> studentSelIds = collectSelectedIds(lastUsedSong.getStudent());
        List<Integer> teacherSelIds = collectSelectedIds(lastUsedSong.getTeacher());
        getPresenter().useLast(lessonId,lessonUid,sellerSelIds,studentSelIds,teacherSelIds);
    }

    /**
     * Collects selected picture ids in group order, and a null or empty list gives an empty
     * result. For groups {5 selected, 6} and {9 selected} it returns [5, 9].
     */
    private List<Integer> collectSelectedIds(List<LastUsedItem> items) {
        List<Integer> ids = new ArrayList<>();
        if (items != null && items.size() != 0) {
            for (LastUsedItem parent : items) {
                List<PictureInfo> sons = parent.getPianoPictureInfoList();
                for (PictureInfo son : sons) {
                    if (son.isSelected()) {
                        ids.add(son.getId());
                    }
                }
            }
        }
        return ids;
    }

    /**
     * Returns at the first selected picture. An empty list returns false, which disables submit.
     */
    private boolean hasSelection() {
        for (LastUsedItem parent : lastUsedItems) {
            List<PictureInfo> sons = parent.getPianoPictureInfoList();
            for (PictureInfo son : sons) {
                if (son.isSelected()) {
                    return true;
                }
            }
        }
        return false;
    }

    private boolean isNoneSelected(List<PictureInfo> sons) {
        for (PictureInfo son : sons) {
            if (son.isSelected()) {
                return false;
            }
        }
        return true;
    }

    private List<PictureInfo> getSelectedPictures(List<PictureInfo> sons) {
        List<PictureInfo> selected = new ArrayList<>();
        if (sons != null && sons.size() != 0) {
            for (PictureInfo son : sons) {
                if (son.isSelected()) {
                    selected.add(son);
                }
            }

        }
        return selected;
    }

    /**
     * In the disabled state the background is a fixed ARGB literal instead of the bg_main colour.
     */
    private void setSubmitEnabled(boolean isEnable) {
        binding.submitButton.setEnabled(isEnable);
        binding.submitButton.setBackgroundColor(isEnable ? getResources().getColor(R.color.bg_main) : 0xffd6d7da);
    }

}
