// Stand-in for PhotoPicker's PhotoPreview (me.iwf.photopicker, the app's fork): the builder that
// opens PhotoPagerActivity over a list of pictures for a result under REQUEST_CODE; the fork
// carries an id per picture and answers with the ids of the deleted ones in KEY_DELETE_IDS.
package me.iwf.photopicker;

import android.app.Activity;
import android.content.Intent;

import java.util.ArrayList;

public class PhotoPreview {

    public static final int REQUEST_CODE = 666;
    public static final String KEY_DELETE_IDS = "DELETE_IDS";
    static final String EXTRA_PHOTOS = "photos";
    static final String EXTRA_PHOTO_IDS = "photo_ids";
    static final String EXTRA_CURRENT_ITEM = "current_item";
    static final String EXTRA_SHOW_DELETE = "show_delete";
    static final String EXTRA_SELECTED = "selected_items";
    static final String EXTRA_SELECTABLE = "selectable";
    static final String EXTRA_TITLE = "title";
    /** The fork's selection mode answers with the indexes of the ticked pictures. */
    public static final String KEY_SELECT_ITEMS = "select_items";

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {
        private final Intent intent = new Intent();

        public Builder setPhotos(ArrayList<String> photoPaths) {
            intent.putStringArrayListExtra(EXTRA_PHOTOS, photoPaths);
            return this;
        }

        /** The fork's ids of the pictures, in the order of setPhotos. */
        public Builder setPhotoIds(ArrayList<Integer> photoIds) {
            intent.putIntegerArrayListExtra(EXTRA_PHOTO_IDS, photoIds);
            return this;
        }

        public Builder setCurrentItem(int currentItem) {
            intent.putExtra(EXTRA_CURRENT_ITEM, currentItem);
            return this;
        }

        public Builder setShowDeleteButton(boolean showDeleteButton) {
            intent.putExtra(EXTRA_SHOW_DELETE, showDeleteButton);
            return this;
        }

        /** The fork's selection mode: the indexes ticked when the preview opens. */
        public Builder setSelectedItems(ArrayList<Integer> selected) {
            intent.putIntegerArrayListExtra(EXTRA_SELECTED, selected);
            return this;
        }

        /** The fork's selection mode: each picture can be ticked. */
        public Builder setSelectable(boolean selectable) {
            intent.putExtra(EXTRA_SELECTABLE, selectable);
            return this;
        }

        public Builder setTitle(String title) {
            intent.putExtra(EXTRA_TITLE, title);
            return this;
        }

        /** The answer comes back to the fragment. */
        public void start(android.content.Context context, android.support.v4.app.Fragment fragment) {
            intent.setClass(context, PhotoPagerActivity.class);
            fragment.startActivityForResult(intent, REQUEST_CODE);
        }

        public void start(Activity activity) {
            intent.setClass(activity, PhotoPagerActivity.class);
            activity.startActivityForResult(intent, REQUEST_CODE);
        }
    }
}
