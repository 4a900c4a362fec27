/*
 * Returns the RGB color at a fractional position along a list of colors treated as evenly spaced
 * stops. Each channel is interpolated linearly between the two stops on either side of the
 * position.
 */
package com.zenvevio.lancher.widgets.progress;

import android.graphics.Color;

import java.lang.reflect.Array;

/**
 * 渐变色计算方式
 */
public class GradientColorUtil {

    /**
     * 给定一个位置(0.0-1.0)返回一个对应的颜色
     *
     * @param position 位置(0-1)
     * @param colors   线性渐变色数组
     */
    public static int interpolateColor(float position, int[] colors) {
        int[] shape = new int[]{colors.length, 3};
        float[][] rgbMatrix = (float[][]) Array.newInstance(float.class, shape);

        for (int i = 0; i < colors.length; i++) {
            // Only red, green and blue are taken out. Alpha is dropped, and Color.rgb always
            // returns an opaque color.
            rgbMatrix[i][0] = (colors[i] & 0xff0000) >> 16;//r
            rgbMatrix[i][1] = (colors[i] & 0xff00) >> 8;//g
            rgbMatrix[i][2] = (colors[i] & 0xff);//b
        }

        float[] result = new float[3];

        for (int k = 0; k < 3; k++) {
            for (int i = 0; i < rgbMatrix.length; i++) {
                // 计算当前position所在的区
                if (rgbMatrix.length == 1 || position == i / (rgbMatrix.length - 1f)) {
                    // A position exactly on a stop, or a one-color list, takes that stop's
                    // channels unchanged.
                    result = rgbMatrix[i];
                } else if (position > i / (rgbMatrix.length - 1f) &&
                        position < (i + 1) / (float) (rgbMatrix.length - 1)) {
                    // With three colors and position 0.75, stop 1 covers 0.5 to 1. The local
                    // fraction is (0.75 - 0.5) * 2 = 0.5, so the channel lands halfway between
                    // stops 1 and 2.
                    result[k] = rgbMatrix[i][k] - (rgbMatrix[i][k] - rgbMatrix[i + 1][k])
                            * (position - i / (rgbMatrix.length - 1f))
                            * (rgbMatrix.length - 1f);
                }
            }
        }
        // A position outside 0 to 1, or an empty array, matches no branch and leaves result at
        // zero, which gives black.
        return Color.rgb((int) result[0], (int) result[1], (int) result[2]);
    }
}
