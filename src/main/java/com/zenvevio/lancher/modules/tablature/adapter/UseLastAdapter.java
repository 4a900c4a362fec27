/*
 * Shows each previously used song as a row with a role tag, a name and a four-column grid of its
 * pictures, and tracks which pictures are picked. Selection state lives in the PictureInfo objects
 * and in each item's select-all flag. Clicks on a check icon or on select-all change those flags,
 * call notifyDataSetChanged on this outer adapter so the rows rebind, and post an
 * UpdateSubmitEvent. Tapping a picture does not change selection; it posts a PreviewPictureEvent
 * carrying the row's paths, ids and selected indexes.
 */
package com.zenvevio.lancher.modules.tablature.adapter;

import android.annotation.SuppressLint;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenvevio.chat.library.util.DensityUtils;
import com.zenvevio.common.utils.EventBusUtils;
import com.zenvevio.lancher.R;
import com.zenvevio.lancher.helper.LessonTypeFormatter;
import com.zenvevio.lancher.helper.PicturePathHelper;
import com.zenvevio.lancher.modules.tablature.event.PreviewPictureEvent;
import com.zenvevio.lancher.modules.tablature.event.UpdateSubmitEvent;
import com.zenvevio.lancher.nethttp.bean.LastUsedItem;
import com.zenvevio.lancher.nethttp.bean.PictureInfo;
import com.zenvevio.lancher.utils.HighlightTextHelper;

import java.util.ArrayList;
import java.util.List;

public class UseLastAdapter extends BaseQuickAdapter<LastUsedItem, BaseViewHolder> {
    /**
     * SPAN_COUNT is the number of grid columns. SPAN_COUNT_SMALL is the number of rows kept when
     * the grid is capped, so the cap starts above 4 × 3 = 12 pictures.
     */
    private static final int SPAN_COUNT = 4;
    private static final int SPAN_COUNT_SMALL = 3;

    public UseLastAdapter(@Nullable List<LastUsedItem> data) {
        super(R.layout.item_use_last, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LastUsedItem item) {
        String tag = LessonTypeFormatter.getRoleLabel(mContext, item.getRole());
        String songName = item.getPianoRepertoireName();
        // Any role other than exactly "student", including null, counts as teacher. Teacher rows
        // show the tag and pass the name through HighlightTextHelper with it; student rows hide
        // the tag and show the plain name.
        boolean teacher = !TextUtils.equals("student", item.getRole());
        CharSequence songNameText = teacher ? HighlightTextHelper.highlight(tag, songName) : songName;
        helper.setText(R.id.tv_song_tag, tag);
        helper.setVisible(R.id.tv_song_tag, teacher);
        helper.setText(R.id.tv_song_name, songNameText);
        RecyclerView picList = (RecyclerView) helper.getView(R.id.rv_pic);
        // A fresh inner adapter is built on every bind, so after notifyDataSetChanged the grid
        // shows the current isSelected flags. Its child clicks come back here with this row's
        // holder and item captured.
        UseLastSelectPicAdapter picAdapter = new UseLastSelectPicAdapter(item.getPianoPictureInfoList());
        picAdapter.setOnItemChildClickListener(
                (adapter, view, position) -> onPicChildClick(helper, item, songName, adapter, view, position));
        picList.setAdapter(picAdapter);
        picList.setLayoutManager(new GridLayoutManager(mContext, SPAN_COUNT));
        picList.setNestedScrollingEnabled(true);
        setupPicList(item, picList);
        // The select-all text uses the main color while the flag is set and opaque grey otherwise.
        helper.setTextColor(R.id.tv_select_all, item.isSelectAll() ? mContext.getResources().getColor(R.color.bg_main) : 0xFF999999);
        helper.getView(R.id.tv_select_all).setOnClickListener(v -> onSelectAllClick(item, v));
    }

    private void onPicChildClick(BaseViewHolder helper, LastUsedItem item, String songName, BaseQuickAdapter adapter, View view, int position) {
        if (adapter instanceof UseLastSelectPicAdapter) {
            int id = view.getId();
            // The check icon toggles one picture. The picture itself opens a preview and leaves
            // selection as it is.
            if (id == R.id.iv_check) {
                togglePicSelection(item, position);
            } else if (id == R.id.iv_pic) {
                // The outer row position tells the preview which song it belongs to, while
                // position is the picture index inside that song.
                int layoutPosition = helper.getLayoutPosition();
                List<PictureInfo> pianoPictureInfoList = item.getPianoPictureInfoList();
                ArrayList<String> picPaths = PicturePathHelper.getPicPaths(pianoPictureInfoList);
                ArrayList<Integer> picIds = PicturePathHelper.getPicIds(pianoPictureInfoList);
                ArrayList<Integer> selected = getSelectedIndexes(pianoPictureInfoList);
                EventBusUtils.post(new PreviewPictureEvent(layoutPosition, picPaths, picIds, selected, position, songName));
            }
        }
    }

    private void onSelectAllClick(LastUsedItem item, View v) {
        toggleSelectAll(item);
    }

    @SuppressLint("ClickableViewAccessibility")
    private void setupPicList(LastUsedItem item, RecyclerView picList) {
        // Posted so the height is worked out after layout, when getWidth returns the real width
        // instead of zero.
        picList.post(() -> adjustPicListHeight(item, picList));
    }

    // With more than 12 pictures the grid is limited to three rows.
    private void adjustPicListHeight(LastUsedItem item, RecyclerView picList) {
        List<PictureInfo> pianoPictureInfoList = item.getPianoPictureInfoList();
        ViewGroup.LayoutParams layoutParams = picList.getLayoutParams();
        // For example, 13 pictures in an 800px-wide list give 800 / 4 * 3 = 600px plus 6dp, while
        // 12 or fewer wrap their content. The integer division runs before the multiply.
        if (pianoPictureInfoList.size() > SPAN_COUNT * SPAN_COUNT_SMALL) {
            int width = picList.getWidth();
            int gap = DensityUtils.dp2px(mContext, 6f);
            layoutParams.height = width / SPAN_COUNT * SPAN_COUNT_SMALL + gap;
        } else {
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        }
        picList.setLayoutParams(layoutParams);
        picList.invalidate();
    }

    /**
     * An empty picture list counts as all selected.
     */
    private boolean isAllSelected(LastUsedItem item) {
        for (PictureInfo info : item.getPianoPictureInfoList()) {
            if (!info.isSelected()) {
                return false;
            }
        }
        return true;
    }

    private void setAllSelected(LastUsedItem item, boolean isSelect) {
        item.setSelectAll(isSelect);
        for (PictureInfo info : item.getPianoPictureInfoList()) {
            info.setSelected(isSelect);
        }
    }

    /**
     * Deselecting any picture always clears select-all. Selecting one sets the flag only when that
     * completes the set, as when the last unselected picture of three is picked.
     */
    private void togglePicSelection(LastUsedItem item, int position) {
        PictureInfo info = item.getPianoPictureInfoList().get(position);
        if (info.isSelected()) {
            info.setSelected(false);
            item.setSelectAll(false);
        } else {
            info.setSelected(true);
            if (isAllSelected(item)) {
                item.setSelectAll(true);
            }
        }
        notifyDataSetChanged();
        EventBusUtils.post(new UpdateSubmitEvent());
    }

    private void toggleSelectAll(LastUsedItem item) {
        // Everything is cleared only when the flag and the pictures agree that all are selected.
        // If the flag is clear, or it is set while some picture is unselected, every picture is
        // selected.
        if (item.isSelectAll() && isAllSelected(item)) {
            setAllSelected(item, false);
        } else {
            setAllSelected(item, true);
        }
        notifyDataSetChanged();
        EventBusUtils.post(new UpdateSubmitEvent());
    }

    /**
     * Returns the indexes of selected pictures: flags [true, false, true] give [0, 2], and a null
     * list gives an empty list.
     */
    private ArrayList<Integer> getSelectedIndexes(List<PictureInfo> pianoPictureInfoList) {
        ArrayList<Integer> list = new ArrayList<>();
        if (pianoPictureInfoList != null) {
            for (int i = 0; i < pianoPictureInfoList.size(); i++) {
                if (pianoPictureInfoList.get(i).isSelected()) {
                    list.add(i);
                }
            }
        }
        return list;
    }
}
