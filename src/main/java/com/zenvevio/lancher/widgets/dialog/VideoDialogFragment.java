/*
 * Shows a live camera preview inside a full-width transparent dialog and reports its showing and
 * dismissal to an optional listener. bindUI adds a TextureView whose surface callbacks drive the
 * camera: when the surface is ready a camera is chosen and opened, and when it is destroyed or the
 * fragment stops the camera is released. onStart reopens the camera itself when the surface
 * already exists, because the ready callback does not fire again after onStop released it.
 */
package com.zenvevio.lancher.widgets.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.SurfaceTexture;
import android.graphics.drawable.ColorDrawable;
import android.hardware.Camera;
import android.os.Bundle;
import android.view.Gravity;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.zenvevio.lancher.R;
import com.zenvevio.lancher.databinding.FragmentVideoDialogBinding;
import com.zenvevio.mvp.mvp.XDialogFragment;

/**
 * Device check, camera step: shows the front camera (else the first one) live, so the student can
 * see the picture the teacher will get.
 */
public class VideoDialogFragment extends XDialogFragment implements TextureView.SurfaceTextureListener {

    private VideoListener videoListener;
    /**
     * Non-null only between a successful open and releaseCamera; onStart relies on null to know a
     * reopen is needed.
     */
    private Camera camera;
    private TextureView preview;

    public interface VideoListener {
        void onShow();

        void onDismiss2();
    }

    public static VideoDialogFragment newInstance() {
        Bundle args = new Bundle();
        VideoDialogFragment fragment = new VideoDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public void setVideoListener(VideoListener videoListener) {
        this.videoListener = videoListener;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Touching outside cancels; the window spans the full width, is centred and gets a fully
        // transparent background (colour 0).
        Dialog dialog = new Dialog(getActivity(), R.style.TransparentDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.CENTER;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);
        window.setBackgroundDrawable(new ColorDrawable(0));
        return dialog;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_video_dialog;
    }

    @Override
    public void bindUI(View rootView) {
        super.bindUI(rootView);
        ((FragmentVideoDialogBinding) binding).actionDetectionDialogClose.setOnClickListener(v -> dismiss());
        preview = new TextureView(context);
        preview.setSurfaceTextureListener(this);
        // 240 dp in pixels: density 2.0 gives 480 px, 3.0 gives 720 px; the cast drops any
        // fraction.
        int height = (int) (240 * getResources().getDisplayMetrics().density);
        ((ViewGroup) rootView).addView(preview, 0, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
    }

    @Override
    public void onStart() {
        super.onStart();
        if (videoListener != null) {
            videoListener.onShow();
        }
        // camera == null keeps it from opening twice; while the surface is not yet available,
        // onSurfaceTextureAvailable opens the camera once it is.
        if (camera == null && preview != null && preview.isAvailable()) {
            onSurfaceTextureAvailable(preview.getSurfaceTexture(), preview.getWidth(), preview.getHeight());
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (videoListener != null) {
            videoListener.onDismiss2();
        }
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        int count = Camera.getNumberOfCameras();
        // With no camera the user only gets a toast and the preview stays blank.
        if (count == 0) {
            Toast.makeText(context, R.string.camera_check_none, Toast.LENGTH_SHORT).show();
            return;
        }
        // Defaults to camera 0 and takes the first front-facing one found: cameras back, front
        // give id 1; a single back camera gives id 0.
        int id = 0;
        Camera.CameraInfo info = new Camera.CameraInfo();
        for (int i = 0; i < count; i++) {
            Camera.getCameraInfo(i, info);
            if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                id = i;
                break;
            }
        }
        // Open can throw, for example when another app holds the camera; releaseCamera then frees
        // whatever was opened and a toast reports the failure.
        try {
            camera = Camera.open(id);
            camera.setPreviewTexture(surface);
            camera.startPreview();
        } catch (Exception e) {
            releaseCamera();
            Toast.makeText(context, R.string.camera_check_failed, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        // Returning true lets the TextureView release the surface, so the camera stops drawing to
        // it first.
        releaseCamera();
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {
    }

    @Override
    public void onStop() {
        super.onStop();
        // Frees the camera whenever the dialog is hidden so other apps can use it; onStart opens
        // it again.
        releaseCamera();
    }

    private void releaseCamera() {
        // stopPreview comes before release, and clearing the field makes repeat calls harmless and
        // lets onStart reopen.
        if (camera != null) {
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }
}
