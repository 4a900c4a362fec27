/*
 * Callers fill the launch intent through Builder and start the screen for a result; bindUI reads
 * the same extras back. The pager holds one image view per address, and a "page/total" label
 * follows the page shown. The position extra is used only to be copied into the result, so the
 * caller can tell which row the answer belongs to. The result is set in onBackPressed, which both
 * the back key and the title's back button reach.
 */
package com.zenvevio.lancher.modules.preview;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.zenvevio.chat.library.image.ImageLoader;
import com.zenvevio.lancher.R;
import com.zenvevio.lancher.base.ZmBaseActivity;
import com.zenvevio.lancher.databinding.ActivityPhotoPreviewUploadBinding;

import java.util.ArrayList;

/**
 * Pages through the pictures of one track before it is uploaded to a lesson; the box below ticks
 * or unticks the track. Leaving answers the screen that asked (request code 666) with the row
 * position it was given and the ticked state.
 */
public class PhotoPreviewUploadActivity extends ZmBaseActivity<ActivityPhotoPreviewUploadBinding, Object> {

    public static final int REQUEST_CODE = 666;
    public static final String KEY_POSITION = "key_position";
    public static final String KEY_SELECTED = "key_selected";
    private static final String KEY_PHOTOS = "key_photos";
    private static final String KEY_CURRENT_ITEM = "key_current_item";
    private static final String KEY_TITLE = "key_title";

    private ArrayList<String> photos;
    private int position;

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_photo_preview_upload;
    }

    @Override
    public void bindUI(View rootView) {
        super.bindUI(rootView);
        Intent intent = getIntent();
        // A missing list becomes an empty one, so neither the adapter nor the label meets null.
        photos = intent.getStringArrayListExtra(KEY_PHOTOS);
        if (photos == null) {
            photos = new ArrayList<>();
        }
        position = intent.getIntExtra(KEY_POSITION, 0);
        binding.titleBar.titleText.setText(intent.getStringExtra(KEY_TITLE));
        binding.titleBar.backButton.setOnClickListener(v -> onBackPressed());
        binding.selectBox.setChecked(intent.getBooleanExtra(KEY_SELECTED, false));
        binding.viewPager.setAdapter(new PhotoPagerAdapter());
        binding.viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int page) {
                showIndex(page);
            }
        });
        // The label is set by hand here because onPageSelected does not fire when the pager is
        // already on the page asked for, as with 0. Example: 2 with five photos shows the third
        // page and "3/5".
        int current = intent.getIntExtra(KEY_CURRENT_ITEM, 0);
        binding.viewPager.setCurrentItem(current);
        showIndex(current);
    }

    private void showIndex(int page) {
        // Pages count from zero but are shown from one, so page 0 of 4 reads "1/4"; with no photos
        // the label reads "0/0".
        binding.indexText.setText(photos.isEmpty() ? "0/0" : (page + 1) + "/" + photos.size());
    }

    @Override
    public void onBackPressed() {
        // The answer always has RESULT_OK and carries the box's current state, whether or not it
        // changed.
        Intent data = new Intent();
        data.putExtra(KEY_POSITION, position);
        data.putExtra(KEY_SELECTED, binding.selectBox.isChecked());
        setResult(RESULT_OK, data);
        finish();
    }

    /**
     * instantiateItem returns the image view itself as the page's key, which is why
     * isViewFromObject compares by identity and destroyItem removes that same view.
     */
    private class PhotoPagerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return photos.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int page) {
            ImageView imageView = new ImageView(container.getContext());
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            ImageLoader.getInstance().loadImage(photos.get(page), imageView);
            container.addView(imageView);
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int page, Object object) {
            container.removeView((View) object);
        }
    }

    /**
     * Collects the pictures, the page to show first, the row position and selection the answer
     * carries back, and the title.
     */
    public static class Builder {
        /**
         * The setters fill one intent, and the class is set only in start, so the setters can be
         * called in any order.
         */
        private final Intent intent = new Intent();

        public Builder setPhotos(ArrayList<String> photos) {
            intent.putStringArrayListExtra(KEY_PHOTOS, photos);
            return this;
        }

        public Builder setPhotoPaths(ArrayList<String> photoPaths) {
            return setPhotos(photoPaths);
        }

        public Builder setCurrentItem(int currentItem) {
            intent.putExtra(KEY_CURRENT_ITEM, currentItem);
            return this;
        }

        public Builder setPosition(int position) {
            intent.putExtra(KEY_POSITION, position);
            return this;
        }

        public Builder setSelected(boolean selected) {
            intent.putExtra(KEY_SELECTED, selected);
            return this;
        }

        public Builder setTitle(String title) {
            intent.putExtra(KEY_TITLE, title);
            return this;
        }

        public Builder setName(String name) {
            return setTitle(name);
        }

        public void start(Activity activity) {
            intent.setClass(activity, PhotoPreviewUploadActivity.class);
            activity.startActivityForResult(intent, REQUEST_CODE);
        }

        /**
         * The context only resolves the class; the fragment starts the screen and receives the
         * answer under REQUEST_CODE.
         */
        public void start(Context context, Fragment fragment) {
            intent.setClass(context, PhotoPreviewUploadActivity.class);
            fragment.startActivityForResult(intent, REQUEST_CODE);
        }
    }
}
