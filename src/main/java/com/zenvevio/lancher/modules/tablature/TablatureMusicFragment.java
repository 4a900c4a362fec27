/*
 * Fragment where a lesson's tablature pages are prepared for the "student" role. It shows a grid
 * of slide images that ends in an add tile, a remark box with a character counter, and buttons to
 * add music, reuse the previous lesson's pages or submit the remark. It reads the lesson id and
 * uid from its arguments, loads pages and remark through TablatureMusicPresenter, and redraws the
 * grid whenever the presenter calls showTablatures. Picked photos come back in onActivityResult,
 * are compressed on an AsyncTask and uploaded. Deletions from the preview and drag reorders go to
 * the presenter, which reloads and posts a refresh event. Event bus registration runs from bindUI
 * to onDestroy.
 */
package com.zenvevio.lancher.modules.tablature;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Toast;

import com.chad.library.adapter.base.callback.ItemDragAndSwipeCallback;
import com.chad.library.adapter.base.listener.OnItemDragListener;
import com.zenvevio.chat.library.common.EventBusHelper;
import com.zenvevio.chat.library.util.DensityUtils;
import com.zenvevio.chat.library.util.ToastUtils;
import com.zenvevio.lancher.R;
import com.zenvevio.lancher.databinding.FragmentTablatureMusicBinding;
import com.zenvevio.lancher.util.ImageUtils;
import com.zenvevio.lancher.common.GridSpacingItemDecoration;
import com.zenvevio.lancher.common.PVFragment;
import com.zenvevio.lancher.util.DeviceUtils;
import com.zenvevio.lancher.util.Analytics;
import com.zenvevio.lancher.AppConstants;
import com.zenvevio.lancher.entities.tablature.TablatureBean;
import com.zenvevio.lib.signal.bean.music.RefreshPPTEvent;
import com.zenvevio.lib.signal.bean.music.SendRefreshPPTEvent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TablatureMusicFragment extends PVFragment<FragmentTablatureMusicBinding, TablatureMusicPresenter> {
    /**
     * Bundle keys written by newInstance and read back in bindUI.
     */
    private static final String myArgLessonId = "lessonID";
    private static final String myArgLessonUid = "lessonUID";
    private int lessonId;
    private String lessonUid = "";
    /**
     * Filled from the remark response through setLastLessonId and sent by the use-last button; it
     * stays 0 until that response arrives.
     */
    private int lastLessonId;
    /**
     * Base for slide image URLs: the lancher.server system property plus "slides/" when that
     * property is set, otherwise a fixed default. Each page URL is this base, then the lesson
     * hash, then "/slide-", the image index and ".png".
     */
    private final String slideBaseUrl = System.getProperty("lancher.server") == null ? "http://slides.example/" : System.getProperty("lancher.server") + "slides/";
    private PictureAdapter adapter;
    /**
     * Initial list handed to the adapter, holding only the add tile until the first load.
     */
    private List<TablatureItem> pictures = new ArrayList<>();
    private List<TablatureItem> displayItems = new ArrayList<>();
    /**
     * selectedPhotos and selectedPhotoIds are parallel: the same index refers to the same slide.
     * The photo preview receives both, and showTablatures refills them together.
     */
    private ArrayList<String> selectedPhotos = new ArrayList<>();
    private ArrayList<Integer> selectedPhotoIds = new ArrayList<>();

    @Override
    public TablatureMusicPresenter newP() {
        return createPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_tablature_music;
    }

    /**
     * Stores the lesson id and uid in the arguments; dest is not put into the bundle.
     */
    public static TablatureMusicFragment newInstance(int lessonId, String lessonUID, String dest) {
        Bundle args = new Bundle();
        args.putInt(myArgLessonId, lessonId);
        args.putString(myArgLessonUid, lessonUID);
        TablatureMusicFragment fragment = new TablatureMusicFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void bindUI(View rootView) {
        super.bindUI(rootView);
        // Without arguments the id stays 0 and the uid stays "".
        if (getArguments() != null) {
            lessonId = getArguments().getInt(myArgLessonId, 0);
            lessonUid = getArguments().getString(myArgLessonUid);
        }
        // Paired with unregister in onDestroy. onRefreshPPTEvent only fires while the fragment is
        // registered.
        EventBusHelper.register(this);
        setupViews();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Pages and remark load as separate requests. The remark reply also sets lastLessonId and
        // shows or hides the use-last button.
        getP().loadTablatures(lessonId, "student");
        getP().loadRemark(lessonId);
    }

    @Override
    public void onResume() {
        super.onResume();
        // A static flag. When it is set at resume, the pages reload once and the flag is reset, so
        // later resumes skip the reload.
        if (AppConstants.reloadLessonPages) {
            getP().loadTablatures(lessonId, "student");
            AppConstants.reloadLessonPages = false;
        }
    }

    private void setupViews() {
        // The add tile is type 1 with an empty URL and id -1. Slides are type 2 and carry their
        // bean id.
        pictures.add(new TablatureItem("", 1, -1));
        adapter = new PictureAdapter(context, R.layout.item_post_picture_view, pictures);
        ((FragmentTablatureMusicBinding) binding).recyclerView.setLayoutManager(new GridLayoutManager(context, DeviceUtils.getColumnCount(context)));
        int spacingPx = (int) context.getResources().getDimension(R.dimen.tablature_pic_space);
        ((FragmentTablatureMusicBinding) binding).recyclerView.addItemDecoration(new GridSpacingItemDecoration(DeviceUtils.getColumnCount(context),
                spacingPx, spacingPx, true));
        ((FragmentTablatureMusicBinding) binding).recyclerView.setAdapter(adapter);
        adapter.setOnPictureClickListener((view, item, position) -> {
            // Type 1 opens the music library for this lesson. Type 2 opens the preview with
            // deletion enabled. The add tile is always last, so a slide's grid position equals its
            // index in selectedPhotos. With three slides, positions 0 to 2 are slides and position
            // 3 is the add tile.
            if (item.getItemType() == 1) {
                MusicLibraryActivity.start(context, lessonId, lessonUid, "dest_tablature_activity");
            } else if (item.getItemType() == 2) {
                me.iwf.photopicker.PhotoPreview.builder()
                        .setPhotos(selectedPhotos)
                        .setPhotoIds(selectedPhotoIds)
                        .setCurrentItem(position)
                        .setShowDeleteButton(true)
                        .start(context);
            }
        });
        ((FragmentTablatureMusicBinding) binding).titleBar.title.setText(R.string.prepare_pages);
        ((FragmentTablatureMusicBinding) binding).titleBar.back.setOnClickListener(v -> removeFragment());
        ((FragmentTablatureMusicBinding) binding).btnUpload.setOnClickListener(v -> MusicLibraryActivity.start(context, lessonId, lessonUid, "dest_tablature_activity"));
        ((FragmentTablatureMusicBinding) binding).submit.setOnClickListener(view -> {
            getP().saveRemark(lessonId, ((FragmentTablatureMusicBinding) binding).remark.getText().toString());
        });
        ((FragmentTablatureMusicBinding) binding).btnLastUpload.setOnClickListener(view -> {
            // Sends the stored lastLessonId. On success the presenter calls refreshTablatures.
            getP().submitTablature(lessonId, lessonUid, lastLessonId);
            Analytics.trackEventWithLabel(context, "qinpu_last_qinpu", "琴谱准备_使用上一节课琴谱");
        });

        ItemDragAndSwipeCallback itemDragAndSwipeCallback = new ItemDragAndSwipeCallback(adapter);
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(itemDragAndSwipeCallback);
        itemTouchHelper.attachToRecyclerView(((FragmentTablatureMusicBinding) binding).recyclerView);
        // Drags start from the item's imageViewPhoto view.
        adapter.enableDragItem(itemTouchHelper, R.id.imageViewPhoto, true);
        adapter.setOnItemDragListener(new OnItemDragListener() {
            @Override
            public void onItemDragStart(RecyclerView.ViewHolder viewHolder, int pos) {
            }

            @Override
            public void onItemDragMoving(RecyclerView.ViewHolder viewHolder, int pos, RecyclerView.ViewHolder target, int pos2) {

            }

            @Override
            public void onItemDragEnd(RecyclerView.ViewHolder viewHolder, int pos) {
                // the dropped item is placed after the item now in front of it (0 when first)
                int currentId = adapter.getData().get(pos).getPosition();
                int lastId = pos == 0 ? 0 : adapter.getData().get(pos - 1).getPosition();
                // For example, dropping onto index 2 pairs the moved item's getPosition() with
                // that of index 1. The presenter then calls moveTablature and reloads the grid on
                // success.
                getP().copyTablature(currentId, lastId, lessonId);
            }
        });
        bindRemarkCounter();
    }

    private void bindRemarkCounter() {
        ((FragmentTablatureMusicBinding) binding).remark.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // The counter reads current length over the R.integer.remark_number_restriction
                // value; 12 characters show "12/" followed by that limit.
                int counts = charSequence.length();
                ((FragmentTablatureMusicBinding) binding).numbers.setText(counts + "/" + getResources().getInteger(R.integer.remark_number_restriction));
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 233: photos were picked
        if (resultCode == Activity.RESULT_OK && requestCode == 233) {
            // Stays null when there is no intent or extra. In that case nothing is added and the
            // task uploads an empty list.
            ArrayList<String> fileUrls = null;
            if (data != null) {
                fileUrls = data.getStringArrayListExtra("SELECTED_PHOTOS");
            }
            // The lists are cleared and refilled before uploadSelectedPhotos, because the upload
            // task copies selectedPhotos when it is created.
            selectedPhotos.clear();
            displayItems.clear();
            if (fileUrls != null) {
                selectedPhotos.addAll(fileUrls);
            }
            uploadSelectedPhotos(fileUrls);
        }
        // 666: photos were deleted in the preview
        if (resultCode == Activity.RESULT_OK && requestCode == 666) {
            // An empty id list makes the presenter just reload the pages.
            ArrayList<Integer> photoIds = data.getIntegerArrayListExtra("DELETE_IDS");
            getP().deletePhotos(photoIds, lessonId, lessonUid);
        }
    }

    /**
     * Called by the presenter after each successful upload, delete or move.
     */
    public void postRefreshEvent() {
        EventBusHelper.post(new SendRefreshPPTEvent());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshPPTEvent(RefreshPPTEvent event) {
        getP().loadTablatures(lessonId, "student");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusHelper.unregister(this);
    }

    private void uploadSelectedPhotos(List<String> photoFiles) {
        // The loading indicator shows here and again in onPreExecute. It is hidden in
        // showTablatures once a non-empty page list arrives.
        showLoading();
        new UploadPhotosTask().execute();
    }

    /**
     * Rebuilds the three lists from the beans. Each bean yields one type-2 item and one URL, and
     * its id goes into selectedPhotoIds at the same index; the add tile is appended last.
     */
    public void showTablatures(List<TablatureBean> tablatureBeans) {
        selectedPhotos.clear();
        displayItems.clear();
        selectedPhotoIds.clear();
        List<TablatureItem> newItems = new ArrayList<>();
        List<String> urls = new ArrayList<>();
        // For null or empty input, only the visibility changes: the grid is hidden and the upload
        // frame shown.
        if (tablatureBeans == null || tablatureBeans.size() == 0) {
            ((FragmentTablatureMusicBinding) binding).recyclerView.setVisibility(View.GONE);
            ((FragmentTablatureMusicBinding) binding).uploadFrame.setVisibility(View.VISIBLE);
        } else {
            ((FragmentTablatureMusicBinding) binding).recyclerView.setVisibility(View.VISIBLE);
            ((FragmentTablatureMusicBinding) binding).uploadFrame.setVisibility(View.GONE);
            for (TablatureBean bean : tablatureBeans) {
                // For hash "abc" and image index 3, this item's URL is slideBaseUrl +
                // "abc/slide-3.png".
                newItems.add(new TablatureItem(slideBaseUrl + bean.getLesHash() + "/slide-" + bean.getImageIndex() + ".png"
                        , 2, bean.getId()));
                urls.add(slideBaseUrl + bean.getLesHash() + "/slide-" + bean.getImageIndex() + ".png");
                selectedPhotoIds.add(bean.getId());
            }
            selectedPhotos.addAll(urls);
            newItems.add(new TablatureItem("", 1, -1));
            displayItems.addAll(newItems);
            // The adapter receives newItems, and displayItems holds its own copy of the same
            // items.
            adapter.setNewData(newItems);
            hideLoading();
        }
    }

    /**
     * Called with the enable flag from the remark response.
     */
    public void setUseLastVisible(boolean visible) {
        ((FragmentTablatureMusicBinding) binding).btnLastUpload.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void refreshTablatures() {
        getP().loadTablatures(lessonId, "student");
    }

    /**
     * Only stores the id; the use-last button reads it when pressed.
     */
    public void setLastLessonId(int lastLessonId) {
        this.lastLessonId = lastLessonId;
    }

    /**
     * Shows a toast, then disables submit with the grey style. showRemark applies the same locked
     * look when a saved remark already exists.
     */
    public void showSubmitSuccess() {
        ToastUtils.show(context, "提交成功", Toast.LENGTH_SHORT);
        ((FragmentTablatureMusicBinding) binding).submit.setEnabled(false);
        ((FragmentTablatureMusicBinding) binding).submit.setBackgroundResource(R.drawable.bg_submit_disabled);
        ((FragmentTablatureMusicBinding) binding).submit.setTextColor(0xFF999999);
        ((FragmentTablatureMusicBinding) binding).submit.setText("提交成功");
    }

    public TablatureMusicPresenter createPresenter() {
        return new TablatureMusicPresenter();
    }

    /**
     * Compresses the picked photos off the main thread and then starts the upload on the main
     * thread.
     */
    private class UploadPhotosTask extends AsyncTask<Integer, Void, ArrayList<String>> {
        /**
         * Copied at construction, so later changes to selectedPhotos do not alter this upload.
         */
        private final ArrayList<String> photoFiles = new ArrayList<>(selectedPhotos);

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            showLoading();
        }

        @Override
        protected ArrayList<String> doInBackground(Integer... integers) {
            // Runs on a background thread; the integers passed to execute are not read by
            // compressPhotos.
            return compressPhotos(integers);
        }

        @Override
        protected void onPostExecute(ArrayList<String> strings) {
            submitPhotos(strings);
        }

        protected ArrayList<String> compressPhotos(Integer... integers) {
            ArrayList<String> photos = new ArrayList<>();
            for (String s : photoFiles) {
                // Each file is compressed with ImageUtils.compressImage, using 200 and the screen
                // size. The output order matches the input order.
                photos.add(ImageUtils.compressImage(context, s, 200, DensityUtils.getScreenWidth(context), DensityUtils.getScreenHeight(context)));
            }
            return photos;
        }

        protected void submitPhotos(ArrayList<String> fileUrls) {
            super.onPostExecute(fileUrls);
            // Uploads as role "student" with useLast false. The presenter reloads and posts a
            // refresh event on code 0.
            getP().uploadPhotos(fileUrls, false, "student", lessonId, lessonUid);
            Analytics.trackEventWithLabel(context, "class_qinpu_up" ,"教室_琴谱_上传");
        }
    }

    public void showRemark(String remark) {
        // Only a non-empty remark fills the box, moves the cursor to its end and locks submit; an
        // empty one leaves the form editable.
        if (remark != null && !TextUtils.isEmpty(remark)) {
            ((FragmentTablatureMusicBinding) binding).remark.setText(remark);
            ((FragmentTablatureMusicBinding) binding).remark.setSelection(remark.length());
            ((FragmentTablatureMusicBinding) binding).submit.setEnabled(false);
            ((FragmentTablatureMusicBinding) binding).submit.setBackgroundResource(R.drawable.bg_submit_disabled);
            ((FragmentTablatureMusicBinding) binding).submit.setTextColor(0xFF999999);
            ((FragmentTablatureMusicBinding) binding).submit.setText("提交成功");
        }
    }
}
