// Stand-in for CropImageView (com.cesards.cropimageview, not served): an ImageView whose crop
// type picks the scale type; CENTER_TOP fills the width and shows the top of the picture.
package com.cesards.cropimageview;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

public class CropImageView extends ImageView {

    public enum CropType { NONE, CENTER_TOP }

    private CropType cropType = CropType.NONE;

    public CropImageView(Context context) {
        super(context);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCropType(CropType cropType) {
        this.cropType = cropType;
        if (cropType == CropType.CENTER_TOP) {
            setScaleType(ScaleType.MATRIX);
        }
        requestLayout();
    }

    @Override
    protected boolean setFrame(int l, int t, int r, int b) {
        boolean changed = super.setFrame(l, t, r, b);
        Drawable drawable = getDrawable();
        if (cropType == CropType.CENTER_TOP && drawable != null && drawable.getIntrinsicWidth() > 0) {
            float scale = (float) (r - l) / drawable.getIntrinsicWidth();
            Matrix matrix = new Matrix();
            matrix.setScale(scale, scale);
            setImageMatrix(matrix);
        }
        return changed;
    }
}
