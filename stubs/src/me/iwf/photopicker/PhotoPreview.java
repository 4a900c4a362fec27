// Stand-in for PhotoPicker's PhotoPreview (not served): opens PhotoPagerActivity on a list of
// photos at the given position.
package me.iwf.photopicker;

import android.app.Activity;
import android.content.Intent;

import java.util.ArrayList;

public class PhotoPreview {
    public static final String EXTRA_PHOTOS = "photos";
    public static final String EXTRA_CURRENT_ITEM = "current_item";
    public static final String EXTRA_SHOW_DELETE = "show_delete";

    private final Intent extras = new Intent();

    public static PhotoPreview builder() {
        return new PhotoPreview();
    }

    public PhotoPreview setPhotos(ArrayList<String> photos) {
        extras.putStringArrayListExtra(EXTRA_PHOTOS, photos);
        return this;
    }

    public PhotoPreview setCurrentItem(int position) {
        extras.putExtra(EXTRA_CURRENT_ITEM, position);
        return this;
    }

    public PhotoPreview setShowDeleteButton(boolean show) {
        extras.putExtra(EXTRA_SHOW_DELETE, show);
        return this;
    }

    public void start(Activity activity) {
        Intent intent = new Intent(activity, PhotoPagerActivity.class);
        intent.putExtras(extras);
        activity.startActivity(intent);
    }
}
