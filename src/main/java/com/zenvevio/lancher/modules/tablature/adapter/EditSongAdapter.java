/*
 * Renders an editable list of songs; each row has a name field and a nested, draggable grid of
 * picture paths whose final entry is the "item_add" tile. Name edits are written straight into the
 * Song and announced with SongNameChangedEvent. Grid taps post ImageSelectorEvent or
 * ImagePreviewEvent instead of acting here. After a drag, the picture list is rebuilt so
 * "item_add" is last again and stored back into the Song. Grid height and the hint icon's margin
 * are set in posted runnables because both depend on the grid's measured width.
 */
package com.zenvevio.lancher.modules.tablature.adapter;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.callback.ItemDragAndSwipeCallback;
import com.chad.library.adapter.base.listener.OnItemDragListener;
import com.zenvevio.chat.library.util.DensityUtil;
import com.zenvevio.common.utils.EventBusUtil;
import com.zenvevio.lancher.R;
import com.zenvevio.lancher.modules.tablature.event.ImageSelectorEvent;
import com.zenvevio.lancher.modules.tablature.event.ImagePreviewEvent;
import com.zenvevio.lancher.modules.tablature.event.SongNameChangedEvent;
import com.zenvevio.lancher.modules.tablature.model.Song;
import com.zenvevio.lancher.widgets.ZmRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class EditSongAdapter extends BaseQuickAdapter<Song, BaseViewHolder> {

    /**
     * SPAN_COUNT is the number of grid columns; SMALL_SPAN is the number of rows shown before the
     * grid's height is capped.
     */
    public static final int SPAN_COUNT = 4;
    public static final int SMALL_SPAN = 3;

    public EditSongAdapter(@Nullable List<Song> data) {
        super(R.layout.item_song, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Song item) {
        // Captured once per bind; it drives the tips row and the add-song button, and it is passed
        // into picture events as the song's index.
        final int position = helper.getLayoutPosition();
        helper.setGone(R.id.tv_tips, position == 0);//顶部添加提示
        final EditText etSongName = helper.getView(R.id.et_song_name);

        //移除原有的监听器，修复历史数据重用问题
        if (etSongName.getTag() instanceof TextWatcher) {
            etSongName.removeTextChangedListener((TextWatcher) etSongName.getTag());
        }

        // The new watcher is added only after setText, so loading the stored name neither fires
        // afterTextChanged nor posts a SongNameChangedEvent.
        etSongName.setText(item.getSongName());
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                item.setSongName(s.toString());
                helper.setGone(R.id.iv_reset, s.toString().length() != 0);
                // The add-song button is enabled only for a non-empty name and a picture list with
                // more than one entry; a list holding only the add tile has size 1 and keeps the
                // button disabled.
                setAddSongButtonState(helper.getView(R.id.tv_add_song), !TextUtils.isEmpty(s) && item.getPicList().size() > 1);
                EventBusUtil.post(new SongNameChangedEvent());
            }
        };
        etSongName.addTextChangedListener(watcher);
        etSongName.setTag(watcher);//保存监听器，用于后续移除
        etSongName.setOnFocusChangeListener((v, hasFocus) -> {
            updateResetVisibility(helper, etSongName, v, hasFocus);
        });
        helper.addOnClickListener(R.id.iv_reset);
        // The reset icon starts hidden on every bind; only focus or typing can show it again.
        helper.setGone(R.id.iv_reset, false);
        ZmRecyclerView rv_pic = helper.getView(R.id.rv_pic);
        // The Song's own picture list is handed to a fresh PicAdapter on each bind, so drags
        // reorder that list in place.
        PicAdapter picAdapter = new PicAdapter(item.getPicList());
        picAdapter.setOnItemChildClickListener((adapter, view, position1) -> {
            // position is the song row and position1 is the picture's index inside the grid.
            onPicChildClick(position, item, adapter, view, position1);
        });

        rv_pic.setAdapter(picAdapter);
        rv_pic.setLayoutManager(new GridLayoutManager(mContext, SPAN_COUNT));
        rv_pic.setNestedScrollingEnabled(true);
        //设置最大高度
        postPicListHeight(item, rv_pic);

        ItemDragAndSwipeCallback itemDragAndSwipeCallback = new ItemDragAndSwipeCallback(picAdapter);
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(itemDragAndSwipeCallback);
        itemTouchHelper.attachToRecyclerView(rv_pic);

        picAdapter.enableDragItem(itemTouchHelper, R.id.iv_pic, true);

        picAdapter.setOnItemDragListener(new OnItemDragListener() {
            @Override
            public void onItemDragStart(RecyclerView.ViewHolder viewHolder, int pos) {
                rv_pic.setDragging(true);//拖拽全过程，设置成可拖拽
            }

            @Override
            public void onItemDragEnd(RecyclerView.ViewHolder viewHolder, int pos) {
                List<String> data = picAdapter.getData();
                //拖拽结束后确保添加图片的按钮放在数据的最后
                if (!TextUtils.equals("item_add", data.get(data.size() - 1))) {
                    // Example: after a drag leaves [a, item_add, b], the tile is removed and
                    // appended again, giving [a, b, item_add]; both the Song and the adapter then
                    // hold this new list.
                    data.remove("item_add");
                    List<String> picLists = new ArrayList<>(data);
                    picLists.add("item_add");
                    item.setPicList(picLists);
                    picAdapter.setNewData(picLists);
                    picAdapter.notifyDataSetChanged();
                } else {
                    // The tile is already last, so the reordered list is stored back into the Song
                    // unchanged.
                    item.setPicList(data);
                }
                rv_pic.setDragging(false);
            }

            @Override
            public void onItemDragMoving(RecyclerView.ViewHolder source, int from, RecyclerView.ViewHolder target, int to) {
            }
        });
        // The "add picture" hint and its triangle appear only when the list holds just the add
        // tile, that is, size 1.
        helper.setGone(R.id.iv_add_pic_for_a_song_title_triangle, item.getPicList().size() == 1);
        helper.setGone(R.id.tv_add_pic_for_a_song_title, item.getPicList().size() == 1);
        postAddIconMargin(helper.getView(R.id.iv_add_pic_for_a_song_title_triangle), rv_pic);
        helper.setGone(R.id.divide, item.getPicList().size() > 1);
        // The delete icon shows only while more than one song exists, so the last remaining song
        // cannot be removed from this row.
        helper.setVisible(R.id.iv_delete, getItemCount() > 1);//只有多于1条的情况下显示删除
        helper.addOnClickListener(R.id.iv_delete);
        helper.setGone(R.id.tv_add_song, position == getItemCount() - 1);//添加歌曲按钮，只在最后一条数据的底部显示
        helper.addOnClickListener(R.id.tv_add_song);
        // This runs on bind with the same rule the watcher applies on edit, so the button state is
        // correct before any typing.
        setAddSongButtonState(helper.getView(R.id.tv_add_song), !TextUtils.isEmpty(item.getSongName()) && item.getPicList().size() > 1);//设置添加按钮的状态
    }

    /**
     * 输入框有焦点且有内容时显示重置按钮
     */
    private static void updateResetVisibility(BaseViewHolder helper, EditText etSongName, View v, boolean hasFocus) {
        // Losing focus always hides the icon; with focus it shows only while the field has text.
        helper.setGone(R.id.iv_reset, hasFocus && etSongName.getText().toString().length() != 0);
    }

    /**
     * 添加、查看 图片的点击事件回调
     */
    private static void onPicChildClick(int position, Song item, BaseQuickAdapter adapter, View view, int position1) {
        if (adapter instanceof PicAdapter) {
            List<String> picLists = ((PicAdapter) adapter).getData();
            switch (view.getId()) {
                case R.id.iv_add://添加
                    // The second argument takes one off for the add tile; with [a, b, item_add] it
                    // is 2.
                    EventBusUtil.post(new ImageSelectorEvent(position, item.getPicList().size() - 1, 9));
                    break;
                case R.id.iv_pic://查看大图
                    // position1 indexes into the adapter's current list, which includes the
                    // trailing add tile.
                    EventBusUtil.post(new ImagePreviewEvent(picLists, position1, true, position, item.getSongName()));
                    break;
            }

        }
    }

    /**
     * Pic区域最大高度，显示3行，四列
     */
    @SuppressLint("ClickableViewAccessibility")
    private void postPicListHeight(Song item, RecyclerView rv_pic) {
        // Posted so the grid has been laid out and getWidth returns its real width instead of 0.
        rv_pic.post(() -> {
            updatePicListHeight(item, rv_pic);
        });
    }

    private void updatePicListHeight(Song item, RecyclerView rv_pic) {
        List<String> picLists = item.getPicList();
        ViewGroup.LayoutParams layoutParams = rv_pic.getLayoutParams();
        // The grid is capped when it has more than 12 entries (4 columns times 3 rows). With a
        // width of 800 px, the height becomes 200 * 3 plus 6 dp in pixels.
        if (picLists.size() > SPAN_COUNT * SMALL_SPAN) {
            int picWidth = rv_pic.getWidth();
            int frontPad = DensityUtil.dip2px(mContext, 6);
            int smallPicWidth = picWidth / SPAN_COUNT;
            layoutParams.height = smallPicWidth * SMALL_SPAN + frontPad;
        } else {
            // With 12 entries or fewer, the grid wraps its content.
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            //其他情况直接适应内容
        }
        rv_pic.setLayoutParams(layoutParams);
        rv_pic.invalidate();
    }

    /**
     * 适当的调整“+添加” Icon位置
     */
    private void postAddIconMargin(View iv_add_pic_for_a_song_title_triangle, RecyclerView rv_pic) {
        // The 100 ms delay gives the grid time to be measured before its width is read.
        rv_pic.postDelayed(() -> {
            updateAddIconMargin(iv_add_pic_for_a_song_title_triangle, rv_pic);
        }, 100);

    }

    private void updateAddIconMargin(View addIcon, RecyclerView rv_pic) {
        int lp10 = DensityUtil.dip2px(mContext, 20);
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) addIcon.getLayoutParams();
        // Example: a grid 800 px wide gives a left margin of 200 px plus lp10.
        layoutParams.leftMargin = rv_pic.getWidth() / SPAN_COUNT + lp10;
        addIcon.setLayoutParams(layoutParams);
        addIcon.invalidate();
    }

    /**
     * 添加歌曲按钮，可用与不可用状态，颜色处理
     */
    private void setAddSongButtonState(TextView addSongButton, boolean validation) {
        Drawable drawableLeft = addSongButton.getResources().getDrawable(validation ? R.mipmap.upload_icon_add_red : R.mipmap.upload_icon_add);
        int textColor = validation ? Color.parseColor("#FE576A") : Color.LTGRAY;
        addSongButton.setCompoundDrawablesWithIntrinsicBounds(drawableLeft, null, null, null);
        addSongButton.setTextColor(textColor);
        // Clickability follows validation, so taps on a disabled button are not delivered.
        addSongButton.setClickable(validation);
    }
}
