/*
 * Gives the app one entry point for showing images in ImageView widgets, while a swappable
 * ImageLoaderDelegate does the actual loading; it starts out as a GlideImageLoader. Almost every
 * method forwards its arguments unchanged to one delegate method, and many are aliases that reach
 * the same delegate call under different names. The clearAndLoad variants first blank the view's
 * background and image before forwarding. Callers usually go through getInstance, may replace the
 * delegate with setDelegate, and set it up through initialize and configure, or through
 * initializeApplication, which runs both.
 */
package com.zenvevio.chat.library.image;

import android.content.Context;
import android.widget.ImageView;

import java.io.File;

public class ImageLoader {
    // 可以根据需求替换
    private static ImageLoader instance;
    /**
     * The one collaborator that does the loading; every load, display and setup method forwards to
     * it, and setDelegate replaces it for all later calls on this instance.
     */
    private ImageLoaderDelegate delegate;

    public ImageLoader() {
        delegate = new GlideImageLoader();
    }

    /**
     * Creates the shared instance on first call and checks for null again inside the class lock,
     * so two threads racing past the first check still build only one. The constructor stays
     * public, so separately built instances with their own delegates can also exist.
     */
    public static ImageLoader getInstance() {
        if (instance == null) {
            synchronized (ImageLoader.class) {
                if (instance == null) {
                    instance = new ImageLoader();
                }
            }
        }
        return instance;
    }

    /**
     * 加载图片
     *
     * @param img         图片地址
     * @param placeholder 加载中
     * @param imageView   被加载的ImageView
     */
    public void loadWithPlaceholder(String img, int placeholder, ImageView imageView) {
        delegate.loadWithPlaceholder(img, placeholder, imageView);
    }

    public void loadWithOptions(String img, com.bumptech.glide.request.RequestOptions options, ImageView imageView) {
        delegate.loadWithOptions(img, options, imageView);
    }

    public void loadWithContext(Context context, String img, int placeholder, ImageView imageView) {
        delegate.loadWithContext(context, img, placeholder, imageView);
    }

    public void loadWithSize(String img, int width, int hight, int imgId, ImageView img2) {
        delegate.loadWithSize(img, width, hight, imgId, img2);
    }

    public void loadImage(String img, ImageView imageView) {
        delegate.loadImage(img, imageView);
    }

    public void loadFile(File file, ImageView imageView) {
        delegate.loadFile(file, imageView);
    }

    public void loadResource(int resourceId, ImageView imageView) {
        delegate.loadResource(resourceId, imageView);
    }

    public void loadPlaceholderOnly(String imgString, int placeholder, ImageView imageView) {
        delegate.loadPlaceholderOnly(imgString, placeholder, imageView);
    }

    public void loadResourceOnly(int imgId, ImageView imageView) {
        delegate.loadResourceOnly(imgId, imageView);
    }

    public void loadResourceWithSize(int imgId, ImageView imageView, int size) {
        delegate.loadResourceWithSize(imgId, imageView, size);
    }

    public void loadImageOnly(String img, ImageView iv) {
        delegate.loadImageOnly(img, iv);
    }


    public void preloadWithPlaceholder(String imgString, int placeholder, ImageView imageView) {
        delegate.preloadWithPlaceholder(imgString, placeholder, imageView);
    }

    /**
     * 清屏加载
     *
     * @param url       图片地址
     * @param imageView 控件
     */
    public void clearAndLoadImage(String url, ImageView imageView) {
        // Background, drawable and bitmap are all cleared before the delegate runs, so the view
        // shows nothing of its previous image while the new one loads; the other clearAndLoad
        // methods repeat these same three steps.
        imageView.setBackground(null);
        imageView.setImageDrawable(null);
        imageView.setImageBitmap(null);
        delegate.clearAndLoadImage(url, imageView);
    }

    /**
     * 清屏加载
     *
     * @param resource  资源
     * @param imageView 控件
     */
    public void clearAndLoadResource(int resource, ImageView imageView) {
        imageView.setBackground(null);
        imageView.setImageDrawable(null);
        imageView.setImageBitmap(null);
        delegate.clearAndLoadResource(resource, imageView);
    }

    /**
     * 指定加载图片的宽高
     *
     * @param imagePath
     * @param width
     * @param height
     * @param imageView
     */
    public void loadWithSizeAndPlaceholder(String imagePath, int width, int height, ImageView imageView) {
        delegate.loadWithSizeAndPlaceholder(imagePath, width, height, imageView);
    }

    /**
     * 清屏加载
     *
     * @param url         资源路径
     * @param placeholder 占位符
     * @param imageView   控件
     */
    public void clearAndLoadWithPlaceholder(String url, int placeholder, ImageView imageView) {
        imageView.setBackground(null);
        imageView.setImageDrawable(null);
        imageView.setImageBitmap(null);
        delegate.clearAndLoadWithPlaceholder(url, placeholder, imageView);
    }

    /**
     * 清屏加载
     *
     * @param resource  资源
     * @param size      资源大小
     * @param imageView 控件
     */
    public void clearAndLoadResourceWithSize(int resource, int size, ImageView imageView) {
        imageView.setBackground(null);
        imageView.setImageDrawable(null);
        imageView.setImageBitmap(null);
        delegate.clearAndLoadResourceWithSize(resource, size,imageView);
    }

    /**
     * This and the next two load overloads are short names for loadImage, loadFile and
     * loadResource, and reach the same delegate calls.
     */
    public void load(String url, ImageView imageView) {
        delegate.loadImage(url, imageView);
    }

    public void load(File file, ImageView imageView) {
        delegate.loadFile(file, imageView);
    }

    public void load(int resourceId, ImageView imageView) {
        delegate.loadResource(resourceId, imageView);
    }

    /**
     * 加载图片，指定占位图和失败图
     */
    public void load(Context context, String url, ImageView imageView, int placeholder, int error) {
        delegate.loadWithError(context, url, imageView, placeholder, error);
    }

    /**
     * 加载本地图片，圆角半径单位为 dp
     */
    public void load(File file, ImageView imageView, int error, int radius) {
        // The delegate takes the arguments in another order (file, error, radius, view), so this
        // reordering must be kept if either signature changes.
        delegate.loadFileRounded(file, error, radius, imageView);
    }

    /**
     * 加载圆角图片，圆角半径单位为 dp
     */
    public void load(String url, int placeholder, int radius, ImageView imageView) {
        delegate.loadRounded(url, placeholder, radius, imageView);
    }

    public void loadRounded(String url, int placeholder, int radius, ImageView imageView) {
        delegate.loadRounded(url, placeholder, radius, imageView);
    }

    public void loadImage(String url, int placeholder, ImageView imageView) {
        // Both this overload and displayImage without a scale flag end up in the same delegate
        // call as loadWithPlaceholder.
        delegate.loadWithPlaceholder(url, placeholder, imageView);
    }

    public void displayImage(String url, int placeholder, ImageView imageView) {
        delegate.loadWithPlaceholder(url, placeholder, imageView);
    }

    /**
     * @param centerCrop true 裁剪铺满控件，false 完整显示在控件内
     */
    public void displayImage(String url, int placeholder, ImageView imageView, boolean centerCrop) {
        delegate.loadWithScale(url, placeholder, imageView, centerCrop);
    }

    /**
     * Alias of displayImage with the centerCrop flag; it reaches the same delegate call.
     */
    public void display(String url, int placeholder, ImageView imageView, boolean centerCrop) {
        delegate.loadWithScale(url, placeholder, imageView, centerCrop);
    }

    /**
     * 四个角分别指定圆角半径（px）：左上、右上、右下、左下
     */
    public void display(String url, int placeholder, ImageView imageView,
                        int topLeft, int topRight, int bottomRight, int bottomLeft) {
        delegate.loadWithCorners(url, placeholder, imageView, topLeft, topRight, bottomRight, bottomLeft);
    }

    /**
     * 圆形头像
     */
    public void displayAvatar(String url, int placeholder, ImageView imageView) {
        // displayAvatar and displayCircleImage are two names for the same circle-crop delegate
        // call.
        delegate.loadCircle(url, placeholder, imageView);
    }

    public void displayCircleImage(String url, int placeholder, ImageView imageView) {
        delegate.loadCircle(url, placeholder, imageView);
    }

    /**
     * 带描边的圆形图片
     *
     * @param borderWidth 描边宽度（dp）
     * @param borderColor 描边颜色
     */
    public void loadWithBorder(String url, int placeholder, ImageView imageView, float borderWidth, int borderColor) {
        delegate.loadCircleWithBorder(url, placeholder, imageView, borderWidth, borderColor);
    }

    /**
     * Only calls made after the swap use the new delegate, so when it is set before initialize or
     * configure, the new delegate is the one that gets set up.
     */
    public void setDelegate(ImageLoaderDelegate delegate) {
        this.delegate = delegate;
    }

    public void initialize(Context context) {
        delegate.initialize(context);
    }

    public void configure(Context context) {
        delegate.configure(context);
    }

    public void initializeWithSize(Context context, int size) {
        delegate.initializeWithSize(context, size);
    }

    /**
     * Both steps receive the application context instead of the context passed in, and initialize
     * always runs before configure.
     */
    public void initializeApplication(Context context) {
        initialize(context.getApplicationContext());
        configure(context.getApplicationContext());
    }

    public static final int PLACEHOLDER_RESOURCE = 0;
    public static final int ERROR_RESOURCE = 0;

}
