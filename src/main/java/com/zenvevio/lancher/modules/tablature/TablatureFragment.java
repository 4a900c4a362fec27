/*
 * Shows a lesson's slide images in a draggable grid that ends with an "add" tile, and drives
 * upload, delete, reorder and submit through TablaturePresenter. Slides load in bindUI and on
 * every RefreshPPTEvent. showSlides rebuilds the grid along with the index-aligned photoPaths and
 * deleteIds lists that the preview uses. Picked photos return in onActivityResult, are compressed
 * on an AsyncTask and then uploaded. The fragment registers on the event bus in bindUI and
 * unregisters in onDestroy.
 */
package com.zenvevio.lancher.modules.tablature;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.View;

import com.chad.library.adapter.base.callback.ItemDragAndSwipeCallback;
import com.chad.library.adapter.base.listener.OnItemDragListener;
import com.zenvevio.chat.library.event.EventBusHelper;
import com.zenvevio.chat.library.util.DensityUtils;
import com.zenvevio.lancher.R;
import com.zenvevio.lancher.databinding.FragmentTablatureBinding;
import com.zenvevio.lancher.util.Analytics;
import com.zenvevio.lancher.util.ImageUtils;
import com.zenvevio.lancher.util.DeviceUtils;
import com.zenvevio.lancher.common.GridSpacingItemDecoration;
import com.zenvevio.lancher.common.PVFragment;
import com.zenvevio.lancher.entities.tablature.TablatureBean;
import com.zenvevio.lib.signal.bean.music.RefreshPPTEvent;
import com.zenvevio.lib.signal.bean.music.SendRefreshPPTEvent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TablatureFragment extends PVFragment<FragmentTablatureBinding, TablaturePresenter> {
    /**
     * Uses a fixed base when the "lancher.server" system property is unset, and otherwise the
     * property value plus "slides/". showSlides appends "<lesHash>/slide-<index>.png" to it.
     */
    private final String slideBaseUrl = System.getProperty("lancher.server") == null ? "http://cdn.example/" : System.getProperty("lancher.server") + "slides/";
    private int lessonId;
    /**
     * Initial grid data holding only the add tile, until showSlides gives the adapter a new list.
     */
    private List<TablatureItem> pictureItems = new ArrayList<>();
    private PictureAdapter adapter;
    /**
     * Holds the items last shown by showSlides and is cleared when new photos are picked.
     */
    private List<TablatureItem> uploadedItems = new ArrayList<>();


    /**
     * photoPaths and deleteIds are filled in the same loop, so entry i of each describes the same
     * slide.
     */
    private ArrayList<String> photoPaths = new ArrayList<>();
    private ArrayList<Integer> deleteIds = new ArrayList<>();

    private String lessonUid = "";
    /**
     * Set by setPosition and sent with submitTablature; stays 0 until set.
     */
    private int position;


    /**
     * The "lessonID" and "lessonUID" keys must match the ones bindUI reads.
     */
    public static TablatureFragment newInstance(int lessionId, String lessonUid, String dest) {
        Bundle args = new Bundle();
        args.putInt("lessonID", lessionId);
        args.putString("lessonUID", lessonUid);
        TablatureFragment fragment = new TablatureFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int initStatusBarColor() {
        return R.color.white;
    }

    @Override
    protected boolean isDarkFont() {
        return true;
    }

    @Override
    public void bindUI(View rootView) {
        super.bindUI(rootView);
        // Needed for onRefreshPPTEvent to be called, and paired with the unregister in onDestroy.
        EventBusHelper.register(this);
        if (getArguments() != null) {
            lessonId = getArguments().getInt("lessonID");
            lessonUid = getArguments().getString("lessonUID");
        }
        initPictureGrid();

        // Loads the slides for the "student" role; the result is expected through showSlides.
        getP().loadTablatures(lessonId, "student");
        getP().loadRemark(lessonId);
    }

    private void initPictureGrid() {
        // trailing "add" item
        pictureItems.add(new TablatureItem("", 1, -1));
        adapter = new PictureAdapter(context, R.layout.item_post_picture_view, pictureItems);

        // The same column count feeds both the layout manager and the spacing decoration, so
        // spacing matches the columns.
        binding.recyclerView.setLayoutManager(new GridLayoutManager(context, DeviceUtils.getColumnCount(context)));
        int space = context.getResources().getDimensionPixelSize(R.dimen.tablature_pic_space);
        binding.recyclerView.addItemDecoration(new GridSpacingItemDecoration(DeviceUtils.getColumnCount(context), space, space, true));
        binding.recyclerView.setAdapter(adapter);

        // Type 1 is the add tile and opens the music library. Type 2 is a slide and opens the
        // preview at the clicked position with a delete button. Because the add tile is last,
        // slide positions match photoPaths indexes.
        adapter.setOnPictureClickListener((view, item, position) -> {
            if (item.getItemType() == 1) {
                MusicLibraryActivity.start(context, lessonId, lessonUid, "dest_lesson_tablature_activity");
            } else if (item.getItemType() == 2) {
                me.iwf.photopicker.PhotoPreview.builder()
                        .setPhotos(photoPaths)
                        .setPhotoIds(deleteIds)
                        .setCurrentItem(position)
                        .setShowDeleteButton(true)
                        .start(context);
            }

        });

        ItemDragAndSwipeCallback itemDragAndSwipeCallback = new ItemDragAndSwipeCallback(adapter);
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(itemDragAndSwipeCallback);
        itemTouchHelper.attachToRecyclerView(binding.recyclerView);

        // Dragging starts from the imageViewPhoto view.
        adapter.enableDragItem(itemTouchHelper, R.id.imageViewPhoto, true);
        adapter.setOnItemDragListener(new OnItemDragListener() {
            @Override
            public void onItemDragEnd(RecyclerView.ViewHolder viewHolder, int pos) {

                // Sends the getPosition value of the dropped item and of the item now before it,
                // or 0 when it was dropped first. For example, a drop at index 2 sends the values
                // of items 2 and 1.
                int movePhotoId = adapter.getData().get(pos).getPosition();
                int beforePhotoId = 0;
                if (pos != 0)
                    beforePhotoId = adapter.getData().get(pos - 1).getPosition();

                getP().copyTablature(movePhotoId, beforePhotoId, lessonId);

            }

            @Override
            public void onItemDragStart(RecyclerView.ViewHolder viewHolder, int i) {

            }

            @Override
            public void onItemDragMoving(RecyclerView.ViewHolder viewHolder, int i, RecyclerView.ViewHolder viewHolder1, int i1) {

            }
        });

        binding.useLast.setOnClickListener(view -> {
            // Submits whatever position setPosition last stored.
            getP().submitTablature(lessonId, lessonUid, position);
        });

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Replaces photoPaths with the picked paths before compression, because the task copies
        // photoPaths rather than reading its argument. With no data the lists stay cleared and an
        // empty list is compressed and uploaded.
        if (resultCode == Activity.RESULT_OK && requestCode == 233) {
            List<String> selectedPhotos = null;
            if (data != null) {
                selectedPhotos = data.getStringArrayListExtra("SELECTED_PHOTOS");
            }
            photoPaths.clear();
            uploadedItems.clear();
            if (selectedPhotos != null)
                this.photoPaths.addAll(selectedPhotos);
            compressPhotos(selectedPhotos);
        }

        if (resultCode == Activity.RESULT_OK && requestCode == 666) {
            // Dereferences data without a null check, then forwards the DELETE_IDS list with the
            // lesson id and uid.
            ArrayList<Integer> deleteIds = data.getIntegerArrayListExtra("DELETE_IDS");
            getP().deletePhotos(deleteIds, lessonId, lessonUid);
        }
    }

    private void compressPhotos(List<String> selectedPhotos) {
        showLoading();

        // Compression reads a copy of photoPaths on the background thread, not the selectedPhotos
        // argument.
        ImageCompressTask task = new ImageCompressTask();
        task.execute();
    }

    private class ImageCompressTask extends AsyncTask<Integer, Void, ArrayList<String>> {
        /**
         * Snapshot taken on the main thread when the task is built, so later clears of photoPaths
         * in showSlides do not change the running compression.
         */
        private final ArrayList<String> slidePaths = new ArrayList<>(photoPaths);

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            showLoading();
        }

        @Override
        protected ArrayList<String> doInBackground(Integer... params) {
            return compressSlides(params);
        }

        @Override
        protected void onPostExecute(ArrayList<String> imagePaths) {
            onImagesCompressed(imagePaths);
        }

        protected ArrayList<String> compressSlides(Integer... params) {

            ArrayList<String> compressedPaths = new ArrayList<>();
            for (String slideUrl : slidePaths) {
                // Compresses each path using 200 and the screen width and height; output order
                // follows input order.
                String imagePath = ImageUtils.compressImage(context, slideUrl, 200,
                        DensityUtils.getScreenWidth(context), DensityUtils.getScreenHeight(context));
                compressedPaths.add(imagePath);
            }
            return compressedPaths;

        }

        /**
         * Runs on the main thread from onPostExecute. It uploads the compressed paths for the
         * "student" role and logs an analytics event.
         */
        protected void onImagesCompressed(ArrayList<String> imagePaths) {
            super.onPostExecute(imagePaths);
            getP().uploadPhotos(imagePaths, false, "student", lessonId, lessonUid);
            Analytics.trackEventWithLabel(context, "class_qinpu_up", "教室_琴谱_上传");
        }
    }

    /**
     * Clears all three lists first. On null input it returns with the lists empty, leaving the
     * grid and the loading state untouched.
     */
    public void showSlides(List<TablatureBean> tablatureBeans) {
        photoPaths.clear();
        uploadedItems.clear();
        deleteIds.clear();
        List<TablatureItem> tabItems = new ArrayList<>();
        List<String> tabUrls = new ArrayList<>();

        if (tablatureBeans == null)
            return;
        for (TablatureBean tablatureBean : tablatureBeans) {
            // For example, lesHash "ab" and imageIndex 3 give the base followed by
            // "ab/slide-3.png". The bean id becomes the item's third constructor argument.
            tabItems.add(new TablatureItem(slideBaseUrl + tablatureBean.getLesHash() + "/slide-"
                    + tablatureBean.getImageIndex() + ".png", 2, tablatureBean.getId()));
            tabUrls.add(slideBaseUrl + tablatureBean.getLesHash() + "/slide-"
                    + tablatureBean.getImageIndex() + ".png");
            deleteIds.add(tablatureBean.getId());
        }
        photoPaths.addAll(tabUrls);
        // The add tile goes last, so positions 0..n-1 are slides aligned with photoPaths and
        // deleteIds.
        tabItems.add(new TablatureItem("", 1, -1));
        uploadedItems.addAll(tabItems);
        adapter.setNewData(tabItems);

        hideLoading();
    }

    public void sendRefreshEvent() {
        EventBusHelper.post(new SendRefreshPPTEvent());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshPPTEvent(RefreshPPTEvent refreshPPTEvent) {
        getP().loadTablatures(lessonId, "student");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusHelper.unregister(this);
    }

    public void reloadSlides() {
        getP().loadTablatures(lessonId, "student");
    }

    public void setPosition(int position) {
        this.position = position;
    }

    @Override
    public TablaturePresenter newP() {
        return new TablaturePresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_tablature;
    }

    /**
     * Shows or hides the useLast button, whose click submits the stored position.
     */
    public void setUploadVisible(boolean visible) {

        binding.useLast.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
