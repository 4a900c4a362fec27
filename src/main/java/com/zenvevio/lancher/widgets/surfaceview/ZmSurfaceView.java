/*
 * Front-camera preview view that registers itself as its own surface callback. When the surface is
 * created it opens the front camera, binds the preview, rotates it for the display and sets its
 * own width to the preview's aspect ratio. The preview starts on surface change, stops and
 * restarts with window visibility, and is released when the surface is destroyed. The camera field
 * is state shared by all these callbacks: if the open fails it stays null, so later calls either
 * skip it or throw into their catch and only log.
 */
package com.zenvevio.lancher.widgets.surfaceview;

import android.content.Context;
import android.content.res.Configuration;
import android.hardware.Camera;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;

import java.util.List;

public class ZmSurfaceView extends SurfaceView implements SurfaceHolder.Callback {

    private float aspectRatio = 1.0f;

    private Camera camera = null;

    private int measuredWidth;

    /**
     * Height from the latest measure spec, used by adjustLayoutAspect as the base for the new
     * width; it is 0 before the first measure pass.
     */
    private int measuredHeight;

    public ZmSurfaceView(Context context) {

        super(context);

        registerSurfaceCallback(context);
    }

    public ZmSurfaceView(Context context, AttributeSet attrs) {

        super(context, attrs);

        registerSurfaceCallback(context);
    }

    public ZmSurfaceView(Context context, AttributeSet attrs, int defStyleAttr) {

        super(context, attrs, defStyleAttr);

        registerSurfaceCallback(context);
    }

    private void registerSurfaceCallback(Context context) {

        this.getHolder().addCallback(this);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {

        try {
            // Orientation and preview size are set on this instance before surfaceChanged starts
            // the preview.
            camera = Camera.open(Camera.CameraInfo.CAMERA_FACING_FRONT);
            camera.setPreviewDisplay(holder);
            updateCameraOrientation();
           adjustLayoutAspect();
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
        }
    }

    /**
     * Applies the first supported preview size and sets the view width to measuredHeight times an
     * aspect rate: short side over long side in portrait, long over short in landscape. Example: a
     * 1280x720 preview in portrait gives 720/1280 = 0.5625, so a measured height of 1600 yields
     * width 900; in landscape the rate is 1.777..., so a height of 720 yields 1280.
     */
    private void adjustLayoutAspect() {
        float rate = 1.0f;
        Camera.Parameters params = camera.getParameters();
        List<Camera.Size> sizes = params.getSupportedPreviewSizes();

        if (sizes == null) {
            return;
        }

        Camera.Size previewSize = sizes.get(0);


        params.setPreviewSize(previewSize.width, previewSize.height);
        camera.setParameters(params);

        int orientation = this.getContext().getResources().getConfiguration().orientation;
        if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            rate = 1.0f * Math.min(previewSize.width, previewSize.height)/Math.max(previewSize.width, previewSize.height);
        } else {
            rate = 1.0f * Math.max(previewSize.width, previewSize.height)/Math.min(previewSize.width, previewSize.height);
        }

        // Only the width is rewritten, and the cast drops the fraction; the height keeps its
        // laid-out value.
        ViewGroup.LayoutParams layoutParams = this.getLayoutParams();
        layoutParams.width = (int)(this.measuredHeight * rate);
        this.setLayoutParams(layoutParams);
    }


    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

        try {
            // Runs on every size or format change; after a failed open, camera is null and the
            // exception is only logged.
            camera.startPreview();
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {

        try {
            // Clearing the field stops later visibility changes from touching a released camera.
            if (camera != null) {
                camera.release();
                camera = null;
            }
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Keeps the spec sizes, not the final measured size, so under an AT_MOST or UNSPECIFIED
        // spec they can differ from what was laid out.
        measuredWidth = MeasureSpec.getSize(widthMeasureSpec);
        measuredHeight = MeasureSpec.getSize(heightMeasureSpec);
    }

    @Override
    protected void onWindowVisibilityChanged(int visibility) {

        super.onWindowVisibilityChanged(visibility);

        try {
            if (camera != null) {
                if (visibility == VISIBLE) {
                    camera.startPreview();
                } else {
                    camera.stopPreview();
                }
            }
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
        }
    }

    // Rotates the preview to match the current display rotation
    private void updateCameraOrientation() {
        // Reads the sensor orientation for camera id CAMERA_FACING_BACK. For a front-facing result
        // the sum with the display rotation is negated mod 360; otherwise the display rotation is
        // subtracted. Example: sensor 90 and rotation 90, back-facing, gives (90 - 90 + 360) % 360
        // = 0. Sensor 270 and rotation 90, front-facing, gives (270 + 90) % 360 = 0, then (360 -
        // 0) % 360 = 0.
        Camera.CameraInfo info = new Camera.CameraInfo();
        Camera.getCameraInfo(Camera.CameraInfo.CAMERA_FACING_BACK, info);
        int rotation = ((WindowManager)getContext()
                .getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getRotation();
        int displayOrientation = 0;

        switch (rotation) {
            case Surface.ROTATION_0:
                displayOrientation = 0;
                break;
            case Surface.ROTATION_90:
                displayOrientation = 90;
                break;
            case Surface.ROTATION_180:
                displayOrientation = 180;
                break;
            case Surface.ROTATION_270:
                displayOrientation = 270;
                break;
        }
        if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            displayOrientation = (info.orientation + displayOrientation) % 360;
            displayOrientation = (360 - displayOrientation) % 360;
        } else {
            displayOrientation = (info.orientation - displayOrientation + 360) % 360;
        }
        camera.setDisplayOrientation(displayOrientation);
    }
}
