/*
 * Declares the operations an image backend must offer. Each one loads a URL string, a File or a
 * resource id into an ImageView. Variants add placeholders, error images, target sizes, Glide
 * RequestOptions, clearing the view first, and shaped results: a circle, a ringed circle, rounded
 * corners or separate corners. Three methods take a Context to set the backend up, and the
 * interface sets no order among them.
 */
package com.zenvevio.chat.library.image;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.request.RequestOptions;

import java.io.File;

/**
 * The image library behind ImageLoader; ImageLoader forwards every call here.
 */
public interface ImageLoaderDelegate {

    void loadWithPlaceholder(String img, int placeholder, ImageView imageView);

    void loadWithOptions(String img, RequestOptions options, ImageView imageView);

    void loadWithContext(Context context, String img, int placeholder, ImageView imageView);

    void loadWithSize(String img, int width, int height, int placeholder, ImageView imageView);

    void loadImage(String img, ImageView imageView);

    void loadFile(File file, ImageView imageView);

    void loadResource(int resourceId, ImageView imageView);

    void loadPlaceholderOnly(String img, int placeholder, ImageView imageView);

    void loadResourceOnly(int resourceId, ImageView imageView);

    void loadResourceWithSize(int resourceId, ImageView imageView, int size);

    void loadImageOnly(String img, ImageView imageView);

    void preloadWithPlaceholder(String img, int placeholder, ImageView imageView);

    void clearAndLoadImage(String url, ImageView imageView);

    void clearAndLoadResource(int resourceId, ImageView imageView);

    void loadWithSizeAndPlaceholder(String img, int width, int height, ImageView imageView);

    void clearAndLoadWithPlaceholder(String url, int placeholder, ImageView imageView);

    void clearAndLoadResourceWithSize(int resourceId, int size, ImageView imageView);

    void loadWithError(Context context, String url, ImageView imageView, int placeholder, int error);

    void loadFileRounded(File file, int error, int radiusDp, ImageView imageView);

    void loadRounded(String url, int placeholder, int radiusDp, ImageView imageView);

    void loadWithScale(String url, int placeholder, ImageView imageView, boolean centerCrop);

    /**
     * The four corner radii come in the same clockwise order from top left as
     * CornersTransformation's constructor takes them.
     */
    void loadWithCorners(String url, int placeholder, ImageView imageView,
                         int topLeft, int topRight, int bottomRight, int bottomLeft);

    void loadCircle(String url, int placeholder, ImageView imageView);

    /**
     * The width is named in dp, while CircleBorderTransformation takes its border width in px, so
     * handing it to that class needs a conversion such as DensityUtils.dp2px.
     */
    void loadCircleWithBorder(String url, int placeholder, ImageView imageView, float borderWidthDp, int borderColor);

    void initialize(Context context);

    void configure(Context context);

    void initializeWithSize(Context context, int size);
}
