/*
 * Turns the front-camera preview into a blurred, rotated image shown in an ImageView.
 * surfaceCreated opens the camera, sets display orientation and a preview size, then starts the
 * preview and registers this object for frames. onPreviewFrame converts each frame on a new worker
 * thread to JPEG and then to a bitmap. It posts the result to the view's thread, which swaps in a
 * new BlurDrawable background and a rotated foreground image. surfaceDestroyed tears the camera
 * down, and the volatile previewing flag tells frame handlers whether to re-register the callback.
 */
package com.zenvevio.lancher.widgets;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageFormat;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.YuvImage;
import android.hardware.Camera;
import android.util.Log;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.widget.ImageView;
import android.widget.Toast;

import com.zenvevio.lancher.R;
import com.zenvevio.lancher.util.BlurDrawable;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.List;

public class CameraSurfaceCallback implements Camera.PreviewCallback, SurfaceHolder.Callback {
    private static final String TAG = "CAMERA_SURFACE_CALLBACK";
    private ImageView imageView;
    private Context context;
    private Camera camera;
    /**
     * Minimum wanted preview size in pixels, read from dimension resources; it is used only as a
     * lower bound when choosing among the camera's supported sizes.
     */
    private int previewWidth;//预览的宽
    private int previewHeight;//预览的高
    /**
     * Set true only after the preview and callback are started, and cleared in surfaceDestroyed;
     * the posted frame handler reads it before re-registering this callback, so teardown stops
     * frames from re-arming.
     */
    private volatile boolean previewing = false;//是否正在预览

    /**
     * The context must be an Activity, because surfaceCreated casts it to read the display
     * rotation; imageView receives every processed frame.
     */
    public CameraSurfaceCallback(Context context, ImageView imageView) {
        this.context =context;
        this.imageView = imageView;
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        Log.d(TAG, "surfaceCreated");

        int rotation;
        int displayRotation;
        try {
            // On an exception a short toast is shown and setup returns, leaving camera null so
            // surfaceDestroyed skips release and no frames are ever delivered.
            camera = Camera.open(Camera.CameraInfo.CAMERA_FACING_FRONT);
        } catch (Exception e) {
            Toast.makeText(context, "\u6444\u50cf\u5934\u6253\u5f00\u5931\u8d25\uff0c\u8bf7\u91cd\u8bd5\uff01", Toast.LENGTH_SHORT).show();
            com.google.devtools.build.android.desugar.runtime.ThrowableExtension.printStackTrace(e);
            return;
        }

        // A null result also aborts setup with a toast before anything dereferences camera.
        if (camera == null) {
            Toast.makeText(context, "\u60a8\u6ca1\u6709\u524d\u7f6e\u6444\u50cf\u5934", Toast.LENGTH_SHORT).show();
            return;
        }

        // An IOException from attaching the surface is only logged; setup continues and the
        // preview is still started.
        try {
            camera.setPreviewDisplay(holder);
        } catch (IOException e) {
            com.google.devtools.build.android.desugar.runtime.ThrowableExtension.printStackTrace(e);
        }

        Camera.CameraInfo info =
                new Camera.CameraInfo();
        Camera.getCameraInfo(Camera.CameraInfo.CAMERA_FACING_BACK, info);

        // Throws ClassCastException if the context is not an Activity; the switch maps the Surface
        // constant to degrees, and any other value stays 0.
        rotation = ((Activity)context).getWindowManager().getDefaultDisplay().getRotation();
        displayRotation = 0;
        switch (rotation) {
            case Surface.ROTATION_0:
                displayRotation = 0;
                break;
            case Surface.ROTATION_90:
                displayRotation = 90;
                break;
            case Surface.ROTATION_180:
                displayRotation = 180;
                break;
            case Surface.ROTATION_270:
                displayRotation = 270;
                break;
        }

        //设置相机旋转的角度，要考虑到前后角度旋转的不一样。
        int result;
        // Front example: orientation 270, display 90 gives (270+90)%360=0, then (360-0)%360=0.
        // Back example: orientation 90, display 270 gives (90-270+360)%360=180. The added 360
        // keeps the operand non-negative, so the result is always 0..359.
        if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            result = (info.orientation + displayRotation) % 360;
            result = (360 - result) % 360;
        } else {
            result = (info.orientation - displayRotation + 360) % 360;
        }
        camera.setDisplayOrientation(result);

        //设置相机预览参数
        Camera.Parameters parameters = camera.getParameters();

        //设置预览的size
        previewWidth = context.getResources().getDimensionPixelOffset(R.dimen.x525);
        previewHeight = context.getResources().getDimensionPixelOffset(R.dimen.x430);
        List<Camera.Size> previews = parameters.getSupportedPreviewSizes();
        // No break, so the last size in list order that is at least the target in both dimensions
        // wins. For example, with a 600x400 target and the list [1280x720, 640x480, 320x240],
        // 640x480 is set last. If none qualifies, or the list has one entry, the camera default
        // stays.
        if (previews.size() > 1) {
            for (Camera.Size size : previews) {
                if (size.width >= previewWidth && size.height >= previewHeight) {
                    parameters.setPreviewSize(size.width, size.height);
                }
            }
        }

        // 设置JPEG照片的质量
        parameters.set("jpeg-quality", 30);
        // Parameters are applied before startPreview so the chosen size holds from the first
        // frame; jpeg-quality affects camera captures only, and the preview path compresses on its
        // own.
        camera.setParameters(parameters);

        // The preview starts first, then the callback is registered, and previewing is set last,
        // so the flag is true only once frames can arrive.
        camera.startPreview();
        camera.setPreviewCallback(this);
        previewing = true;
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        // Only logs; orientation and preview size are not recomputed after a surface change.
        Log.d(TAG, "surfaceChanged");
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Stop, clear the callback, release, then null the field. Clearing the callback first
        // means no frame reaches a released camera, and the null makes a second call a no-op.
        if (camera != null) {
            if (previewing) {
                camera.stopPreview();
                previewing = false;
            }
            camera.setPreviewCallback(null);
            camera.release();
            camera = null;
        }
    }

    @Override
    public void onPreviewFrame(final byte[] data, final Camera camera) {
        // 此处耗时，使用线程
        Camera.Parameters parameters = camera.getParameters();
        // The preview size is read on the calling thread and captured as finals for the worker
        // thread.
        Camera.Size size = parameters.getPreviewSize();// 获取预览大小
        final int w = size.width;// 宽度
        final int h = size.height;
        // A new thread is started for every frame; it holds the frame's data array until the
        // conversion finishes.
        new Thread() {
            public void run() {
                super.run();

                final YuvImage image = new YuvImage(data, ImageFormat.NV21, w, h, null);
                ByteArrayOutputStream os = new ByteArrayOutputStream();
                BitmapFactory.Options op = new BitmapFactory.Options();
                op.inJustDecodeBounds = true;
                // The whole NV21 frame is compressed to JPEG at quality 30 in memory, then decoded
                // as RGB_565, which takes 2 bytes per pixel.
                image.compressToJpeg(new Rect(0, 0, w, h), 30, os);
                byte[] tmp = os.toByteArray();
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inPreferredConfig = Bitmap.Config.RGB_565;
                final Bitmap bmp = BitmapFactory.decodeByteArray(tmp, 0, tmp.length, options);
                System.out.println("-----------------\u6211\u5728\u8bbe\u7f6e\u4e2d------------------");
                // View changes are posted to the ImageView's thread, because views may only be
                // touched there.
                imageView.post(new Runnable() {
                    @Override
                    public void run() {
                        BlurDrawable sharedDrawable = null;
                        // Only a BlurDrawable background has its bitmap recycled, which frees the
                        // previous frame's pixels before it is replaced.
                        if (imageView.getBackground() != null && imageView.getBackground() instanceof BlurDrawable) {
                            sharedDrawable = (BlurDrawable) imageView.getBackground();
                        }
                        if (sharedDrawable != null && sharedDrawable.getBitmap() != null) {
                            System.out.println("------------------\u6211\u56de\u6536\u4e86\u4ee3\u7801-----------------");
                            sharedDrawable.getBitmap().recycle();
                        }
                        sharedDrawable = new BlurDrawable(bmp);
                        // The blur radius comes from a dimension resource, truncated to int.
                        sharedDrawable.setRadius((int) context.getResources().getDimension(R.dimen.x20));
                        imageView.setBackground(sharedDrawable);
                        //设置旋转角度
                        Bitmap bitmap = rotateBitmap(sharedDrawable.getBitmap(), -90);
                        //设置图片
                        imageView.setImageBitmap(bitmap);
                        // Here camera is the onPreviewFrame parameter, which shadows the field, so
                        // the null check does not reflect surfaceDestroyed; the previewing flag is
                        // what prevents re-registration after teardown.
                        if (camera != null && previewing)
                            camera.setPreviewCallback(CameraSurfaceCallback.this);
                    }
                });
            }
        }.start();
    }

    //设置图片的旋转角度
    private Bitmap rotateBitmap(Bitmap bitmap, float rotate) {
        // Builds a new bitmap through the matrix with filtering; -90 turns it counterclockwise and
        // swaps its sides, so 640x480 becomes 480x640. The source is not recycled and stays the
        // background drawable's bitmap.
        Matrix matrix = new Matrix();
        matrix.postRotate(rotate);
        Bitmap acBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        return acBitmap;
    }
}
