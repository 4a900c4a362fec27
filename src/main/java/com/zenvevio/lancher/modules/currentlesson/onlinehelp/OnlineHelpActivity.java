/*
 * Lets the user report a lesson problem: pick one category, type a required description, attach
 * photos up to a configured limit and submit. initData reads the lesson identifiers and an
 * optional image path from the intent and builds the category list, which initViews then hands to
 * its adapter. selectedImages is one list shared by the photo grid, the photo preview and submit.
 * On submit each image is compressed and uploaded in order, and the returned URLs are joined with
 * commas and sent with the 1-based category number. Success, or server code 10042, marks the
 * lesson submitted, posts an event and closes the screen.
 */
package com.zenvevio.lancher.modules.currentlesson.onlinehelp;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chenenyu.router.annotation.Route;
import com.zenvevio.chat.library.util.DensityUtils;
import com.zenvevio.chat.library.util.LogUtils;
import com.zenvevio.chat.library.util.ToastUtils;
import com.zenvevio.chat.library.dependence.basecomponents.BasicActivity;
import com.zenvevio.chat.library.widgets.recyclerview.RecyclerItemDecoration;
import com.zenvevio.common.base.exception.ApiException;
import com.zenvevio.common.base.BusEvent;
import com.zenvevio.common.utils.KeyboardHelper;
import com.zenvevio.common.utils.EventBusUtils;
import com.zenvevio.lancher.APP;
import com.zenvevio.lancher.R;
import com.zenvevio.lancher.util.DeviceUtils;
import com.zenvevio.lancher.util.ImageUtils;
import com.zenvevio.lancher.nethttp.HelpApiService;
import com.zenvevio.lancher.nethttp.base.CommonBaseBean;
import com.zenvevio.lancher.nethttp.base.HttpObserver;
import com.zenvevio.lancher.nethttp.bean.OnLineHelpPicBean;
import com.zenvevio.support.lesson.LessonStatusStore;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import me.iwf.photopicker.PhotoPicker;
import me.iwf.photopicker.PhotoPreview;

/**
 * Registered with the router under this URI, so the screen can be opened through the router as
 * well as through start().
 */
@Route(value = "https://www.zmpeilian.com/support/online_help")
public class OnlineHelpActivity extends BasicActivity implements BaseQuickAdapter.OnItemClickListener {

    private static final String TAG = "OnlineHelpActivity";
    /**
     * Upper bound on attached photos, passed to the picker and enforced again in
     * showSelectedImages.
     */
    private final int maxUploadPicCount;
    /**
     * Set in initViews and dropped in onDestroy; dispatchTouchEvent does not hide the keyboard
     * while it is null.
     */
    private InputMethodManager inputMethodManager;


    @BindView(R.id.root_online_help)
    ConstraintLayout rootOnlineHelp;
    @BindView(R.id.tv_dark_space)
    TextView tvDarkSpace;
    @BindView(R.id.tv_online_help)
    TextView tvOnlineHelp;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.rv_problems)
    RecyclerView rvProblems;

    @BindView(R.id.et_detail)
    EditText edDetail;
    @BindView(R.id.rv_img)
    RecyclerView rvImg;
    @BindView(R.id.btn_add_img)
    Button btnAddImg;
    @BindView(R.id.ll_btn)
    LinearLayout llBtn;
    @BindView(R.id.btn_cancel)
    Button btnCancel;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    @BindView(R.id.loading)
    ConstraintLayout loading;
    @BindView(R.id.iv_back)
    ImageView ivBack;

    /**
     * These defaults stay when the launching intent lacks the extra: empty strings here, 0 for
     * lessonId and null for path.
     */
    private String lessonUid = "";
    private long lessonId;
    private String mobile = "";
    /**
     * Optional image from the intent's "path" extra; when it is non-empty it is uploaded first,
     * ahead of the user's selections.
     */
    private String path;

    private String extra;

    private OnlineProblemAdapter problemAdapter;
    private int problemIndex;
    private OnlineImgAdapter imgAdapter;
    private KeyboardHelper keyboardHelper;
    /**
     * Replaced in initData, where its first item starts selected, so submitting without touching
     * the list reports category 1.
     */
    private List<OnlineProblemItem> problemItems = new ArrayList<>();
    /**
     * The same list instance is handed to imgAdapter and to PhotoPreview, so in-place changes here
     * are what the grid shows; it holds at most maxUploadPicCount paths.
     */
    private List<String> selectedImages = new ArrayList<>();
    private List<String> pendingImages = new ArrayList<>();
    private boolean isSubmitting = false;

    public OnlineHelpActivity() {
        // Reads from the application context because the activity's own resources are not
        // reachable during construction, before the activity is attached.
        maxUploadPicCount = APP.getContext().getResources().getInteger(R.integer.online_help_max_upload_pic_count);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initData must run first, because initViews hands problemItems to the adapter and reads
        // no intent data itself.
        initData();
        initViews();
    }


    @Override
    protected int getBackgroundColorId() {
        return R.color.color_B3000000;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // keyboardHelper is created in initViews, so this relies on onCreate having completed.
        keyboardHelper.release();
        if (inputMethodManager != null) {
            inputMethodManager = null;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_online_help;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // 233 is the request code the add-image button gives the picker, so those picks are
            // appended; a 666 result replaces the whole list instead.
            if (requestCode == 233) {
                showSelectedImages(data.getStringArrayListExtra("SELECTED_PHOTOS"), false);
            } else if (requestCode == 666) {
                showSelectedImages(data.getStringArrayListExtra("SELECTED_PHOTOS"), true);
            }
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Single selection: the tapped row becomes selected and every other row is cleared, then
        // the same list is pushed back so all rows redraw.
        if (adapter instanceof OnlineProblemAdapter) {
            final List s = adapter.getData();
            OnlineProblemItem problemItem;
            for (int i = 0; i < s.size(); i++) {
                problemItem = ((OnlineProblemItem) s.get(i));
                problemItem.setSelected(i == position);
            }
            adapter.setNewData(s);
        } else {
            // Tapping a thumbnail opens a full-screen preview at that image, with a delete button.
            if (adapter instanceof OnlineImgAdapter) {
                PhotoPreview.builder()
                        .setPhotos((ArrayList<String>) selectedImages)
                        .setCurrentItem(position)
                        .setShowDeleteButton(true)
                        .setTitle("在线帮助")
                        .start(context);
            }
        }
    }


    @OnClick({R.id.btn_cancel,
            R.id.btn_add_img,
            R.id.btn_submit,
            R.id.iv_back,
            R.id.tv_dark_space})
    public void onClick(View v) {
        switch (v.getId()) {
            // Cancel, the back icon and tv_dark_space all end the screen the same way, without
            // sending anything.
            case R.id.btn_cancel:
                closePage();
                break;
            case R.id.btn_add_img:
                // The picker is allowed the full maximum rather than the slots left;
                // showSelectedImages trims any excess when the result comes back.
                PhotoPicker.builder()
                        .setPhotoCount(maxUploadPicCount)
                        .setGridColumnCount(3)
                        .setShowCamera(false)
                        .setPreviewEnabled(true)
                        .start(context, 233);
                break;
            case R.id.btn_submit:
                // The number is 1-based and is 0 only when no row is selected, which the default
                // selection from initData rules out for a non-empty list.
                int problemIndex = problemAdapter.getSelectedProblemNumber();
                String detail = edDetail.getText().toString();
                // Only the description is checked; images are optional.
                if (validateDescription(problemIndex, detail)) {
                    submit(lessonUid, mobile, problemIndex, detail, selectedImages);
                }
                break;
            case R.id.iv_back:
                closePage();
                break;
            case R.id.tv_dark_space:
                closePage();
                break;
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {

        // Only a press start is intercepted: if an EditText has focus and the touch lands outside
        // it, the soft keyboard is hidden and focus moves to the layout root so the cursor leaves
        // the field.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isTouchOutsideEditText(v, ev) && inputMethodManager != null) {
                // isTouchOutsideEditText returns true only for a non-null EditText, so v is
                // non-null here and the cast below holds.
                assert v != null;
                inputMethodManager.hideSoftInputFromWindow(v.getWindowToken(), 0);

                //remove the cursor from edittext
                View view = ((ViewGroup) findViewById(android.R.id.content)).getChildAt(0);
                // The root must be focusable in touch mode before requestFocusFromTouch can take
                // focus away from the EditText.
                view.setClickable(true);
                view.setFocusable(true);
                view.setFocusableInTouchMode(true);
                view.requestFocusFromTouch();
                // Hook with an empty body here, given the EditText that just lost focus.
                onDetailFocused((EditText) v);

            }
            // The press is still dispatched normally after the keyboard handling.
            return super.dispatchTouchEvent(ev);
        }
        // Other actions take the same path as the default Activity dispatch, which differs only by
        // calling onUserInteraction on presses.
        if (getWindow().superDispatchTouchEvent(ev)) {
            return true;
        }
        return onTouchEvent(ev);
    }

    protected void onDetailFocused(EditText detail) {
    }

    /**
     * Compares the event's coordinates with the view's bounds in window coordinates, with edges
     * counting as outside: for a field at left 100 and width 200, x must be strictly between 100
     * and 300. A null or non-EditText view gives false.
     */
    public boolean isTouchOutsideEditText(View v, MotionEvent event) {
        if (v != null && (v instanceof EditText)) {
            int[] l = {0, 0};
            v.getLocationInWindow(l);
            int left = l[0];
            int top = l[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            if (event.getX() > left && event.getX() < right && event.getY() > top && event.getY() < bottom) {
                return false;
            } else {
                return true;
            }
        }
        return false;
    }

    /**
     * The extra argument is stored under the "path" key, which initData reads back into the path
     * field.
     */
    public static void start(Context startingActivity, String lessonUid, long lessonId, String mobile, String extra) {
        Intent intent = new Intent(startingActivity, OnlineHelpActivity.class);
        intent.putExtra("lessonUid", lessonUid);
        intent.putExtra("lessonId", lessonId);
        intent.putExtra("mobile", mobile);
        intent.putExtra("path", extra);
        startingActivity.startActivity(intent);
    }


    private void initData() {
        Intent intent = getIntent();
        if (intent.hasExtra("lessonUid")) {
            lessonUid = intent.getStringExtra("lessonUid");
        }
        if (intent.hasExtra("lessonId")) {
            lessonId = intent.getLongExtra("lessonId", 0);
        }
        if (intent.hasExtra("mobile")) {
            mobile = intent.getStringExtra("mobile");
        }
        if (intent.hasExtra("path")) {
            path = intent.getStringExtra("path");
        }
        // One unselected item per string in the problem array resource, kept in resource order;
        // that order fixes the 1-based number sent on submit.
        String[] problemArray = getResources().getStringArray(R.array.problem);
        problemItems = new ArrayList<>();
        for (String problem : problemArray) {
            problemItems.add(new OnlineProblemItem(problem, false));
        }
        if (problemItems.size() != 0) {
            problemItems.get(0).setSelected(true);
        }
    }

    private void initViews() {
        problemAdapter = new OnlineProblemAdapter(context, problemItems);
        problemAdapter.setOnItemClickListener(this);
        rvProblems.setNestedScrollingEnabled(false);
        rvProblems.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        rvProblems.setAdapter(problemAdapter);
        imgAdapter = new OnlineImgAdapter(selectedImages);
        imgAdapter.setOnItemClickListener(this);
        rvImg.setNestedScrollingEnabled(false);
        rvImg.setLayoutManager(new GridLayoutManager(context, DeviceUtils.getSpanCount(context)));
        RecyclerItemDecoration spaceItemDecoration = new RecyclerItemDecoration(6);
        rvImg.addItemDecoration(spaceItemDecoration);
        rvImg.setAdapter(imgAdapter);
        keyboardHelper = new KeyboardHelper(rootOnlineHelp);
        keyboardHelper.setEditText(edDetail);
        inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    /**
     * With clear the selection is replaced, otherwise new paths are appended until the cap.
     * Example with a cap of 3 and 2 already chosen: appending 3 paths adds the first, then shows
     * the limit toast and drops the other two. A null or empty result hides the grid.
     */
    private void showSelectedImages(List<String> paths, boolean clear) {
        if (clear) {
            selectedImages.clear();
        }
        if (paths != null && paths.size() != 0) {
            rvImg.setVisibility(View.VISIBLE);
            for (String path : paths) {
                if (selectedImages.size() < maxUploadPicCount) {

                    selectedImages.add(path);
                } else {
                    String text = context.getResources().getString(R.string.photos_can_be_uploaded, maxUploadPicCount);
                    ToastUtils.show(context, text, 0);
                    break;
                }
            }
        } else {
            rvImg.setVisibility(View.GONE);
        }
        // Refreshes the grid from the same list object the adapter already holds.
        imgAdapter.setNewData(selectedImages);
    }

    private void submit(String lessonUid,
                        String mobile,
                        int problemIndex,
                        String detail,
                        List<String> selectedImages) {
        // The overlay stays up until the screen closes, or until onFailure hides it.
        loading.setVisibility(View.VISIBLE);

        List<String> allImages = new ArrayList<>();
        // The intent image goes first, so its URL is first in the joined list.
        if (!TextUtils.isEmpty(path)) {
            allImages.add(path);
        }
        allImages.addAll(selectedImages);
        uploadAndSubmit(lessonUid, mobile, problemIndex, detail, allImages);
    }

    private void uploadAndSubmit(
            final String lessonUid,
            String mobile,
            int problemIndex,
            String detail,
            List<String> allImages) {
        // Runs on an IO thread: each image is compressed, then concatMap uploads them one at a
        // time in list order, so the URLs keep the image order. toList waits for every upload
        // before the single help request is sent; with no images it emits an empty list, which
        // gives an empty URL string. Any compression or upload error ends the chain before the
        // help request and reaches the observer on the main thread.
        Observable.fromIterable(allImages)
                .map(photoPath -> compressImage(photoPath))
                .concatMap(photoPath -> createImageUploadRequest(lessonUid, photoPath))
                .map(bean -> extractUrl(bean))
                .toList()
                .toObservable()
                .map(urlList -> joinImageUrls(urlList))
                .flatMap(urlList -> createSubmitRequest(lessonUid, mobile, problemIndex, detail, urlList))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(createSubmitObserver());
    }

    /**
     * The returned string is what gets uploaded, sized against the screen width and height; if
     * this throws, the whole submission fails.
     */
    private String compressImage(String photoPath) throws Exception {
        return ImageUtils.compressImage(context,
                photoPath,
                200,
                DensityUtils.getScreenWidth(context),
                DensityUtils.getScreenHeight(context));
    }

    private static ObservableSource<CommonBaseBean<String>> createImageUploadRequest(String lessonUid,
                                               String photoPath) throws Exception {
        return HelpApiService.uploadImage(lessonUid, photoPath);
    }

    /**
     * The upload response's data is taken to be the image URL string; data of any other type fails
     * the cast and the submission.
     */
    private static String extractUrl(CommonBaseBean bean) throws Exception {
        return ((String) bean.getData()).toString();
    }

    private static ObservableSource<CommonBaseBean<Object>> createSubmitRequest(String lessonUid,
                                          String mobile,
                                          int problemIndex,
                                          String detail,
                                          String urlList) throws Exception {
        return HelpApiService.submitHelp(lessonUid, mobile, problemIndex, detail, urlList);
    }

    /**
     * Success and both 10042 outcomes mark the lesson submitted, post the same event and close;
     * only onFailure hides the loading overlay, leaving the form usable for another try.
     */
    private HttpObserver<Object> createSubmitObserver() {
        return new HttpObserver<Object>() {
            @Override
            protected void onSuccess(Object t) throws Exception {
                ToastUtils.show(context, "提交成功", 0);
                LessonStatusStore.setSubmitted(lessonUid, true);
                EventBusUtils.post(new BusEvent<>(65547));
                closePage();
            }

            @Override
            protected void onCodeError(CommonBaseBean dataObj) throws Exception {
                // 10042: a ticket was already submitted for this lesson
                if (dataObj.getCode() == 10042) {
                    ToastUtils.show(context, "本节课已提交工单", 0);
                    LessonStatusStore.setSubmitted(lessonUid, true);
                    EventBusUtils.post(new BusEvent<>(65547));
                    closePage();
                } else {
                    super.onCodeError(dataObj);
                }

            }

            @Override
            protected void onFailure(Throwable throwable, boolean isNetWorkError) {
                super.onFailure(throwable, isNetWorkError);
                // Hides the overlay after the base handling so the user can submit again.
                loading.setVisibility(View.GONE);
            }

            @Override
            public void onError(Throwable e) {
                // Handles the same 10042 case when it arrives as an ApiException on the error
                // path, where the code is compared as a string.
                if (e instanceof ApiException
                        && TextUtils.equals("10042", ((ApiException) e).getCode())) {

                    ToastUtils.show(context, "本节课已提交工单");
                    LessonStatusStore.setSubmitted(lessonUid, true);
                    EventBusUtils.post(new BusEvent<>(65547));
                    closePage();
                } else {
                    super.onError(e);
                }
            }
        };
    }

    @NonNull
    private String buildImageUrl(OnLineHelpPicBean bean, String lessonUid) {
        return "http://lesson-images.example/" + lessonUid + "/" + bean.getFileName();
    }

    /**
     * Joins with commas and no trailing separator: [a, b, c] gives "a,b,c", a single URL gives
     * itself, and null or an empty list gives an empty string.
     */
    private String joinImageUrls(List<String> urlList) {
        String imgUrlArrays = "";

        if (urlList != null && urlList.size() != 0) {
            for (int i = 0; i < urlList.size(); i++) {
                imgUrlArrays += urlList.get(i);
                if (i < urlList.size() - 1)
                    imgUrlArrays += ",";
            }
        }

        LogUtils.d(TAG, "imageURL = " + imgUrlArrays);

        return imgUrlArrays;
    }


    /**
     * problemIndex is not checked; a null or zero-length detail is rejected with a toast, while
     * whitespace-only text passes.
     */
    private boolean validateDescription(int problemIndex, String detail) {
        if (TextUtils.isEmpty(detail)) {
            ToastUtils.show(context, "问题描述不能为空", 0);
            return false;
        }
        return true;
    }

    private void closePage() {
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back goes through closePage like the on-screen buttons; other keys return false without
        // reaching the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            closePage();
            return true;
        }
        return false;
    }
}
