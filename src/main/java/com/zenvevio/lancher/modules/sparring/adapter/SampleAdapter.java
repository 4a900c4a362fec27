/*
 * Binds sample entries into rows that show a drawable image and an optional button, and passes
 * button taps with the row's entity to the adapter's item click listener.
 */
package com.zenvevio.lancher.modules.sparring.adapter;

import android.content.Context;
import android.view.View;

import com.zenvevio.lancher.R;
import com.zenvevio.lancher.databinding.ItemSampleBinding;
import com.zenvevio.lancher.modules.sparring.model.SampleEntity;
import com.zenvevio.mvp.common.databinding.SimpleRecAdapter;

public class SampleAdapter extends SimpleRecAdapter<SampleEntity, ItemSampleBinding> {

    public SampleAdapter(Context context) {
        super(context);
    }

    @Override
    public void onBindItem(ItemSampleBinding binding, SampleEntity item) {
        super.onBindItem(binding, item);
        binding.ivSample.setImageResource(item.getDrawableId());
        // GONE is used instead of INVISIBLE, so a row without a button reserves no space for it.
        binding.btnSample.setVisibility(item.isShowBtn() ? View.VISIBLE : View.GONE);
        binding.btnSample.setOnClickListener((v) -> onItemButtonClick(item, v));
    }

    private void onItemButtonClick(SampleEntity item, View v) {
        // Taps are dropped when no listener is set.
        if (itemClickListener != null) {
            itemClickListener.onClick(v, item);
        }
    }

    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.item_sample;
    }
}
