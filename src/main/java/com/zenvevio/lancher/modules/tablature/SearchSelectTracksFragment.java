/*
 * Shows keyword search results of tracks in a paged list, lets the user mark tracks as selected,
 * and hands the picture ids of the selected tracks to the presenter. The first page arrives
 * through onTracks, which resets paging. Later pages come from the load-more listener and arrive
 * through appendTracks. Selection state lives in each SearchSelectTracksModel held by the adapter,
 * and onSelectChanged rebuilds the upload button's look from it. onUploadSuccess sets a global
 * reload flag, posts refresh events and routes on using the lesson id, uid and dest read from the
 * arguments.
 */
package com.zenvevio.lancher.modules.tablature;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.Toast;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.zenvevio.chat.library.event.EventBusHelper;
import com.zenvevio.chat.library.util.LogUtils;
import com.zenvevio.chat.library.util.ToastUtils;
import com.zenvevio.lancher.AppConstants;
import com.zenvevio.lancher.R;
import com.zenvevio.lancher.databinding.FragmentSearchSelectTracksBinding;
import com.zenvevio.lancher.util.Analytics;
import com.zenvevio.lancher.entities.tablature.SearchSelectTracksModel;
import com.zenvevio.lancher.modules.preview.PhotoPreviewUploadActivity;
import com.zenvevio.lancher.net.bean.MusicChapterList;
import com.zenvevio.lib.signal.bean.music.RefreshPPTEvent;
import com.zenvevio.lib.signal.bean.music.SendRefreshPPTEvent;
import com.zenvevio.mvp.base.BaseFragment;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class SearchSelectTracksFragment extends BaseFragment<FragmentSearchSelectTracksBinding, SearchSelectTracksPresenter>
        implements BaseQuickAdapter.OnItemClickListener, SearchSelectActivity.TracksCallback,
        SearchSelectTracksAdapter.SelectChangeListener {
    private static final String TAG = "SearchSelectTracks";

    private SearchSelectTracksAdapter adapter;
    /**
     * Starts at 1. onTracks resets it to 1 and each load-more increments it before requesting, so
     * the first load-more asks for page 2.
     */
    private int page = 1;
    /**
     * Fixed page size sent with every load-more request.
     */
    private int pageSize = 15;
    /**
     * The "" defaults are replaced in bindUI, where Bundle.getString returns null for an absent
     * key.
     */
    private String lessonUid = "";
    private String dest ="";
    private int lessonId ;

    /**
     * Stores the lesson id, uid and dest under the keys bindUI reads back. Load-more also reads a
     * "keyword" argument, which this factory does not put in.
     */
    public static SearchSelectTracksFragment newInstance(int lessonId,String lessonUid,String dest) {
        Bundle args = new Bundle();
        args.putInt("lessonId",lessonId);
        args.putString("lessonUid",lessonUid);
        args.putString("dest",dest);
        SearchSelectTracksFragment fragment = new SearchSelectTracksFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public SearchSelectTracksPresenter newP() {
        return new SearchSelectTracksPresenter();
    }

    @Override
    public void bindUI(View rootView) {
        super.bindUI(rootView);
        // Views are set up before the arguments are read, since the lesson fields are only used
        // later, inside click handlers.
        initViews();
        Bundle args = getArguments();
        if(args != null){
            lessonId = args.getInt("lessonId");
            lessonUid = args.getString("lessonUid");
            dest = args.getString("dest");
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_search_select_tracks;
    }

    public void initViews() {
        binding.contentLayout.setEnabled(false);
        binding.contentLayout.setOnLoadMoreListener((OnLoadMoreListener) refreshLayout -> {
            page++;
            // Requests the next page for the "keyword" argument and assumes getArguments() is
            // non-null. The page is expected back through appendTracks, which ends the load-more
            // state.
            getP().searchTracks(getArguments().getString("keyword"), page, pageSize);
        });
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        // The adapter starts without data until onTracks supplies the first page.
        adapter = new SearchSelectTracksAdapter(null);
        binding.recyclerView.setAdapter(adapter);

        setListeners();
    }

    public void setListeners() {
        adapter.setOnItemClickListener((BaseQuickAdapter.OnItemClickListener) this);
        adapter.setSelectChangeListener((SearchSelectTracksAdapter.SelectChangeListener) this);

        // Collects every PianoPictureInfo id of every selected track, so a selected track with 3
        // pictures adds 3 ids and unselected tracks add none. A selected track's picture list must
        // be non-null. The ids go to the presenter with the lesson id and uid.
        binding.uploadButton.setOnClickListener(v -> {
            List<Integer> tracksId = new ArrayList<>();
            List<SearchSelectTracksModel> dataList = adapter.getData();
            for (SearchSelectTracksModel model : dataList) {
                if (model.isSelected()) {
                    List<MusicChapterList.MusicChapter.PianoPictureInfo> pianoPictureInfoList = model.getPianoPictureInfoList();
                    for(MusicChapterList.MusicChapter.PianoPictureInfo pianoPictureInfo:pianoPictureInfoList){
                        tracksId.add(pianoPictureInfo.getPianoPictureId());
                    }
                }
            }
            getP().deleteTracks(lessonId,lessonUid,tracksId);

            Analytics.trackEventWithLabel(context, "qinpuku_search_up", "琴谱库_搜索上传琴谱");

        });
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Opens the preview with the item's image URLs, starting at the first image, and passes
        // the row position, current selection and this fragment along. getChpoUrls must return an
        // ArrayList for the cast to succeed.
        SearchSelectTracksModel model = (SearchSelectTracksModel) adapter.getData().get(position);
        PhotoPreviewUploadActivity.builder()
                .setPhotos((ArrayList<String>) model.getChpoUrls())
                .setCurrentItem(0)
                .setPosition(position)
                .setSelected(model.isSelected())
                .setTitle(model.getTrackName())
                .start(getContext(), this);

        Analytics.trackEventWithLabel(context, "qinpuku_search_Y_click", "琴谱库_搜索成功_点击");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than RESULT_OK is ignored.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        // Missing extras fall back to unselected and position 0.
        if (requestCode == 666 && data != null) {
            boolean isSelected = data.getBooleanExtra("key_selected", false);
            int position = data.getIntExtra("key_position", 0);
            updateCheckItemUI(position, isSelected);
        }
    }

    /**
     * Sets the model's selection, redraws only that row and then recomputes the button. An empty
     * list returns early; otherwise position must lie inside the list, or get throws.
     */
    private void updateCheckItemUI(int position, boolean isChecked) {
        LogUtils.log(TAG, "updateCheckItemUI , position = " + position + ",isChecked = " + isChecked);
        if (adapter.getData().size() == 0) {
            return;
        }
        ((SearchSelectTracksModel) adapter.getData().get(position)).setSelected(isChecked);
        adapter.notifyItemChanged(position);
        onSelectChanged();
    }

    @Override
    public void onSelectChanged() {
        List<SearchSelectTracksModel> trackList = adapter.getData();

        if (trackList == null || trackList.size() == 0) {
            binding.uploadButton.setBackgroundResource(R.drawable.shape_bg_round_gray_upload_btn);
            binding.uploadButton.setEnabled(false);
            return;
        }

        boolean isSelected = false;
        // Stops at the first selected track, since one is enough to enable the button.
        for (SearchSelectTracksModel track : trackList) {
            if (track.isSelected()) {
                isSelected = true;
                track.getChpoUrls().size();
                break;
            }
        }

        if (isSelected) {
            binding.uploadButton.setBackgroundResource(R.drawable.shape_bg_round_red_upload_btn);
            binding.uploadButton.setEnabled(true);
            binding.uploadButton.setTextColor(ContextCompat.getColor(getContext(),R.color.white));
        } else {
            binding.uploadButton.setBackgroundResource(R.drawable.shape_bg_round_gray_upload_btn);
            binding.uploadButton.setEnabled(false);
            binding.uploadButton.setTextColor(ContextCompat.getColor(getContext(),R.color.color_666666));
        }
    }

    @Override
    public void onTracks(List<SearchSelectTracksModel> tracks) {
        page = 1;
        adapter.setNewData(tracks);
        binding.errorText.setVisibility(tracks == null || tracks.size() == 0 ? View.VISIBLE : View.GONE);
        binding.errorImage.setVisibility(tracks == null || tracks.size() == 0 ? View.VISIBLE : View.GONE);
        binding.uploadButton.setVisibility(tracks == null || tracks.size() == 0 ? View.GONE : View.VISIBLE);
        binding.contentLayout.setVisibility(tracks == null || tracks.size() == 0 ? View.GONE : View.VISIBLE);
        binding.countText.setVisibility(tracks == null || tracks.size() == 0 ? View.GONE : View.VISIBLE);
        if(tracks == null || tracks.size() == 0){
            Analytics.trackEventWithLabel(context, "qinpuku_search_N", "琴谱库_搜索无结果");
        }else{
            binding.countText.setText(getString(R.string.track_count, tracks.size()));
        }
    }

    /**
     * Sets AppConstants.reloadLessonPages, shows a short toast, posts SendRefreshPPTEvent,
     * navigates through TablatureRouter and finally posts RefreshPPTEvent. TablatureFragment
     * reloads its slides when it receives RefreshPPTEvent.
     */
    public void onUploadSuccess() {
        AppConstants.reloadLessonPages = true;

        ToastUtils.show(context, "上传成功", Toast.LENGTH_SHORT);

        EventBusHelper.post(new SendRefreshPPTEvent());

        TablatureRouter.navigate(context,lessonId,lessonUid,dest);

        EventBusHelper.post(new RefreshPPTEvent());

    }

    /**
     * Ends the load-more state, appends the page and shows the adapter's item count after the
     * append. For example, 15 items followed by 15 more shows 30.
     */
    public void appendTracks(List<SearchSelectTracksModel> tracks) {
        binding.contentLayout.finishLoadMore();
        adapter.addData((Collection) tracks);
        binding.countText.setText(getString(R.string.track_count, adapter.getItemCount()));
    }
}
