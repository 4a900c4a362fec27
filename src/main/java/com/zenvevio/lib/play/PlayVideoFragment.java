/*
 * Downloads a lesson's video segments and pictures to local storage, then plays the videos.
 * Arguments read in onViewCreated supply the lesson id, the URL lists and the caption text. A
 * MuteBean posted on the event bus then opens a progress popup and starts the downloads. Video
 * segments go through LessonDownloader with progress shown in the popup, and when all are done
 * startPlayback hands the local paths to the player. It also registers the player with the
 * VideoPlayerManager singleton, which onStart and onStop then drive. A failed download of either
 * list, or an empty video list, shows a toast and finishes the activity after 2 s. A home-key flag
 * decides whether leaving pauses or stops playback.
 */
package com.zenvevio.lib.play;

import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.liulishuo.filedownloader.FileDownloader;
import com.liulishuo.filedownloader.util.FileDownloadUtils;
import com.zenvevio.chat.library.event.EventBusHelper;
import com.zenvevio.chat.library.dependence.config.AppConstants;
import com.zenvevio.chat.library.dependence.basecomponents.BasicFragment;
import com.zenvevio.chat.library.dependence.basecomponents.NavigationUpFragment;
import com.zenvevio.chat.library.dependence.customview.ToastUtils;
import com.zenvevio.chat.library.util.FileDeleter;
import com.zenvevio.chat.library.util.ListUtils;
import com.zenvevio.chat.library.util.LogUtils;
import com.zenvevio.lib.play.widget.ProgressPopupWindow;
import com.zenvevio.lib.play.download.LessonDownloader;
import com.zenvevio.lib.play.model.MuteBean;
import com.zenvevio.lib.videoplayer.custom.MyVideoPlayer;
import com.zenvevio.lib.videoplayer.custom.MyVideoPlayerController;
import com.zenvevio.lib.videoplayer.custom.VideoPlayerManager;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.reactivestreams.Subscription;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PlayVideoFragment extends BasicFragment {
    private LinearLayout rootLayout;
    private MyVideoPlayer videoPlayer;
    /**
     * Sets playbackCompleted on a home-key press. It is registered in onViewCreated and onStart
     * and unregistered in onStop.
     */
    private HomeKeyWatcher playbackHelper;
    private List<String> pics;
    private String lessonUId;
    private ProgressPopupWindow popupWindow;
    private String startTime;
    private String teacherName;
    private String subject;
    private int currentIndex;// Index of the segment being downloaded
    /**
     * FileDownloader id of the segment in progress, recomputed per segment. It stays 0 until the
     * first segment starts, which onDestroy reads as nothing to pause.
     */
    private int downloadId;
    private List<String> fileUrls;
    public static final String TAG = "PlayVideoFragment";
    /**
     * True only if the home key was pressed since the last onStart; onStop then pauses instead of
     * stopping.
     */
    private boolean playbackCompleted;
    private Subscription subscriber;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_play_video, container, false);
        rootLayout = (LinearLayout) view.findViewById(R.id.main);
        videoPlayer = (MyVideoPlayer) view.findViewById(R.id.video_player);
        // Unregistered only in onDestroy, so MuteBean events still reach this fragment after its
        // view is gone.
        EventBusHelper.register(this);
        return view;
    }

    /**
     * Runs on the main thread. The popup is created and shown only on the first event while
     * attached. startDownloads runs on every event, even when detached, so each MuteBean starts a
     * fresh set of downloads.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void PopwindowBeanEvent(MuteBean muteBean) {
        if (getActivity() != null) {
            if (popupWindow == null) {
                popupWindow = new ProgressPopupWindow(getActivity());
                popupWindow.showAtLocation(rootLayout, Gravity.NO_GRAVITY, 0, 0);
            }
        }

        startDownloads();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle bundle = getArguments();
        // A null arguments bundle throws here. The video list is stored under the key "fileUrl".
        lessonUId = bundle.getString("lessonUId");
        fileUrls = bundle.getStringArrayList("fileUrl");
        pics = bundle.getStringArrayList("pics");
        startTime = bundle.getString("startTime");
        subject = bundle.getString("subject");
        teacherName = bundle.getString("teacherName");
        playbackHelper = new HomeKeyWatcher(getContext());
        playbackHelper.setListener(new HomeKeyWatcher.OnHomeKeyListener() {
            @Override
            public void onHomeKeyPressed() {
                playbackCompleted = true;
            }
        });
        playbackCompleted = false;
        playbackHelper.register();
    }

    private void startDownloads() {
        // With no video URLs nothing downloads and the page closes after 2000 ms; the return also
        // skips the pictures.
        if (ListUtils.isEmpty(fileUrls)) {
            ToastUtils.showThrottledToast(getContext(), "下载失败！将于2s后关闭此页面");
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (getActivity() != null) {
                        getActivity().finish();
                    }
                }
            }, 2000);
            return;
        } else {
            LessonDownloader lessonDownloader = new LessonDownloader(lessonUId, fileUrls, "tc_mp4") {
                @Override
                public void onSegmentStarted(final int segmentIndex) {
                    // Builds the id from the URL and the audio<index>.mp4 path under the lesson
                    // folder; onDestroy pauses the task with this id.
                    currentIndex = segmentIndex;
                    String url = fileUrls.get(currentIndex);
                    String filePath = AppConstants.STORAGE_DIR + lessonUId + "/audio" + currentIndex + ".mp4";
                    downloadId = FileDownloadUtils.generateId(url, filePath);
                }

                @Override
                public void onProgress(int downloadSize, int total) {
                    // Overall fraction = segment fraction / count + finished segments / count.
                    // Example: with 3 segments and segment 1 at 50 of 100 bytes, 0.5/3 + 1/3 =
                    // 0.5, shown as "50.00%". The ".00" pattern forces no integer digit, so 0.5%
                    // shows as ".50%".
                    float percent = (float) downloadSize / total / fileUrls.size() + (float) currentIndex / fileUrls.size();
                    LogUtils.log(TAG, lessonUId + "tc_mp4/progress=" + percent * 100 + "%");
                    String p = new DecimalFormat(".00").format(percent * 100);
                    if (popupWindow != null) {
                        popupWindow.setProgressText(p + "%");
                    }
                }

                @Override
                public void onFailed(Throwable e) {
                    LogUtils.log(TAG, lessonUId + "tc_mp4/error=" + e);
                    // Removes the whole lesson folder, pictures included.
                    FileDeleter.delete(AppConstants.STORAGE_DIR + lessonUId);
                    // The page closes on any network once the video download fails.
                    if (getActivity() != null) {
                        if (popupWindow != null) {
                            if (popupWindow.isShowing()) {
                                popupWindow.dismiss();
                            }
                        }
                        ToastUtils.showThrottledToast(getContext(), "下载失败！将于2s后关闭此页面");
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (getActivity() != null) {
                                    getActivity().finish();
                                }
                            }
                        }, 2000);
                    }
                }

                @Override
                public void onAllCompleted(ArrayList<String> localPaths) {
                    LogUtils.log(TAG, lessonUId + "tc_mp4/completed");
                    startPlayback(localPaths);
                }
            };
            // The picture download below starts right after this call, not after the video
            // completes.
            lessonDownloader.downloadNextSegment();
        }

        if (ListUtils.isEmpty(pics)) {
            return;
        } else {
            LessonDownloader picDownloader = new LessonDownloader(lessonUId, pics, "pic") {
                @Override
                public void onPaused() {
                    LogUtils.log(TAG, lessonUId + "pic/paused");
                }

                @Override
                public void onFailed(Throwable throwable) {
                    LogUtils.log(TAG, lessonUId + "pic/error=" + throwable);
                    // Only the pictures' own folder goes; the video segments beside it stay.
                    FileDeleter.delete(AppConstants.STORAGE_DIR + lessonUId + "/imagecache");
                    if (getActivity() != null) {
                        if (popupWindow != null) {
                            if (popupWindow.isShowing()) {
                                popupWindow.dismiss();
                            }
                        }
                        ToastUtils.showThrottledToast(getContext(), "下载失败！将于2s后关闭此页面");
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (getActivity() != null) {
                                    getActivity().finish();
                                }
                            }
                        }, 2000);
                    }
                }

                @Override
                public void onProgress(int downloadSize, int total) {
                }

                @Override
                public void onCompleted() {
                    LogUtils.log(TAG, lessonUId + "pic/completed");
                }

            };
            picDownloader.downloadAllSegments();
        }
    }

    /**
     * Closes the popup and gives the player every local path plus a controller carrying the
     * subject, teacher and start time, then plays. Registering with VideoPlayerManager is what
     * lets onStart and onStop act on this player.
     */
    private void startPlayback(ArrayList<String> localPaths) {
        if (popupWindow != null) {
            if (popupWindow.isShowing()) {
                popupWindow.dismiss();
            }
        }
        videoPlayer.setVideoPath(localPaths);
        VideoPlayerManager.getInstance().setPlayer(videoPlayer);
        MyVideoPlayerController controller = new MyVideoPlayerController(getContext());
        controller.setInfo(subject, teacherName, startTime);
        controller.setUrls(localPaths);
        videoPlayer.setController(controller);
        videoPlayer.play();
    }

    @Override
    public void onStart() {
        // Re-registers the watcher and clears the home-key flag before resuming whatever player
        // the manager holds.
        playbackHelper.register();
        playbackCompleted = false;
        super.onStart();
        VideoPlayerManager.getInstance().resume();
    }

    @Override
    public void onStop() {
        // After a home-key press the player is only paused, which leaves it for onStart's resume;
        // any other stop stops it.
        if (playbackCompleted) {
            VideoPlayerManager.getInstance().pause();
        } else {
            VideoPlayerManager.getInstance().stop();
        }
        super.onStop();
        playbackHelper.unregister();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusHelper.unregister(this);
        // Pauses only the segment identified by the last downloadId.
        if (downloadId != 0) {
            FileDownloader.getImpl().pause(downloadId);
        }
        if (popupWindow != null) {
            popupWindow.release();
            popupWindow = null;
        }
        // Destroying this fragment also closes its host activity.
        if (getActivity() != null) {
            getActivity().finish();
        }

    }

    @Override
    public NavigationUpFragment getNavigtionUpToFragment() {
        return null;
    }
}
