/*
 * Carries out each ImageLoaderDelegate call as one Glide request. Each picks a request manager
 * (from the view, or from a Context in loadWithContext and loadWithError), loads the source,
 * applies RequestOptions and targets the ImageView. Loading into a view replaces the earlier
 * request on it; the clearAndLoad methods also clear it explicitly first. The setup methods act on
 * Glide's process-wide instance, and initializeWithSize must run before initialize, configure or
 * any load to have an effect.
 */
package com.zenvevio.chat.library.image;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.MemoryCategory;
import com.bumptech.glide.load.engine.cache.LruResourceCache;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;
import com.zenvevio.chat.library.image.transform.CircleBorderTransformation;
import com.zenvevio.chat.library.image.transform.CornersTransformation;
import com.zenvevio.chat.library.image.transform.RoundedCornersTransformation;

import java.io.File;

/**
 * ImageLoaderDelegate on Glide. Requests are tied to the ImageView, so they stop with the view's
 * window.
 */
public class GlideImageLoader implements ImageLoaderDelegate {

    @Override
    public void loadWithPlaceholder(String img, int placeholder, ImageView imageView) {
        // The same drawable is used for placeholder and error, so a failed load looks like one
        // still in progress.
        Glide.with(imageView).load(img)
                .apply(new RequestOptions().placeholder(placeholder).error(placeholder))
                .into(imageView);
    }

    @Override
    public void loadWithOptions(String img, RequestOptions options, ImageView imageView) {
        Glide.with(imageView).load(img).apply(options).into(imageView);
    }

    @Override
    public void loadWithContext(Context context, String img, int placeholder, ImageView imageView) {
        // Tied to the context's lifecycle rather than the view's; with an Activity, the request
        // pauses and stops along with it.
        Glide.with(context).load(img)
                .apply(new RequestOptions().placeholder(placeholder).error(placeholder))
                .into(imageView);
    }

    @Override
    public void loadWithSize(String img, int width, int height, int placeholder, ImageView imageView) {
        // Decodes at the given pixel size instead of the view's; for example, 200 by 200 decodes a
        // 1000 by 1000 picture at 200 by 200.
        Glide.with(imageView).load(img)
                .apply(new RequestOptions().override(width, height).placeholder(placeholder).error(placeholder))
                .into(imageView);
    }

    @Override
    public void loadImage(String img, ImageView imageView) {
        Glide.with(imageView).load(img).into(imageView);
    }

    @Override
    public void loadFile(File file, ImageView imageView) {
        Glide.with(imageView).load(file).into(imageView);
    }

    @Override
    public void loadResource(int resourceId, ImageView imageView) {
        Glide.with(imageView).load(resourceId).into(imageView);
    }

    /** The placeholder shows while loading only; a failed load leaves the view empty. */
    @Override
    public void loadPlaceholderOnly(String img, int placeholder, ImageView imageView) {
        Glide.with(imageView).load(img).apply(new RequestOptions().placeholder(placeholder)).into(imageView);
    }

    /** Without the memory cache, so a resource changed at run time is decoded again. */
    @Override
    public void loadResourceOnly(int resourceId, ImageView imageView) {
        Glide.with(imageView).load(resourceId).apply(new RequestOptions().skipMemoryCache(true)).into(imageView);
    }

    @Override
    public void loadResourceWithSize(int resourceId, ImageView imageView, int size) {
        // A single size applies to both width and height.
        Glide.with(imageView).load(resourceId).apply(new RequestOptions().override(size)).into(imageView);
    }

    /** No placeholder and no cross-fade: the picture appears at once when it is ready. */
    @Override
    public void loadImageOnly(String img, ImageView imageView) {
        Glide.with(imageView).load(img).apply(new RequestOptions().dontAnimate()).into(imageView);
    }

    @Override
    public void preloadWithPlaceholder(String img, int placeholder, ImageView imageView) {
        // dontAnimate drops the cross-fade from placeholder to picture, so the picture replaces it
        // at once.
        Glide.with(imageView).load(img)
                .apply(new RequestOptions().placeholder(placeholder).error(placeholder).dontAnimate())
                .into(imageView);
    }

    @Override
    public void clearAndLoadImage(String url, ImageView imageView) {
        // Clearing cancels the old request and releases its picture before the new load starts, so
        // the old image is not shown meanwhile.
        Glide.with(imageView).clear(imageView);
        Glide.with(imageView).load(url).into(imageView);
    }

    @Override
    public void clearAndLoadResource(int resourceId, ImageView imageView) {
        Glide.with(imageView).clear(imageView);
        Glide.with(imageView).load(resourceId).into(imageView);
    }

    @Override
    public void loadWithSizeAndPlaceholder(String img, int width, int height, ImageView imageView) {
        // Sets only the decode size: the view shows nothing until the picture arrives and stays
        // empty if the load fails.
        Glide.with(imageView).load(img).apply(new RequestOptions().override(width, height)).into(imageView);
    }

    @Override
    public void clearAndLoadWithPlaceholder(String url, int placeholder, ImageView imageView) {
        Glide.with(imageView).clear(imageView);
        // Delegating keeps the placeholder and error handling the same as loadWithPlaceholder.
        loadWithPlaceholder(url, placeholder, imageView);
    }

    @Override
    public void clearAndLoadResourceWithSize(int resourceId, int size, ImageView imageView) {
        Glide.with(imageView).clear(imageView);
        // The argument order differs between the two methods: size comes before imageView here but
        // after it in loadResourceWithSize.
        loadResourceWithSize(resourceId, imageView, size);
    }

    @Override
    public void loadWithError(Context context, String url, ImageView imageView, int placeholder, int error) {
        // Unlike the other loaders, a failed load shows its own error drawable instead of the
        // placeholder.
        Glide.with(context).load(url)
                .apply(new RequestOptions().placeholder(placeholder).error(error))
                .into(imageView);
    }

    @Override
    public void loadFileRounded(File file, int error, int radiusDp, ImageView imageView) {
        // transforms applies its steps in order. CenterCrop first fills the target size, then the
        // corners of the cropped picture are rounded; the other way round, the rounded corners
        // would be cropped off.
        Glide.with(imageView).load(file)
                .apply(new RequestOptions().error(error)
                        .transforms(new CenterCrop(), new RoundedCornersTransformation(radiusDp)))
                .into(imageView);
    }

    @Override
    public void loadRounded(String url, int placeholder, int radiusDp, ImageView imageView) {
        // The same crop-then-round order as loadFileRounded, with the placeholder also used on
        // error.
        Glide.with(imageView).load(url)
                .apply(new RequestOptions().placeholder(placeholder).error(placeholder)
                        .transforms(new CenterCrop(), new RoundedCornersTransformation(radiusDp)))
                .into(imageView);
    }

    @Override
    public void loadWithScale(String url, int placeholder, ImageView imageView, boolean centerCrop) {
        RequestOptions options = new RequestOptions().placeholder(placeholder).error(placeholder);
        // centerCrop fills the view and cuts off the overflowing edges; fitCenter shows the whole
        // picture inside the view.
        Glide.with(imageView).load(url)
                .apply(centerCrop ? options.centerCrop() : options.fitCenter())
                .into(imageView);
    }

    @Override
    public void loadWithCorners(String url, int placeholder, ImageView imageView,
                                int topLeft, int topRight, int bottomRight, int bottomLeft) {
        // The four radii go clockwise, starting at the top left.
        Glide.with(imageView).load(url)
                .apply(new RequestOptions().placeholder(placeholder).error(placeholder)
                        .transforms(new CenterCrop(),
                                new CornersTransformation(topLeft, topRight, bottomRight, bottomLeft)))
                .into(imageView);
    }

    @Override
    public void loadCircle(String url, int placeholder, ImageView imageView) {
        // circleCropTransform starts the options with a circular crop, and the placeholder and
        // error drawables are added to it.
        Glide.with(imageView).load(url)
                .apply(RequestOptions.circleCropTransform().placeholder(placeholder).error(placeholder))
                .into(imageView);
    }

    @Override
    public void loadCircleWithBorder(String url, int placeholder, ImageView imageView, float borderWidthDp, int borderColor) {
        // The border width comes in dp and is multiplied by the screen density to get pixels; for
        // example, 2 dp at density 3.0 gives 6.
        float density = imageView.getResources().getDisplayMetrics().density;
        Glide.with(imageView).load(url)
                .apply(new RequestOptions().placeholder(placeholder).error(placeholder)
                        .transform(new CircleBorderTransformation(borderWidthDp * density, borderColor)))
                .into(imageView);
    }

    /** Builds the Glide singleton now rather than on the first request. */
    @Override
    public void initialize(Context context) {
        Glide.get(context);
    }

    @Override
    public void configure(Context context) {
        // NORMAL uses Glide's default cache sizes, undoing any earlier LOW or HIGH setting.
        Glide.get(context).setMemoryCategory(MemoryCategory.NORMAL);
    }

    /**
     * Sets up Glide with a memory cache of the given size in bytes. Only has an effect before
     * Glide is first used.
     */
    @Override
    public void initializeWithSize(Context context, int size) {
        // size is in bytes, so 20 MB is 20 * 1024 * 1024 = 20971520.
        Glide.init(context, new GlideBuilder().setMemoryCache(new LruResourceCache(size)));
    }
}
