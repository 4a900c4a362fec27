/*
 * Wraps one android.hardware.Camera through its life: open picks a camera by facing, then the
 * texture, preview size, preview and face detection calls work on that camera, and release stops
 * and frees it. No method throws. Each catches its own failure and passes it to the listener
 * callback for that stage, so the caller learns of errors only there. Every method after open uses
 * camera, which stays null until open succeeds. A call made before that ends in the listener too,
 * because the NullPointerException is caught like any other runtime failure.
 */
package com.zenvevio.common.widget.camera;

import android.graphics.SurfaceTexture;
import android.hardware.Camera;

/**
 * Opens a camera for MusicDetectionView, shows its preview on the view's surface and runs the
 * camera's face detection on it; each failure goes to the listener.
 */
@SuppressWarnings("deprecation")
public class CameraDetector {

    public interface DetectorListener {
        void onOpenError(Throwable e);

        void onPreviewError(Throwable e);

        void onCaptureError(Throwable e);

        void onDetectError(Throwable e);

        void onReleaseError(Throwable e);
    }

    private final DetectorListener listener;
    private Camera camera;

    public CameraDetector(DetectorListener listener) {
        this.listener = listener;
    }

    /**
     * Opens the first camera facing this way (0 back, 1 front); false when there is none or it
     * can't be opened.
     */
    public boolean open(int facing) {
        // Cameras are scanned by index and one CameraInfo is refilled for each, so the
        // lowest-numbered match is the one opened.
        try {
            Camera.CameraInfo info = new Camera.CameraInfo();
            for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
                Camera.getCameraInfo(i, info);
                if (info.facing == facing) {
                    camera = Camera.open(i);
                    return true;
                }
            }
            // Thrown into its own catch so that "no such camera" reaches onOpenError the same way
            // as a failed Camera.open.
            throw new IllegalStateException("no camera facing " + facing);
        } catch (RuntimeException e) {
            listener.onOpenError(e);
            return false;
        }
    }

    public void setSurfaceTexture(SurfaceTexture texture) {
        try {
            camera.setPreviewTexture(texture);
        } catch (Exception e) {
            listener.onPreviewError(e);
        }
    }

    public void setPreviewSize(int width, int height) {
        try {
            // Parameters are read, changed and written back as a whole. A size the camera does not
            // support makes setParameters throw, which is reported as a preview error.
            Camera.Parameters parameters = camera.getParameters();
            parameters.setPreviewSize(width, height);
            camera.setParameters(parameters);
        } catch (RuntimeException e) {
            listener.onPreviewError(e);
        }
    }

    public void startPreview() {
        try {
            camera.startPreview();
        } catch (RuntimeException e) {
            // A failed startPreview goes to onCaptureError, not onPreviewError.
            listener.onCaptureError(e);
        }
    }

    public void startDetection() {
        try {
            // Needs a running preview. The camera throws when face detection is unsupported or
            // already running.
            camera.startFaceDetection();
        } catch (RuntimeException e) {
            listener.onDetectError(e);
        }
    }

    public void release() {
        try {
            // The preview is stopped before the camera is released.
            camera.stopPreview();
            camera.release();
        } catch (RuntimeException e) {
            listener.onReleaseError(e);
        }
    }
}
