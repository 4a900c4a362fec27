/*
 * Binds one row per practiced track with its name, teacher remark and a grid of that track's
 * pictures. Each bind gives the row's grid a new column layout and a new DetailPicAdapter. Tapping
 * a thumbnail opens a full-screen preview of all the track's pictures, starting at the tapped one.
 */
package com.zenvevio.lancher.modules.sparring;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.GridLayoutManager;

import com.zenvevio.lancher.R;
import com.zenvevio.lancher.common.GridSpacingItemDecoration;
import com.zenvevio.lancher.databinding.ItemDetailBinding;
import com.zenvevio.lancher.entities.sparring.ReportDetailBean;
import com.zenvevio.lancher.util.DeviceUtils;
import com.zenvevio.mvp.common.databinding.SimpleRecAdapter;

import java.util.ArrayList;

public class SparringDetailAdapter extends SimpleRecAdapter<ReportDetailBean.TrackListBean, ItemDetailBinding> {

    public SparringDetailAdapter(Context context) {
        super(context);
    }

    /**
     * Holds only the adapter of the most recently bound row, since each bind replaces it.
     */
    private DetailPicAdapter picAdapter;

    @Override
    protected int getLayoutIdForPosition(int position) {
        return R.layout.item_detail;
    }

    @Override

    public void onBind(ItemDetailBinding binding, ReportDetailBean.TrackListBean track) {
        super.onBind(binding, track);
        if (track == null) {
            return;
        }
        binding.name.setText(track.getName());
        binding.comment.setText(track.getRemark());

        // The column count comes from the device, and the spacing decoration below uses the same
        // count so the gaps line up with the columns.
        binding.recyclerView.setLayoutManager(new GridLayoutManager(context, DeviceUtils.getColumnCount(context)));

        // The spacing decoration is added only once per grid, so a recycled row keeps exactly one.
        if (binding.recyclerView.getItemDecorationCount() == 0) {
            binding.recyclerView.addItemDecoration(new GridSpacingItemDecoration(DeviceUtils.getColumnCount(context),
                    context.getResources().getDimensionPixelSize(R.dimen.x20),
                    context.getResources().getDimensionPixelSize(R.dimen.x20), false));
        }

        // A new adapter per bind keeps a recycled row from showing the previous track's pictures.
        picAdapter = new DetailPicAdapter(context);
        binding.recyclerView.setAdapter(picAdapter);
        picAdapter.setData(track.getImageUrls());
        // The preview needs the track's URL list to be an ArrayList and the adapter's context to
        // be an Activity, since both are cast here.
        picAdapter.setRecItemClick(new cn.droidlover.xrecyclerview.RecyclerItemCallback<String, DetailPicAdapter.ViewHolder>() {
            @Override
            public void onItemClick(int position, String data, int tag, DetailPicAdapter.ViewHolder holder) {
                super.onItemClick(position, data, tag, holder);
                // The delete button is hidden, so the preview can only be viewed.
                me.iwf.photopicker.PhotoPreview.builder()
                        .setPhotos((ArrayList<String>) track.getImageUrls())
                        .setCurrentItem(position)
                        .setShowDeleteButton(false)
                        .start((Activity) SparringDetailAdapter.this.context);
            }
        });
    }
}
