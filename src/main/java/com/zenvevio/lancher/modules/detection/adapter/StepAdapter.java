/*
 * Shows each Step as a list row. The step and any non-null click and action listeners are handed
 * to the row's data binding as variables. Then the step number, title, content and image are
 * written into the views directly. A listener that is null is not bound, so the binding keeps
 * whatever value it already held for that variable.
 */
package com.zenvevio.lancher.modules.detection.adapter;

import android.content.Context;

import com.zenvevio.chat.library.image.loader.ImageLoader;
import com.zenvevio.lancher.R;
import com.zenvevio.lancher.databinding.ItemMusicDetectionBinding;
import com.zenvevio.lancher.modules.detection.model.Step;
import com.zenvevio.mvp.common.databinding.SimpleRecAdapter;
import com.zenvevio.mvp.common.databinding.SimpleViewHolder;

public class StepAdapter extends SimpleRecAdapter<Step, ItemMusicDetectionBinding>{

    public StepAdapter(Context context) {
        super(context);
    }

    @Override
    public void onBindViewHolder(SimpleViewHolder<ItemMusicDetectionBinding> holder, int position) {
        Step step = getItem(position);
        holder.binding.setVariable(3, step);

        if (itemClickListener != null) {
            holder.binding.setVariable(2, itemClickListener);
        }
        // The guard tests actionListener, and actionListener is what gets bound to slot 1.
        if (actionListener != null) {
            holder.binding.setVariable(1, actionListener);
        }
        bindStep(holder.getBinding(), step, position);

        // Forces the binding to apply its variables now, inside this bind call, rather than on the
        // next frame, so a recycled row does not briefly show the previous step's bound values.
        holder.binding.executePendingBindings();
    }

    private void bindStep(ItemMusicDetectionBinding binding, Step step, int position){
        // The label is one-based: position 0 reads "step 1" and position 2 reads "step 3".
        binding.stepIndex.setText("step "+(position+1));
        binding.title.setText(step.getTitle());
        binding.content.setText(step.getContent());
        ImageLoader.getInstance().load(step.getUrl(),binding.image);
    }

    @Override
    protected int getLayoutId(int position) {
        return R.layout.item_music_detection;
    }
}
