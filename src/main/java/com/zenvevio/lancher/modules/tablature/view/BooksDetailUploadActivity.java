/*
 * Shows one book's tracks with its cover, name and author, lets the user tick tracks, and uploads
 * the picture ids of the ticked tracks to a lesson through BooksDetailPresenter. bindUI reads the
 * intent extras and wires the adapter. loadData then either loads the book by id and lesson or,
 * when a keyword was passed, runs a search. showBookDetail fills the screen from a BookModel.
 * Every selection change, whether it comes from the adapter's check listener, from the
 * preselection in showBookDetail or from a returned activity result, ends in onCheckedChange,
 * which keeps selectedTracks and the upload button in step.
 */
package com.zenvevio.lancher.modules.tablature.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chenenyu.router.annotation.Route;
import com.zenvevio.chat.library.image.loader.ImageLoader;
import com.zenvevio.chat.library.util.ToastUtils;
import com.zenvevio.chat.library.dependence.image.ImageUrlSuffix;
import com.zenvevio.common.data.BookModel;
import com.zenvevio.common.data.ChpoModel;
import com.zenvevio.common.data.TrackModel;
import com.zenvevio.common.format.TrackNameFormatter;
import com.zenvevio.common.utils.EventBusUtils;
import com.zenvevio.lancher.R;
import com.zenvevio.lancher.databinding.ActivityBooksDetailUploadBinding;
import com.zenvevio.lancher.base.ZmBaseActivity;
import com.zenvevio.lancher.modules.preview.PhotoPreviewUploadActivity;
import com.zenvevio.lancher.modules.tablature.TabPictureUtils;
import com.zenvevio.lancher.modules.tablature.adapter.BooksDetailUploadAdapter;
import com.zenvevio.lancher.modules.tablature.event.UploadSuccessEvent;
import com.zenvevio.lancher.modules.tablature.presenter.BooksDetailPresenter;
import com.zenvevio.lancher.util.ImageUrlBuilder;
import com.zenvevio.lib.signal.bean.event.BookUploadedSignal;
import com.zenvevio.mvp.mvp.Presenter;

import java.util.ArrayList;
import java.util.List;

@Route("https://www.app.example/books_detail_upload")
public class BooksDetailUploadActivity extends ZmBaseActivity implements View.OnClickListener, BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.OnItemClickListener, BooksDetailUploadAdapter.TrackCheckListener {
    /**
     * Intent extra, default 0. It is passed to both the detail load and the search.
     */
    private int pianoBookId;
    private int lessonId;
    private String lessonUid;
    private int musicalInstrumentType;
    /**
     * Id of the track to tick when the book loads. With the default 0, only a track whose id is 0
     * would match.
     */
    private int selectedId;
    /**
     * Read with its own initial value, false, as the default. It decides whether the upload button
     * is shown, and it is passed to the adapter and to the preview screen.
     */
    private boolean isUpload;
    /**
     * When non-empty, loadData searches with it instead of loading by lesson.
     */
    private String keyword;
    private BooksDetailUploadAdapter uploadAdapter;
    /**
     * Tracks ticked so far. onCheckedChange keeps it free of duplicates, and onClick checks each
     * entry's selected flag again before using it.
     */
    private List<TrackModel> selectedTracks = new ArrayList<>();
    private int queryPianoBookResultType;
    /**
     * The count label is shown only when this text is non-empty.
     */
    private String trackCountMsg;

    private static final String TAG = "BooksDetailUploadActivity";

    @Override
    public Presenter createPresenter() {
        return createBooksDetailPresenter();
    }

    @Override
    public Object createPresenterBridge() {
        return createBooksDetailPresenter();
    }

    /**
     * Each call builds a new instance, so createPresenter and createPresenterBridge each get their
     * own object.
     */
    public BooksDetailPresenter createBooksDetailPresenter() {
        return new BooksDetailPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_books_detail_upload;
    }

    @Override
    public void bindUI(View rootView) {
        super.bindUI(rootView);
        // This must run before the adapter and the button are set up, because both read isUpload
        // and trackCountMsg.
        readIntent();
        ((ActivityBooksDetailUploadBinding) binding).includeTitle.tvTitle.setText("目录");
        ((ActivityBooksDetailUploadBinding) binding).includeTitle.ivBack.setOnClickListener(this::onBackClick);
        ((ActivityBooksDetailUploadBinding) binding).recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // The adapter starts with no rows; showBookDetail supplies them.
        uploadAdapter = new BooksDetailUploadAdapter(null, isUpload);
        ((ActivityBooksDetailUploadBinding) binding).recyclerView.setAdapter(uploadAdapter);
        ((ActivityBooksDetailUploadBinding) binding).detailBtnUpload.setOnClickListener(this);
        uploadAdapter.setOnItemClickListener(this);
        uploadAdapter.setOnItemChildClickListener(this);
        uploadAdapter.setListener(this);
        ((ActivityBooksDetailUploadBinding) binding).detailBtnUpload.setVisibility(isUpload ? View.VISIBLE : View.GONE);
        if (!TextUtils.isEmpty(trackCountMsg)) {
            ((ActivityBooksDetailUploadBinding) binding).tvTrackCount.setVisibility(View.VISIBLE);
            ((ActivityBooksDetailUploadBinding) binding).tvTrackCount.setText(trackCountMsg);
        }
    }

    private void onBackClick(View view) {
        onBackPressed();
    }

    @Override
    public void loadData(Bundle savedInstanceState) {
        super.loadData(savedInstanceState);
        // A null or empty keyword loads the book for this lesson; any other keyword searches with
        // queryPianoBookResultType.
        if (TextUtils.isEmpty(keyword))
            ((BooksDetailPresenter) getPresenter()).loadBookDetail(pianoBookId, lessonId, lessonUid);
        else
            ((BooksDetailPresenter) getPresenter()).searchBookDetail(keyword, pianoBookId, queryPianoBookResultType);
    }

    @Override
    public int getContainerId() {
        // Returns 0; this screen adds no fragment.
        return 0;
    }

    private void readIntent() {
        Intent intent = getIntent();
        pianoBookId = intent.getIntExtra("pianoBookId", 0);
        lessonId = intent.getIntExtra("lessonId", 0);
        lessonUid = intent.getStringExtra("lessonUid");
        // Defaults to 1 when absent, while the other int extras default to 0.
        musicalInstrumentType = intent.getIntExtra("musicalInstrumentType", 1);
        selectedId = intent.getIntExtra("selectedId", 0);
        isUpload = intent.getBooleanExtra("isUpload", isUpload);
        keyword = intent.getStringExtra("keyword");
        trackCountMsg = intent.getStringExtra("trackCountMsg");
        queryPianoBookResultType = intent.getIntExtra("queryPianoBookResultType", 0);
    }

    public void showBookDetail(BookModel data) {
        List<TrackModel> dataTrackList = data.getPianoRepertoireInfoList();
        // Sets the flag on every row, so only the track whose id equals selectedId ends up ticked
        // and any other flags are cleared.
        for (TrackModel trackModel : dataTrackList) {
            trackModel.setSelected(selectedId == trackModel.getPianoRepertoireId());
        }
        ((ActivityBooksDetailUploadBinding) binding).tvBookName.setText(TrackNameFormatter.INSTANCE.format(data.getPianoBookName()));
        ((ActivityBooksDetailUploadBinding) binding).tvAuthor.setText(data.getAuthor());
        // The cover URL is the book's cover path with the ImageUrlSuffix appended. The same
        // drawable is passed for both fallback arguments.
        String coverPath = data.getCover() + ImageUrlSuffix.get();
        ImageLoader.getInstance().load(context, coverPath, ((ActivityBooksDetailUploadBinding) binding).ivCover,
                R.drawable.img_zhanwei, R.drawable.img_zhanwei);
        // The data is set before the loop below, because onCheckedChange reads the adapter's rows
        // by position.
        uploadAdapter.setNewData(dataTrackList);
        // Replays each preselected row through onCheckedChange. Example: selectedId 42 matches the
        // track at index 3, so onCheckedChange(3, true) adds that track to selectedTracks and
        // turns the button red and enabled.
        for (int i = 0; i < dataTrackList.size(); i++) {
            if (dataTrackList.get(i).getSelected())
                onCheckedChange(i, true);
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.detail_btn_upload) {
            // Collects the id of every picture of each still-selected track, in list order. A
            // track with a null or empty picture list adds nothing.
            List<Integer> pictureIds = new ArrayList<>();
            for (int i = 0; i < selectedTracks.size(); i++) {
                TrackModel model = selectedTracks.get(i);
                if (model.getSelected()) {
                    List<ChpoModel> pianoPictureInfoList = model.getPianoPictureInfoList();
                    if (pianoPictureInfoList != null && pianoPictureInfoList.size() > 0) {
                        for (int k = 0; k < pianoPictureInfoList.size(); k++)
                            pictureIds.add(pianoPictureInfoList.get(k).getPianoPictureId());
                    }
                }
            }
            // Also stops when tracks are ticked but none of them has pictures.
            if (pictureIds.size() == 0) {
                ToastUtils.show(context, "你还未选任何择曲目", Toast.LENGTH_SHORT);
                return;
            }
            ((BooksDetailPresenter) getPresenter()).uploadTracks(lessonId, lessonUid, musicalInstrumentType, pictureIds);
            // The tracking event is recorded as soon as the upload is requested, before any
            // result.
            com.zenvevio.lancher.util.EventTracker.onEvent(context, "qinpuku_up", "琴谱库_上传");
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        TrackModel model = (TrackModel) baseQuickAdapter.getItem(i);
        // The preview opens at the first picture and gets the row index as its position, the row's
        // selected flag, and the upload mode.
        PhotoPreviewUploadActivity.builder()
                .setPhotoUrls(buildPictureUrls(model.getPianoPictureInfoList()))
                .setCurrentItem(0)
                .setPictures(TabPictureUtils.toPictureList(model.getPianoPictureInfoList()))
                .setPosition(i)
                .setSelected(model.getSelected())
                .setTitle(model.getPianoRepertoireName())
                .setUpload(isUpload)
                .start(this);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {

    }

    @Override
    public void onCheckedChange(int position, boolean isSelected) {
        List<TrackModel> data = uploadAdapter.getData();
        if (data != null && data.size() != 0) {
            boolean hasSelected = false;
            for (TrackModel model : data) {
                if (model.getSelected()) {
                    hasSelected = true;
                    break;
                }
            }
            if (hasSelected) {
                ((ActivityBooksDetailUploadBinding) binding).detailBtnUpload.setBackgroundResource(R.drawable.shape_bg_round_red_upload_btn);
                ((ActivityBooksDetailUploadBinding) binding).detailBtnUpload.setEnabled(true);
                ((ActivityBooksDetailUploadBinding) binding).detailBtnUpload.setTextColor(ContextCompat.getColor(this, R.color.white));
            } else {
                ((ActivityBooksDetailUploadBinding) binding).detailBtnUpload.setBackgroundResource(R.drawable.shape_bg_round_gray_upload_btn);
                ((ActivityBooksDetailUploadBinding) binding).detailBtnUpload.setEnabled(false);
                ((ActivityBooksDetailUploadBinding) binding).detailBtnUpload.setTextColor(ContextCompat.getColor(this, R.color.color_666666));
            }
            // position must be a valid index into the adapter data.
            TrackModel model = data.get(position);
            if (isSelected) {
                if (!selectedTracks.contains(model)) selectedTracks.add(model);
            } else {
                if (selectedTracks.contains(model)) selectedTracks.remove(model);
            }
        } else {
            ((ActivityBooksDetailUploadBinding) binding).detailBtnUpload.setBackgroundResource(R.drawable.shape_bg_round_gray_upload_btn);
            ((ActivityBooksDetailUploadBinding) binding).detailBtnUpload.setEnabled(false);
        }
    }

    /**
     * Builds one URL per picture from its hash and image index, in the same order. A null list
     * gives an empty result.
     */
    private ArrayList<String> buildPictureUrls(List<ChpoModel> pianoPictureInfoList) {
        ArrayList<String> urls = new ArrayList<>();
        if (pianoPictureInfoList != null) {
            for (int i = 0; i < pianoPictureInfoList.size(); i++) {
                String url = ImageUrlBuilder.build(pianoPictureInfoList.get(i).getLesHash(), pianoPictureInfoList.get(i).getImageIndex());
                urls.add(url);
            }
        }
        return urls;
    }

    /**
     * Shows a toast and posts BookUploadedSignal but leaves the screen open. onUploadComplete
     * posts UploadSuccessEvent and closes it.
     */
    public void onUploadSuccess() {
        ToastUtils.show(context, "上传成功", Toast.LENGTH_SHORT);
        EventBusUtils.post(new BookUploadedSignal());
    }

    public void onUploadComplete() {
        EventBusUtils.post(new UploadSuccessEvent());
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results that are not OK are ignored.
        if (resultCode != RESULT_OK) return;
        // A result for request 666 carries key_selected (default false) and key_position (default
        // 0), which are applied to that row.
        if (requestCode == 666) {
            if (data != null) {
                boolean selected = data.getBooleanExtra("key_selected", false);
                int position = data.getIntExtra("key_position", 0);
                updateTrackSelection(position, selected);
            }
        }
    }

    /**
     * Sets the row's flag, redraws that row, then calls onCheckedChange to update selectedTracks
     * and the button. With no rows it returns early, so no index lookup happens.
     */
    private void updateTrackSelection(int position, boolean selected) {
        List<TrackModel> trackModels = uploadAdapter.getData();
        if (trackModels.size() == 0) return;
        TrackModel model = (TrackModel) uploadAdapter.getItem(position);
        model.setSelected(selected);
        uploadAdapter.notifyItemChanged(position);
        onCheckedChange(position, selected);
    }
}
