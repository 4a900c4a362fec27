/*
 * Binds image URLs to thumbnail rows, loading each with a size suffix appended and drawing a
 * border only on the row at the selected position. setSelectedPosition rebinds every row so the
 * old border disappears.
 */
package me.iwf.photopicker.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenvevio.chat.library.image.loader.ImageLoader;
import com.zenvevio.chat.library.dependence.image.ImageUrlSuffix;

import java.util.List;

import me.iwf.photopicker.R;
import me.iwf.photopicker.utils.ImageLoadUtils;

public class ThumbnailAdapter extends BaseQuickAdapter<String, BaseViewHolder>{

    private int selectedPosition = 0;

    public ThumbnailAdapter(@Nullable List<String> data) {
        super(R.layout.__picker_item_thumbnail, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {


        String bigUrl = item + ImageUrlSuffix.getSuffix();
        boolean canLoadImage = ImageLoadUtils.canLoadImage(mContext);

        ImageView imageView = helper.getView(R.id.thumbnail);
        int position = helper.getLayoutPosition();

        // Registers the thumbnail as a child click target, so taps go to the adapter's item child
        // click listener instead of being handled here.
        helper.addOnClickListener(R.id.thumbnail);

        // When loading is not allowed nothing is set on the view, so a recycled row keeps its
        // previous image.
        if (canLoadImage) {
            ImageLoader.getInstance().load(mContext,bigUrl,imageView , R.drawable.__picker_ic_photo_black_48dp, R.drawable.__picker_ic_broken_image_black_48dp);
        }


        helper.setVisible(R.id.border, position == selectedPosition);

    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    /**
     * A value that matches no bound position, such as -1, leaves every border hidden.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        this.notifyDataSetChanged();
    }

}
