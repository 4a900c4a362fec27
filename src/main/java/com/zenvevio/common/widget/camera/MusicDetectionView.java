/*
 * A camera-backed TextureView that runs a CameraDetector and reports its failures. initDetector
 * creates the detector and registers the view as its own surface listener. When the surface
 * texture arrives, the view calls open(1), hands the detector the texture and the size from the
 * last measure pass, and starts preview and then detection. Each of the five detector error
 * callbacks collapses into one onDetectionFailed call on the optional listener. The detector is
 * released only when the surface is destroyed and the earlier open had succeeded.
 */
package com.zenvevio.common.widget.camera;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.util.AttributeSet;
import android.view.TextureView;

public class MusicDetectionView extends TextureView implements TextureView.SurfaceTextureListener, CameraDetector.DetectorListener {


    private static final String LOG_TAG = "MusicDetectionView";
    private CameraDetector detector;
    private int viewHeight;
    private int viewWidth;
    private boolean detectorReady;
    private DetectionListener listener;


    public interface DetectionListener {
        public abstract void onDetectionFailed();
    }

    public MusicDetectionView(Context context) {
        super(context);
    }

    public MusicDetectionView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MusicDetectionView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }



    public void setListener(DetectionListener listener) {
        this.listener = listener;
    }

    /**
     * Must run before the surface becomes available, because onSurfaceTextureAvailable
     * dereferences the detector without a check.
     */
    public void initDetector(){
        detector = new CameraDetector(this);
        setSurfaceTextureListener(this);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The spec sizes are stored rather than the final measured size, and they are read later
        // when the preview size is set.
        viewWidth = MeasureSpec.getSize(widthMeasureSpec);
        viewHeight = MeasureSpec.getSize(heightMeasureSpec);
    }


    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {

        // The open result gates both the preview setup below and release in
        // onSurfaceTextureDestroyed, so a detector that never opened is never released.
        detectorReady = detector.open(1);

        if (detectorReady) {
            detector.setSurfaceTexture(surface);
            // the detector takes height first, then width
            detector.setPreviewSize(viewHeight, viewWidth);

            // The preview is started before detection.
            detector.startPreview();
            detector.startDetection();
        }

    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {

    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        if (detectorReady) {
            detector.release();
        }
        return false;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {

    }

    /**
     * With no listener set, all detector errors are silently dropped.
     */
    @Override
    public void onOpenError(Throwable e) {
        if (listener != null) {
            listener.onDetectionFailed();
        }
    }

    @Override
    public void onPreviewError(Throwable e) {
        if (listener != null) {
            listener.onDetectionFailed();
        }
    }

    @Override
    public void onCaptureError(Throwable e) {
        if (listener != null) {
            listener.onDetectionFailed();
        }
    }

    @Override
    public void onDetectError(Throwable e) {
        if (listener != null) {
            listener.onDetectionFailed();
        }
    }

    @Override
    public void onReleaseError(Throwable e) {
        if (listener != null) {
            listener.onDetectionFailed();
        }
    }
}
