/*
 * Lists the chapters of one piano book with a checkbox each and uploads the pictures of the
 * checked chapters to a lesson. The caller passes book, lesson and record ids through start;
 * bindUI reads them, and initData asks BooksDetailUploadPresenter for chapters, which come back
 * through showChapters. Selection lives on the MusicChapter objects themselves, changed by the row
 * checkboxes or by the preview screen's result, and each change calls onSelectionChanged to enable
 * or disable the upload button. A successful upload returns through onUploadSuccess, which posts
 * refresh events and navigates on via TablatureRouter.
 */
package com.zenvevio.lancher.modules.tablature;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.Toast;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenvevio.chat.library.common.EventBusHelper;
import com.zenvevio.chat.library.image.ImageLoader;
import com.zenvevio.chat.library.util.ToastUtils;
import com.zenvevio.lancher.AppConstants;
import com.zenvevio.lancher.R;
import com.zenvevio.lancher.base.ZmBaseActivity;
import com.zenvevio.lancher.databinding.ActivityBooksDetailUploadBinding;
import com.zenvevio.lancher.modules.preview.PhotoPreviewUploadActivity;
import com.zenvevio.lancher.net.bean.MusicChapterList;
import com.zenvevio.lancher.util.Analytics;
import com.zenvevio.lancher.util.UriUtils;
import com.zenvevio.lib.signal.bean.music.RefreshPPTEvent;
import com.zenvevio.lib.signal.bean.music.SendRefreshPPTEvent;
import com.zenvevio.mvp.error.ErrorHandler;
import com.zenvevio.mvp.mvp.BasePresenter;

import java.util.ArrayList;
import java.util.List;

public class BooksDetailUploadActivity
    extends ZmBaseActivity
    implements View.OnClickListener, BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.OnItemClickListener,
    BooksDetailUploadAdapter.OnSelectionChangeListener {

  private static final String TAG = "BooksDetailUploadActivity";

  /**
   * Filled from intent extras by readIntentExtras; missing ints read as 0. recordId preselects the
   * chapter with the matching repertoire id.
   */
  private int pianoBookId, lessonId, recordId;
  private String lessonUid, dest;

  private BooksDetailUploadAdapter adapter;

  @Override public BasePresenter createPresenter() {
    return newUploadPresenter();
  }

  @Override public Object newP() {
    return newUploadPresenter();
  }

  public BooksDetailUploadPresenter newUploadPresenter() {
    return new BooksDetailUploadPresenter();
  }

  @Override public void bindUI(View rootView) {
    super.bindUI(rootView);
    // Must run before initData, which passes pianoBookId to the presenter.
    readIntentExtras();
    ((ActivityBooksDetailUploadBinding) binding).titleBar.titleText.setText("目录");
    ((ActivityBooksDetailUploadBinding) binding).titleBar.backButton.setOnClickListener(v -> {
      onBackPressed();
    });
    ((ActivityBooksDetailUploadBinding) binding).layoutCommonList.recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
    // Starts empty; showChapters supplies the data once the presenter responds.
    adapter = new BooksDetailUploadAdapter(null);
    ((ActivityBooksDetailUploadBinding) binding).layoutCommonList.recyclerView.setAdapter(adapter);
    //加载不启动下拉刷新
    ((ActivityBooksDetailUploadBinding) binding).layoutCommonList.refreshLayout.setEnabled(false);
    ((ActivityBooksDetailUploadBinding) binding).detailBtnUpload.setOnClickListener(this);
    adapter.setOnItemClickListener((BaseQuickAdapter.OnItemClickListener) this);
    adapter.setOnItemChildClickListener((BaseQuickAdapter.OnItemChildClickListener) this);
    adapter.setListener((BooksDetailUploadAdapter.OnSelectionChangeListener) this);
  }

  @Override public void initData(Bundle savedInstanceState) {
    super.initData(savedInstanceState);
    ((BooksDetailUploadPresenter) getPresenter()).loadChapters(pianoBookId);
  }

  /**
   * The record id is stored under the key id, which readIntentExtras reads back into recordId.
   */
  public static void start(Context c, int pianoBookId, int lessonId, String lessonUid, String dest, int recordId) {
    Intent i = new Intent(c, BooksDetailUploadActivity.class);
    i.putExtra("pianoBookId", pianoBookId);
    i.putExtra("lessonId", lessonId);
    i.putExtra("lessonUid", lessonUid);
    i.putExtra("dest", dest);
    i.putExtra("id", recordId);
    c.startActivity(i);
  }

  private void readIntentExtras() {
    Intent i = getIntent();
    pianoBookId = i.getIntExtra("pianoBookId", 0);
    lessonId = i.getIntExtra("lessonId", 0);
    lessonUid = i.getStringExtra("lessonUid");
    dest = i.getStringExtra("dest");
    recordId = i.getIntExtra("id", 0);
    ErrorHandler.log("devtag", "BooksDetailUploadActivity,lessonId = " + lessonId + ",lessonUid = " + lessonUid, new Object[0]);
  }

  /**
   * Marks as selected only chapters whose repertoire id equals recordId, replacing any earlier
   * state, then syncs the upload button itself, since the adapter's listener fires only on
   * checkbox changes.
   */
  public void showChapters(final MusicChapterList r) {
    List<MusicChapterList.MusicChapter> bookList = r.getPianoRepertoireInfoList();
    for (MusicChapterList.MusicChapter chapter : bookList) {
      chapter.setSelected((recordId == chapter.getPianoRepertoireId()) ? true : false);
    }
    ((ActivityBooksDetailUploadBinding) binding).bookTvName.setText(r.getPianoBookName());
    ((ActivityBooksDetailUploadBinding) binding).bookTvEditorName.setText(r.getAuthor());
    ImageLoader.getInstance()
        .loadWithPlaceholder(r.getCover(), R.drawable.img_zhanwei, ((ActivityBooksDetailUploadBinding) binding).bookIvImage);
    adapter.setNewData(bookList);
    onSelectionChanged();
  }

  @Override public void onClick(View v) {
    switch (v.getId()) {
    case R.id.detail_btn_upload:
      // Collects the picture ids of every selected chapter in list order; chapters with a null or
      // empty picture list add nothing. Example: A selected with pictures 11 and 12, B unselected
      // with 13, C selected with none gives [11, 12].
      List<MusicChapterList.MusicChapter> data = adapter.getData();
      List<Integer> photoIds = new ArrayList<>();
      for (int i = 0; i < data.size(); i++) {
        MusicChapterList.MusicChapter chapter = data.get(i);
        if (chapter.isSelected()) {
          List<MusicChapterList.MusicChapter.PianoPictureInfo> picInfos = chapter.getPianoPictureInfoList();
          if (picInfos != null && picInfos.size() > 0) {
            for (int j = 0; j < picInfos.size(); j++) {
              photoIds.add(picInfos.get(j).getPianoPictureId());
            }
          }
        }
      }
      // With nothing collected the presenter is not called and no analytics event is sent.
      if (photoIds.size() == 0) {
        ToastUtils.show(context, "你还未选任何择曲目", Toast.LENGTH_SHORT);
        return;
      }
      ((BooksDetailUploadPresenter) getPresenter()).deleteTracks(lessonId, lessonUid, photoIds);
      // Logged when the request is sent, not when it succeeds.
      Analytics.trackEventWithLabel(context , "qinpuku_up" , "琴谱库_上传");
      break;
    }
  }

  @Override public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

  }

  @Override public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
    // Opens the preview at its first picture and passes the list position and current selection,
    // which come back in onActivityResult so the choice made there is applied to this row.
    MusicChapterList.MusicChapter chapter = (MusicChapterList.MusicChapter) adapter.getItem(position);
    PhotoPreviewUploadActivity.builder()
        .setPhotoPaths(buildSlidePaths(chapter.getPianoPictureInfoList()))
        .setCurrentItem(0)
        .setPosition(position)
        .setSelected(chapter.isSelected())
        .setName(chapter.getPianoRepertoireName())
        .start(this);
  }

  @Override public int getContainerId() {
    return 0;
  }

  @Override public int getLayoutId() {
    return R.layout.activity_books_detail_upload;
  }

  /**
   * Upload is enabled, with a red background and white text, when at least one chapter is
   * selected; otherwise it is gray and disabled. The empty-list branch leaves the text color
   * unchanged.
   */
  @Override public void onSelectionChanged() {
    List<MusicChapterList.MusicChapter> data = adapter.getData();
    if (data != null && data.size() != 0) {
      boolean hasSelected = false;
      for (MusicChapterList.MusicChapter chapter : data) {
        if (chapter.isSelected()) {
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
    } else {
      ((ActivityBooksDetailUploadBinding) binding).detailBtnUpload.setBackgroundResource(R.drawable.shape_bg_round_gray_upload_btn);
      ((ActivityBooksDetailUploadBinding) binding).detailBtnUpload.setEnabled(false);
    }
  }

  /**
   * Builds one slide URL per picture from its lesHash and imageIndex, keeping list order so index
   * 0 matches setCurrentItem(0) in onItemClick.
   */
  private ArrayList<String> buildSlidePaths(List<MusicChapterList.MusicChapter.PianoPictureInfo> data) {
    ArrayList<String> paths = new ArrayList<>();
    // getPianoPictureInfoList() may be null here, as in onClick; that gives no paths.
    for (int i = 0; data != null && i < data.size(); i++) {
      paths.add(UriUtils.buildSlideUrl(data.get(i).getLesHash(), data.get(i).getImageIndex()));
    }
    return paths;
  }

  public void onUploadSuccess() {
    // Raises the shared reload flag on AppConstants before leaving this screen.
    AppConstants.reloadLessonPages = true;
    ToastUtils.show(context, "上传成功", Toast.LENGTH_SHORT);

    // SendRefreshPPTEvent is posted before TablatureRouter.navigate and RefreshPPTEvent after it,
    // so subscribers see them on either side of the navigation call.
    EventBusHelper.post(new SendRefreshPPTEvent());
    TablatureRouter.navigate(context , lessonId, lessonUid, dest);
    EventBusHelper.post(new RefreshPPTEvent());
  }

  @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Only an OK result for request code 666 that carries data is applied; a missing key_position
    // extra falls back to row 0.
    if (resultCode == RESULT_OK && requestCode == 666) {
      if (data != null) {
        boolean selected = data.getBooleanExtra("key_selected", false);
        int position = data.getIntExtra("key_position", 0);
        updateItemSelection(position, selected);
      }
    }
  }

  /**
   * The empty-list guard is the only bounds check; position otherwise comes straight from the
   * preview result. notifyItemChanged rebinds the row so its checkbox shows the new state.
   */
  private void updateItemSelection(int position, boolean selected) {
    if (adapter.getData().size() == 0) return;
    MusicChapterList.MusicChapter chapter = (MusicChapterList.MusicChapter) adapter.getItem(position);
    chapter.setSelected(selected);
    adapter.notifyItemChanged(position);
    onSelectionChanged();
  }
}
