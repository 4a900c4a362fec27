// Stand-in for CropImageView (com.cesards.android:cropimageview, not served): an ImageView that
// can show its picture fitted to its width from the top edge (CENTER_TOP).
package com.cesards.cropimageview;

import android.content.Context;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.widget.ImageView;

public class CropImageView extends ImageView {

    public enum CropType {
        /**
         * Only two crop types exist in this stub; the library also offers types anchored to the
         * left, right and bottom edges.
         */
        NONE, CENTER_TOP
    }

    private CropType cropType = CropType.NONE;

    public CropImageView(Context context) {
        super(context);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CropImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setCropType(CropType type) {
        cropType = type;
        if (type == CropType.NONE) {
            return;
        }
        setScaleType(ScaleType.MATRIX);
        requestLayout();
    }

    @Override
    protected boolean setFrame(int l, int t, int r, int b) {
        boolean changed = super.setFrame(l, t, r, b);
        if (cropType != CropType.NONE && getDrawable() != null && getDrawable().getIntrinsicWidth() > 0) {
            float scale = (float) (r - l) / getDrawable().getIntrinsicWidth();
            Matrix matrix = new Matrix();
            matrix.setScale(scale, scale);
            setImageMatrix(matrix);
        }
        return changed;
    }
}
