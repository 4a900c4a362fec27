/*
 * Shows one search's track results, lets the user check tracks, and uploads the pictures of the
 * checked tracks. A track is checked either in its row, through onTrackChecked, or in the preview
 * screen opened by a tap, whose result comes back through onActivityResult and updateCheckItemUI.
 * Either way onTrackChecked recomputes the upload button's state and keeps selectedTracks in step.
 * New results from onTracksLoaded reset paging and selection, and appendTracks adds later pages of
 * 15. After an upload, onUploadSuccess posts BookUploadedSignal and notifyUploadFinished posts
 * UploadSuccessEvent, which the search activity answers by finishing.
 */
package com.zenvevio.lancher.modules.tablature.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.b.c;
import com.scwang.smartrefresh.layout.a.h;
import com.scwang.smartrefresh.layout.c.b_2;
import com.zenvevio.chat.library.utils.LogUtils;
import com.zenvevio.chat.library.utils.ToastUtils;
import com.zenvevio.common.base.list.ZmQuickAdapter;
import com.zenvevio.common.data.ChpoModel;
import com.zenvevio.common.data.SearchSelectTracksModel;
import com.zenvevio.common.utils.EventBusUtils;
import com.zenvevio.lancher.R;
import com.zenvevio.lancher.base.ZmBaseFragment;
import com.zenvevio.lancher.databinding.SearchSelectTracksFragmentBinding;
import com.zenvevio.lancher.modules.preview.PhotoPreviewUploadActivity;
import com.zenvevio.lancher.modules.tablature.adapter.SearchSelectTracksHolder;
import com.zenvevio.lancher.modules.tablature.event.UploadSuccessEvent;
import com.zenvevio.lancher.modules.tablature.presenter.SearchTracksPresenter;
import com.zenvevio.lancher.utils.EventTracker;
import com.zenvevio.lib.signal.bean.event.BookUploadedSignal;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class SearchSelectTracksFragment extends ZmBaseFragment<SearchTracksPresenter, SearchSelectTracksFragmentBinding>
        implements BaseQuickAdapter.OnItemClickListener, SearchSelectTracksHolder.SelectTrackCheckListener,SearchSelectActivity.TracksCallback{

    private static final String TAG = "SearchSelectTracks";

    private ZmQuickAdapter adapter;


    private int instrumentType;

    private int pageIndex = 1;
    private int lessonId;
    private String lessonUid = "";

    /**
     * Models the user has checked, with no duplicates; it holds the adapter's own objects, so it
     * is cleared whenever onTracksLoaded replaces the list.
     */
    private List<SearchSelectTracksModel> selectedTracks = new ArrayList<>();


    public static SearchSelectTracksFragment newInstance(int lessonId, String lessonUid, int instrumentType) {
        Bundle args = new Bundle();
        args.putInt("lessonId", lessonId);
        args.putString("lessonUid", lessonUid);
        args.putInt("musicalInstrumentType", instrumentType);
        SearchSelectTracksFragment fragment = new SearchSelectTracksFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public SearchTracksPresenter createPresenter() {
        return new SearchTracksPresenter();
    }

    @Override
    public void bindUI(View v) {
        super.bindUI(v);
        initViews();

        Bundle args = getArguments();
        if (args != null) {
            lessonId = args.getInt("lessonId");
            lessonUid = args.getString("lessonUid");
            // Defaults to type 1 when the bundle has no instrument type.
            instrumentType = args.getInt("musicalInstrumentType", 1);
        }
    }

    public void initViews() {

        binding.refreshLayout.a((b_2) (refreshLayout) -> {
            loadMore(refreshLayout);
        });


        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        adapter = new ZmQuickAdapter(this);
        adapter.addHolder(SearchSelectTracksHolder.class);

        binding.recyclerView.setAdapter(adapter);


        setListeners();
    }

    private void loadMore(h refreshLayout) {
        pageIndex++;

        // Like the books list, each request reads the keyword from the arguments and asks for
        // pages of 15, starting at page 2 after a fresh result.
        getPresenter().loadMoreTracks(getArguments().getString("keyword"),pageIndex,15,
                instrumentType,lessonId,lessonUid);
    }

    public void setListeners() {
        adapter.setOnItemClickListener(this);
        binding.btnUpload.setOnClickListener(this::uploadSelected);
    }

    private void uploadSelected(View v) {
        // Only tracks that are still selected count, and their picture ids are flattened in order;
        // for example, tracks with 3 and 2 pictures give 5 ids.
        List<Integer> pictureIds = new ArrayList<>();
        for (SearchSelectTracksModel track : selectedTracks) {
            if (track.isSelected()) {
                for (ChpoModel picture : track.getPianoPictureInfoList()) {
                    pictureIds.add(picture.getPianoPictureId());
                }
            }
        }
        // The presenter receives the list even when it is empty.
        getPresenter().uploadPictures(lessonId, lessonUid, instrumentType,pictureIds);
        EventTracker.onEvent(mContext, "qinpuku_search_up", "琴谱库_搜索上传琴谱");
    }


    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        SearchSelectTracksModel model = (SearchSelectTracksModel) adapter.getData().get(position);
        // Opens the preview with the row's picture URLs, starting on the first picture, passing
        // the row position and its current check state so the result can be mapped back to this
        // row.
        PhotoPreviewUploadActivity.builder()
                .setPhotos((ArrayList) model.getChpoUrls())
                .setCurrentIndex(0)
                .setPosition(position)
                .setSelected(model.isSelected())
                .setTitle(model.getTrackName())
                .start(getContext(), this);

        EventTracker.onEvent(mContext, "qinpuku_search_Y_click", "琴谱库_搜索成功_点击");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result for request code 666 is handled; a null intent is ignored.
        if (resultCode == Activity.RESULT_OK && requestCode == 666) {
            if (data == null) {
                return;
            }
            boolean isSelected = data.getBooleanExtra("key_selected", false);
            // A missing position extra falls back to row 0.
            int position = data.getIntExtra("key_position", 0);
            updateCheckItemUI(position, isSelected);
        }
    }

    private void updateCheckItemUI(int position, boolean isSelected) {
        LogUtils.d(TAG, "updateCheckItemUI , position = " + position + ",isChecked = " + isSelected);

        // An empty list is skipped; otherwise position must be a valid index into the adapter
        // data.
        if (adapter.getData().size() == 0) {
            return;
        }

        ((SearchSelectTracksModel) adapter.getData().get(position)).setSelected(isSelected);
        // The row is redrawn with its new check state before the button and selection list are
        // recomputed.
        adapter.notifyItemChanged(position);

        onTrackChecked(position,isSelected);
    }

    @Override
    public void onTrackChecked(int position, boolean isSelected) {
        List<c> data = adapter.getData();
        // With no rows the button is disabled and selectedTracks is left unchanged.
        if (data == null || data.size() == 0) {
            binding.btnUpload.setBackgroundResource(R.drawable.shape_bg_round_gray_upload_btn);
            binding.btnUpload.setEnabled(false);
            return;
        }

        boolean hasChecked = false;
        int selectedSize = 0;
        // The scan stops at the first selected track, because only whether any row is checked
        // decides the button's state.
        for (c datum : data) {
            if (!(datum instanceof SearchSelectTracksModel)) {
                continue;
            }

            SearchSelectTracksModel model = (SearchSelectTracksModel) datum;


            if (model.isSelected()) {
                selectedSize = model.getChpoUrls().size();
                hasChecked = true;
                break;
            }
        }

        if (hasChecked) {
            binding.btnUpload.setBackgroundResource(R.drawable.shape_bg_round_red_upload_btn);
            binding.btnUpload.setEnabled(true);
            binding.btnUpload.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
        } else {
            binding.btnUpload.setBackgroundResource(R.drawable.shape_bg_round_gray_upload_btn);
            binding.btnUpload.setEnabled(false);
            binding.btnUpload.setTextColor(ContextCompat.getColor(getContext(), R.color.color_666666));
        }


        // The row at position is then added to or removed from selectedTracks; the contains checks
        // keep repeated checks or unchecks from adding duplicates.
        SearchSelectTracksModel current = (SearchSelectTracksModel) data.get(position);
        if (isSelected) {
            if (!selectedTracks.contains(current)) {
                selectedTracks.add(current);
            }
        } else {
            if (selectedTracks.contains(current)) {
                selectedTracks.remove(current);
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_search_select_tracks;
    }


    @Override
    public void onTracksLoaded(List<SearchSelectTracksModel> tracks) {
        pageIndex = 1;
        // Earlier selections refer to rows that are about to be replaced, so they are dropped
        // here.
        selectedTracks.clear();
        adapter.setNewData((List<c>) (List) tracks);

        // A null or empty result shows the empty state and hides the upload button, the list and
        // the count.
        binding.layoutEmpty.setVisibility(tracks == null || tracks.size() == 0 ? View.VISIBLE : View.GONE);
        binding.tvEmpty.setVisibility(tracks == null || tracks.size() == 0 ? View.VISIBLE : View.GONE);
        binding.btnUpload.setVisibility(tracks == null || tracks.size() == 0 ? View.GONE : View.VISIBLE);
        binding.refreshLayout.setVisibility(tracks == null || tracks.size() == 0 ? View.GONE : View.VISIBLE);
        binding.tvTrackCount.setVisibility(tracks == null || tracks.size() == 0 ? View.GONE : View.VISIBLE);
        if (tracks == null || tracks.size() == 0) {
            //统计搜索黑洞
            EventTracker.onEvent(mContext, "qinpuku_search_N", "琴谱库_搜索无结果");
        }else{
            // The count shows the size of this first page; appendTracks updates it as pages
            // arrive.
            binding.tvTrackCount.setText(getString(R.string.track_count, tracks.size()));
            if (tracks.size() < 15) {
                //不足15条，没有更多了
                binding.refreshLayout.a(false);
            }else {
                // A full page of 15 leaves paging open.
                binding.refreshLayout.a(true);
            }
        }
    }

    public void onUploadSuccess() {
        ToastUtils.showToast(mContext,"上传成功", 0);
        // BookUploadedSignal is posted on the shared event bus for whichever classes subscribe to
        // it.
        EventBusUtils.post(new BookUploadedSignal());
    }

    public void appendTracks(List<SearchSelectTracksModel> tracks) {
        binding.refreshLayout.o();
        adapter.addData((Collection) tracks);
        // The count is taken from the adapter after appending, so it reflects every loaded row,
        // not just the new page.
        binding.tvTrackCount.setText(getString(R.string.track_count,adapter.getItemCount()));
        if (tracks.size() < 15) {
            binding.refreshLayout.a(false);
        }
    }

    public void notifyUploadFinished() {
        // The search activity subscribes to this event and finishes when it arrives.
        EventBusUtils.post(new UploadSuccessEvent());
    }
}
