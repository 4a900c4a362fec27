// Stand-in for PhotoPicker (me.iwf.photopicker, the app's fork): the builder that opens the
// picker (PhotoPickerActivity) for a result under REQUEST_CODE with the chosen paths in
// KEY_SELECTED_PHOTOS; openCamera() is the fork's take-a-photo mode.
package me.iwf.photopicker;

import android.app.Activity;
import android.content.Intent;

public class PhotoPicker {

    public static final int REQUEST_CODE = 233;
    public static final String KEY_SELECTED_PHOTOS = "SELECTED_PHOTOS";
    static final String EXTRA_MAX_COUNT = "MAX_COUNT";
    static final String EXTRA_GRID_COLUMN = "column";
    static final String EXTRA_CAMERA = "CAMERA";

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {
        private final Intent intent = new Intent();

        public Builder setPhotoCount(int count) {
            intent.putExtra(EXTRA_MAX_COUNT, count);
            return this;
        }

        public Builder setGridColumnCount(int columns) {
            intent.putExtra(EXTRA_GRID_COLUMN, columns);
            return this;
        }

        public Builder setShowCamera(boolean showCamera) {
            intent.putExtra("SHOW_CAMERA", showCamera);
            return this;
        }

        public Builder setPreviewEnabled(boolean previewEnabled) {
            intent.putExtra("PREVIEW_ENABLED", previewEnabled);
            return this;
        }

        /** The fork's mode: take one photo with the camera instead of choosing from the album. */
        public Builder openCamera() {
            intent.putExtra(EXTRA_CAMERA, true);
            return this;
        }

        public void start(Activity activity, int requestCode) {
            intent.setClass(activity, PhotoPickerActivity.class);
            activity.startActivityForResult(intent, requestCode);
        }
    }
}
