/*
 * Moves a camera preview by the finger's motion. A down records the touch point, and each move
 * shifts the view's translation by the distance since the last point, then records the new point.
 * Both return true, so the rest of the gesture keeps arriving; other actions return false.
 */
package com.zenvevio.lancher.modules.detection;

import android.view.MotionEvent;
import android.view.View;

import com.zenvevio.common.widget.camera.MusicDetectionView;

/**
 * Lets the user drag the camera preview around its container.
 */
public class DetectionTouchHandler {

    private final MusicDetectionView detectionView;
    private float lastX;
    private float lastY;

    public DetectionTouchHandler(MusicDetectionView detectionView) {
        this.detectionView = detectionView;
    }

    public boolean handleTouch(View v, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                lastY = event.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                // Example: the last x was 100 and the finger is now at 130, so a translation of 20
                // becomes 50.
                detectionView.setTranslationX(detectionView.getTranslationX() + event.getX() - lastX);
                detectionView.setTranslationY(detectionView.getTranslationY() + event.getY() - lastY);
                lastX = event.getX();
                lastY = event.getY();
                return true;
            default:
                return false;
        }
    }
}
