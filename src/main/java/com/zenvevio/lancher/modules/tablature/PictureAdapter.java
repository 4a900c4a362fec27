/*
 * A draggable adapter for tablature items, where each item's own getItemType picks either the
 * upload "add" tile or a photo layout. Both kinds report taps through the one
 * OnPictureClickListener, passing the tapped ImageView, the item and its holder position. The
 * caller has to tell the add tile and photos apart by item type.
 */
package com.zenvevio.lancher.modules.tablature;

import android.content.Context;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.util.MultiTypeDelegate;
import com.zenvevio.chat.library.image.ImageLoader;
import com.zenvevio.lancher.R;

import java.util.List;

public class PictureAdapter extends BaseItemDraggableAdapter<TablatureItem, BaseViewHolder> {
    private Context mContext;
    private OnPictureClickListener clickListener;

    /**
     * A null listener, the default, means taps on either tile are ignored.
     */
    public interface OnPictureClickListener {
        void onPictureClick(View presenter, TablatureItem data, int position);
    }

    public void setOnPictureClickListener(OnPictureClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * These must match the values TablatureItem.getItemType returns; the constructor registers
     * each value to its own layout.
     */
    public static final int TYPE_ADD = 1;
    public static final int TYPE_PHOTO = 2;

    public PictureAdapter(Context context, int layoutResId, @Nullable List<TablatureItem> data) {
        super(layoutResId, data);
        mContext = context;
        //设置不同的条目样式
        setMultiTypeDelegate(new MultiTypeDelegate<TablatureItem>() {
            @Override
            protected int getItemType(TablatureItem tablatureItem) {
                return tablatureItem.getItemType();
            }
        });
        //设置对应的条目类型
        getMultiTypeDelegate().registerItemType(TYPE_ADD, R.layout.item_post_picture_add).registerItemType(TYPE_PHOTO, R.layout.item_post_picture_view);
    }

    @Override
    protected void convert(BaseViewHolder helper, TablatureItem item) {
        // Any type other than TYPE_ADD is bound as a photo, and the item's title is used as the
        // image source given to loadImage.
        if (item.getItemType() == TYPE_ADD) {
            ImageView imageViewAdd = helper.getView(R.id.imageViewAdd);
            ImageLoader.getInstance().loadResource(R.drawable.home_lesson_icon_upload, imageViewAdd);
            helper.setOnClickListener(R.id.imageViewAdd, v -> {
                if (clickListener != null) {
                    // The position is read when the tap happens, so it reflects the current holder
                    // position after drags.
                    clickListener.onPictureClick(imageViewAdd, item, helper.getPosition());
                }
            });
        } else {
            ImageView imageView = helper.getView(R.id.imageViewPhoto);
            ImageLoader.getInstance().loadImage(item.getTitle(), imageView);
            helper.setOnClickListener(R.id.imageViewPhoto, v -> {
                if (clickListener != null) {
                    clickListener.onPictureClick(imageView, item, helper.getPosition());
                }
            });
        }

    }
}
