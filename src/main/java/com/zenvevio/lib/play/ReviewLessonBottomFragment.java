/*
 * Bottom play bar for lessons of fileType 1 and 3. The first LessonInfoBean supplies the duration
 * and creates an AudioPlayer over the lesson's local mp4 or mp3 path. When the player reports
 * state 3, a one-second Timer starts moving the SeekBar, either from the player position or, after
 * a segment ends early (cachedPlayback), by 1000 ms per tick. Every bar change passes through
 * updateTimeLabels, which formats mm:ss and detects the end of the lesson. Clicks, drags and
 * 30-second skips each post the shared reportEvent with the current position in source, and an
 * EnabledBean can pause or resume the player from outside.
 */
package com.zenvevio.lib.play;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.zenvevio.chat.library.common.EventBusHelper;
import com.zenvevio.chat.library.dependence.basecomponents.BasicFragment;
import com.zenvevio.chat.library.dependence.basecomponents.NavigationUpFragment;
import com.zenvevio.chat.library.dependence.config.AppConstants;
import com.zenvevio.chat.library.dependence.customview.ToastUtils;
import com.zenvevio.chat.library.util.LogUtils;
import com.zenvevio.lib.play.model.EnabledBean;
import com.zenvevio.lib.play.model.LessonInfoBean;
import com.zenvevio.lib.play.model.LoopBean;
import com.zenvevio.lib.play.model.PauseBean;
import com.zenvevio.lib.play.model.PlayerOptionsBean;
import com.zenvevio.lib.play.player.AudioPlayer;
import com.zenvevio.lib.play.player.Player;
import com.zenvevio.lib.whiteboard.bean.CheckPlayStateBean;

import java.io.File;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @description 回播课底部
 */
public class ReviewLessonBottomFragment extends BasicFragment implements View.OnClickListener {
    public static final String TAG = "ReviewLessonBottomFragment";
    /**
     * The user's requested state. It starts true, onClick flips it, and pause or end clears it.
     * Resuming through EnabledBean needs it to be true.
     */
    private boolean playing = true;
    /**
     * True while the user drags the bar, so ProgressTask does not overwrite the thumb position.
     */
    private boolean userSeeking = false;
    private boolean userChangedProgress = false;
    /**
     * Parsed from LessonInfoBean, or else taken from the first state-3 position. While it is 0, no
     * total time is shown and no end is detected.
     */
    private int durationMs = 0; // 总时长
    private Timer progressTimer;
    private TimerTask progressTask;
    private AudioPlayer player;
    private boolean destroyed = false; // 是否销毁
    private boolean playbackEnded = false; // 是否播放结束
    private ImageView playStateIcon; // 播放或暂停
    private SeekBar progressBar; // 进度条
    private TextView currentTimeText; // 当前时间
    private TextView totalTimeText; // 总时间
    /**
     * One instance is reused: every post mutates its fields and sends the same object again.
     */
    private PlayerOptionsBean reportEvent;
    private String lessonUId;
    private String subject;
    private String startTime;
    /**
     * Raised while a 30-second skip runs, so ProgressTask and onProgressChanged leave the bar and
     * labels alone.
     */
    private boolean updatingProgress = false; // 进度条是否在更新
    /**
     * True after the player completes at a position short of durationMs. The bar is then advanced
     * by the timer instead of following the player.
     */
    private boolean cachedPlayback = false; // 一段播放完毕，一段播放还没开始缓存
    /**
     * Set when a forward skip would pass the end. It stops the timer from advancing the bar in
     * cached mode until play is clicked again.
     */
    private boolean clampedToEnd = false;
    private int fileType;
    /**
     * Position where the last early completion happened; dragging behind it in cached mode takes
     * the special seek path.
     */
    private int lastSeekPosition = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with no parent, so it has no layout params from the container.
        View rootView = inflater.inflate(R.layout.review_lesson_bottom, null);
        playStateIcon = (ImageView) rootView.findViewById(R.id.img_videostate);
        progressBar = (SeekBar) rootView.findViewById(R.id.seekbar);
        currentTimeText = (TextView) rootView.findViewById(R.id.tv_hasbegin);
        totalTimeText = (TextView) rootView.findViewById(R.id.tv_last);
        if (getArguments() != null) {
            subject = getArguments().getString("subject");
            startTime = getArguments().getString("startTime");
            lessonUId = getArguments().getString("lessonUId");
            fileType = getArguments().getInt("fileType");
        }
        reportEvent = new PlayerOptionsBean();
        // Unregistered in onDestroy.
        EventBusHelper.register(this);
        playStateIcon.setOnClickListener(this);
        progressBar.setOnSeekBarChangeListener(new ProgressChangeListener());
        return rootView;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReviewPlayBeanEvent(LessonInfoBean future) {
        // Only the first LessonInfoBean creates the player; later ones are ignored. Example:
        // "5400000" gives 90 minutes. Text that is not a number gives 0, and the duration is then
        // learned at state 3. A null or empty value leaves durationMs as it was.
        if (player == null) {
            if (future.lessonId != null && !"".equals(future.lessonId)) {
                try {
                    durationMs = Integer.parseInt(future.lessonId);
                } catch (Exception e) {
                    durationMs = 0;
                    e.printStackTrace();
                }
            }
            initPlayer();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCheckNetStateEvent(EnabledBean future) {
        // Pausing here does not clear playing, so a later enabled event resumes only if the user
        // had not paused. A null event takes the resume branch.
        if (future != null && !future.enabled) {
            if (player != null) {
                player.pause();
            }
        } else {
            if (player != null && playing) {
                player.play();
                player.getPlayState();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onProgressOpBeanEvent(LoopBean future) {
        updatingProgress = true;
        if (future != null && future.looping) {
            if (player != null) {
                // Backward skip. Example: at 45000 it seeks to 15000; at 20000 it seeks to 0. In
                // cached mode only the bar moves back, by 30000.
                if (player.getPosition() > 30 * 1000) {
                    if (cachedPlayback) {
                        progressBar.setProgress(progressBar.getProgress() - (30 * 1000));
                    } else {
                        player.seekTo(player.getPosition() - (30 * 1000), false);
                    }
                } else {
                    player.seekTo(0, false);
                }
            }
        } else {
            if (player != null) {
                // Forward skip past the end clamps instead of seeking. Example: duration 3600000
                // and position 3580000 give 3610000, which is too far, so the labels are set to
                // the duration, and updateTimeLabels then sees matching times and runs the end
                // handling.
                if (player.getPosition() + (30 * 1000) > durationMs) {
                    clampedToEnd = true;
                    updateTimeLabels(durationMs);
                } else {
                    if (cachedPlayback) {
                        progressBar.setProgress(progressBar.getProgress() + (30 * 1000));
                    } else {
                        player.seekTo(player.getPosition() + (30 * 1000), false);
                    }
                }
            }
        }
        updatingProgress = false;
        userChangedProgress = true;
        // The reported position comes from the bar in cached mode and from the player otherwise,
        // the same rule onClick uses.
        if (player != null) {
            if (cachedPlayback && progressBar != null) {
                reportEvent.source = progressBar.getProgress() + "";
            } else {
                reportEvent.source = player.getPosition() + "";
            }
        }
        reportEvent.loop = true;
        reportEvent.mute = true;
        reportEvent.autoPlay = false;
        EventBusHelper.post(reportEvent);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCheckPlayStateBeanEvent(CheckPlayStateBean future) {
        // Re-enables the bar that onStopTrackingTouch disabled while the player was playing.
        if (future != null && future.isplay) {
            if (getActivity() != null) {
                progressBar.setEnabled(true);
            }
        }
    }

    private void initPlayer() {
        // Only types 1 and 3 get a path; the activity adds this fragment only for those types.
        player = new AudioPlayer(getActivity());
        String path = null;
        if (fileType == 1) {
            path = AppConstants.STORAGE_DIR + lessonUId + "/mp4";
        } else if (fileType == 3) {
            path = AppConstants.STORAGE_DIR + lessonUId + "/mp3";
        }
        player.load(path);
        player.setListener(new PlayerEventListener());
    }

    /**
     * Example: 125000 ms gives "02:05". Minutes are not capped, so 6000000 ms shows "100:00".
     */
    private void updateTimeLabels(final long progress) {
        long minutes = progress / 1000 / 60;
        String mintStr = "";
        if (minutes < 10) {
            mintStr = "0" + minutes;
        } else {
            mintStr = "" + minutes;
        }
        long seconds = progress / 1000 % 60;
        String secoStr = "";
        if (seconds < 10) {
            secoStr = "0" + seconds;
        } else {
            secoStr = "" + seconds;
        }
        currentTimeText.setText(mintStr + ":" + secoStr);
        if (durationMs > 0) {
            long durationMinutes = durationMs / 60000;
            String countMintStr = "";
            if (durationMinutes < 10) {
                countMintStr = "0" + durationMinutes;
            } else {
                countMintStr = "" + durationMinutes;
            }
            long durationseconds = durationMs / 1000 % 60;
            String countSecoStr = "";
            if (durationseconds < 10) {
                countSecoStr = "0" + durationseconds;
            } else {
                countSecoStr = "" + durationseconds;
            }
            String count = "";
            // These two values repeat the total minutes and seconds computed above, for the end
            // check below.
            if (durationMs / (1000 * 60) < 10) {
                count = "0" + durationMs / (1000 * 60);
            } else {
                count = "" + durationMs / (1000 * 60);
            }
            String count2 = "";
            if ((durationMs % (1000 * 60)) / 1000 < 10) {
                count2 = "0" + (durationMs % (1000 * 60)) / 1000;
            } else {
                count2 = "" + (durationMs % (1000 * 60)) / 1000;
            }
            totalTimeText.setText(countMintStr + ":" + countSecoStr);
            if (mintStr != null && secoStr != null && !"".equals(count) && !"".equals(count2)) {
                // The end is detected when the displayed mm:ss equals the total. Example: with
                // duration 3600500 the total reads "60:00", and progress 3600000 already matches
                // it.
                if (count.equals(mintStr) && count2.equals(secoStr)) {
                    // The end handling resets the labels and the bar, clears cached mode, rewinds
                    // and pauses the player, shows a toast, and posts PauseBean with enabled true.
                    playbackEnded = true;
                    playStateIcon.setImageResource(R.mipmap.video_play);
                    currentTimeText.setText("00:00");
                    totalTimeText.setText("00:00");
                    playing = false;
                    cachedPlayback = false;
                    progressBar.setProgress(0);
                    LogUtils.debug("whiteboardreviewFragmentgetPeriod13", "！＝" + progressBar.getProgress());
                    if (player != null) {
                        player.seekTo(0, false);
                        player.pause();
                    }
                    ToastUtils.showThrottledToast(getContext(), "播放结束");
                    PauseBean pauseMsg = new PauseBean();
                    pauseMsg.enabled = true;
                    EventBusHelper.post(pauseMsg);
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Set first so a ProgressTask run already queued returns without touching the player.
        destroyed = true;
        if (progressTimer != null) {
            progressTimer.cancel();
            progressTimer = null;
        }
        if (progressTask != null) {
            progressTask.cancel();
            progressTask = null;
        }
        if (player != null) {
            // The player reference is cleared after stop, so the listeners' null checks see it
            // gone.
            player.stop(false);
            player = null;
        }
        EventBusHelper.unregister(this);
    }

    /**
     * 切换播放/暂停
     */
    @Override
    public void onClick(View view) {
        if (playing) {
            playing = false;
            playStateIcon.setImageResource(R.mipmap.video_play);
            // The player is only paused or played once the lesson directory is complete. Otherwise
            // only the icon, the flag and the report change.
            if (isDownloadComplete(lessonUId) && player != null) {
                player.pause();
                reportEvent.loop = false;
            }
        } else {
            playing = true;
            playbackEnded = false;
            playStateIcon.setImageResource(R.mipmap.video_pause);
            clampedToEnd = false;
            // In cached mode the player is not restarted; the timer keeps moving the bar instead.
            if (isDownloadComplete(lessonUId) && !cachedPlayback && player != null) {
                player.play();
                reportEvent.loop = true;
            }
        }
        reportEvent.mute = false;
        reportEvent.autoPlay = false;
        // Controls are requested when playback sits at the very start, judged by either the player
        // position or the bar.
        if ((player != null && player.getPosition() == 0) || progressBar.getProgress() == 0) {
            reportEvent.showControls = true;
        } else {
            reportEvent.showControls = false;
        }
        if (cachedPlayback && progressBar != null) {
            reportEvent.source = progressBar.getProgress() + "";
        } else if (player != null) {
            reportEvent.source = player.getPosition() + "";
        }
        EventBusHelper.post(reportEvent);
    }

    @Override
    public NavigationUpFragment getNavigtionUpToFragment() {
        return null;
    }

    /**
     * 判断文件是否下载完整
     */
    public boolean isDownloadComplete(String lessonUId) {
        // Same rule: at least three entries under STORAGE_DIR + lessonUId.
        String path = AppConstants.STORAGE_DIR + lessonUId;
        File file = new File(path);
        if (file != null && file.exists() && file.list() != null && file.list().length >= 3) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Runs on the Timer's own thread once a second, not on the main thread.
     */
    private class ProgressTask extends TimerTask {
        @Override
        public void run() {
            if (userSeeking || updatingProgress) {
                return;
            }
            if (player == null || destroyed || playbackEnded) {
                return;
            }
            LogUtils.debug("teststest", ":" + progressBar.getProgress() + player.isPlaying() + "/" + playing + "/" + cachedPlayback + "/" + clampedToEnd);
            // A playing player drives the bar. When cached and the user wants play, the bar gains
            // 1000 per tick unless clamped. When cached and paused, it stays where it is.
            if (player.isPlaying()) {
                progressBar.setProgress(player.getPosition());
            } else if (!player.isPlaying() && playing && cachedPlayback) { // 前一段播放结束 后一段未开始缓存
                if (!clampedToEnd) {
                    progressBar.setProgress(progressBar.getProgress() + 1000);
                }
            } else if (!player.isPlaying() && !playing && cachedPlayback) { // 暂停 进度条不增加
                progressBar.setProgress(progressBar.getProgress());
            }
        }
    }

    class PlayerEventListener implements Player.PlayerListener {
        @Override
        public void onCompletion(int position) {
            LogUtils.debug("adfdfdf", "" + (position < durationMs));
            // Completing before durationMs is taken as one segment ending, so cached mode begins.
            // Example: completion at 600000 of 3600000 sets lastSeekPosition to 600000.
            if (position < durationMs) {
                cachedPlayback = true;
                lastSeekPosition = position;
            } else {
                playbackEnded = true;
                cachedPlayback = false;
                playStateIcon.setImageResource(R.mipmap.video_play);
                currentTimeText.setText("00:00");
                totalTimeText.setText("00:00");
                playing = false;
                progressBar.setProgress(0);
                LogUtils.debug("whiteboardreviewFragmentgetPeriod13", "2＝" + progressBar.getProgress());
                if (player != null) {
                    player.seekTo(0, false);
                    player.pause();
                }
                ToastUtils.showThrottledToast(getContext(), "播放结束");
                PauseBean pauseMsg = new PauseBean();
                pauseMsg.enabled = true;
                EventBusHelper.post(pauseMsg);
            }
        }

        @Override
        public void onStateChanged(int state, int position) {
            LogUtils.debug("test", "onPlaybackStatusChanged" + state);
            // State 3 starts the timer; if durationMs is still 0, the position reported here
            // becomes the duration and the bar's maximum. Each state 3 replaces any previous Timer.
            if (state == 3) {
                reportEvent.loop = true;
                if (durationMs == 0) {
                    durationMs = position;
                }
                progressBar.setMax(durationMs);
                reportEvent.autoPlay = true;
                EventBusHelper.post(reportEvent);
                if (progressTimer != null) {
                    progressTimer.cancel();
                }
                progressTimer = new Timer();
                progressTask = new ProgressTask();
                // The first tick runs at once and then every 1000 ms, matching the 1000 ms step in
                // cached mode.
                progressTimer.schedule(progressTask, 0, 1000);
            } else if (state == 6) {
                AudioPlayer audioPlayer = player;
            }
        }

        @Override
        public void onError(String error) {
            LogUtils.debug("test", "onError");
        }

        @Override
        public void onDataSourceChanged(String source) {
            LogUtils.debug("test", "setCurrentMediaId");
        }
    }

    class ProgressChangeListener implements SeekBar.OnSeekBarChangeListener {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            LogUtils.debug("testafs", "prog=" + progress + "updat=" + updatingProgress);
            // Bar changes made during a skip do not update the labels, so the end check is not
            // triggered there.
            if (!updatingProgress) {
                updateTimeLabels(progress);
            }
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
            userSeeking = true;
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            userChangedProgress = true;
            if (player != null) {
                // Example: a segment ended at 600000 and the user drags to 300000, so the play
                // state is set to 3 before seeking with true. A drag forward, or a drag outside
                // cached mode, seeks with false.
                if (cachedPlayback && seekBar.getProgress() < lastSeekPosition) {
                    player.setPlayState(3);
                    player.seekTo(seekBar.getProgress(), true);
                } else {
                    player.seekTo(seekBar.getProgress(), false);
                }
            }
            userSeeking = false;
            reportEvent.source = seekBar.getProgress() + "";
            reportEvent.loop = true;
            reportEvent.mute = true;
            reportEvent.autoPlay = false;
            EventBusHelper.post(reportEvent);
            LogUtils.debug("testtime", "1=" + System.currentTimeMillis());
            if (player != null) {
                // The bar stays locked while playing until a CheckPlayStateBean with isplay
                // re-enables it.
                if (player.isPlaying()) {
                    seekBar.setEnabled(false);
                }
            }
        }
    }

    @Override
    public void onPause() {
        if (player != null) {
            // Clearing playing means a later enabled EnabledBean will not resume; the user has to
            // press play.
            playing = false;
            playStateIcon.setImageResource(R.mipmap.video_play);
            player.pause();
        }
        super.onPause();
    }
}
