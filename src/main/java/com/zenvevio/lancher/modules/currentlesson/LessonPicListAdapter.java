/*
 * Shows a row of courseware items, each drawn as a circle image whose drawable marks whether that
 * item is the one currently selected. Rows are inflated from item_lesson_pic_list. The selection
 * flag is set on each TablatureBean before the data is handed to the adapter, so binding only
 * reads it.
 */
package com.zenvevio.lancher.modules.currentlesson;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;

import com.zenvevio.chat.library.widgets.recyclerview.BaseRecyclerAdapter;
import com.zenvevio.chat.library.widgets.recyclerview.BaseViewHolder;
import com.zenvevio.lancher.R;
import com.zenvevio.lancher.entities.tablature.TablatureBean;

import java.util.List;

/**
 * The list may start as null; LessonPicListFragment creates the adapter with null and supplies
 * data later through setData.
 */
public class LessonPicListAdapter extends BaseRecyclerAdapter<TablatureBean> {

    private Context context;

    public LessonPicListAdapter(final Context context, List<TablatureBean> list) {
        super(context, list);
        this.context = context;
    }

    @Override
    public BaseViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    public ListHolder createHolder(final ViewGroup parent, int viewType) {
        View view;
        view = LayoutInflater.from(context).inflate(R.layout.item_lesson_pic_list, parent, false);
        return new ListHolder(view);
    }

    @Override
    public void onBindHolder(BaseViewHolder holder, int position, final TablatureBean item) {
        final ListHolder h = (ListHolder) holder;

        // Only the item's select flag decides the drawable. Both branches set an image, so a
        // recycled row never keeps the previous item's state.
        if (item.isSelect()) {
            h.ivList.setImageResource(R.drawable.circle_ff5455);
        } else {
            h.ivList.setImageResource(R.drawable.circle_555055);
        }

    }

    static class ListHolder extends BaseViewHolder {
        @BindView(R.id.iv_list)
        ImageView ivList;


        ListHolder(View view) {
            super(view);
        }
    }


}
