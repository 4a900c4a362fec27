/*
 * Replays a recorded whiteboard lesson. It downloads the lesson's event file and audio file,
 * parses the events off the main thread, and then hands them one at a time to a ControlView
 * through a chain of one-shot Timer tasks, each delay taken from the next event's timestamp. Play,
 * pause, restart and seek requests arrive as EventBus posts, and touches on the scroll view post
 * SeekBean or LoopBean for other subscribers to act on. The cursor, index, state and time-base
 * fields are shared between the main-thread EventBus handlers and the PlaybackScheduler that timer
 * threads call. Slide images are loaded through Glide, either from the network or, when offline,
 * from an image cache that a sequential download queue fills once the event file has arrived.
 */
package com.zenvevio.lib.play;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ScrollView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.cesards.cropimageview.CropImageView;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadQueueSet;
import com.liulishuo.filedownloader.FileDownloadSampleListener;
import com.liulishuo.filedownloader.FileDownloader;
import com.liulishuo.filedownloader.util.FileDownloadUtils;
import com.zenvevio.chat.library.event.EventBusHelper;
import com.zenvevio.chat.library.util.FileDeleter;
import com.zenvevio.chat.library.util.ListUtils;
import com.zenvevio.chat.library.util.LogUtils;
import com.zenvevio.chat.library.util.NetworkUtils;
import com.zenvevio.chat.library.util.StringUtils;
import com.zenvevio.chat.library.util.ThreadUtils;
import com.zenvevio.chat.library.dependence.config.AppConstants;
import com.zenvevio.chat.library.dependence.basecomponents.BasicFragment;
import com.zenvevio.chat.library.dependence.basecomponents.NavigationUpFragment;
import com.zenvevio.chat.library.dependence.customview.ToastUtils;
import com.zenvevio.lib.play.model.EnabledBean;
import com.zenvevio.lib.play.model.LessonInfoBean;
import com.zenvevio.lib.play.model.LoopBean;
import com.zenvevio.lib.play.model.MuteBean;
import com.zenvevio.lib.play.model.AutoPlayBean;
import com.zenvevio.lib.play.model.PauseBean;
import com.zenvevio.lib.play.model.PlayInfoBean;
import com.zenvevio.lib.play.model.PlayerOptionsBean;
import com.zenvevio.lib.play.model.SeekBean;
import com.zenvevio.lib.play.model.VisibleBean;
import com.zenvevio.lib.play.widget.ProgressPopupWindow;
import com.zenvevio.lib.signal.bean.SocketMsgBean;
import com.zenvevio.lib.signal.bean.whiteboard.WhiteBoardEventBean;
import com.zenvevio.lib.signal.bean.whiteboard.ppt.LoadSlidesEventOptionsBean;
import com.zenvevio.lib.signal.bean.whiteboard.ppt.SwitchSlideOptionsBean;
import com.zenvevio.lib.signal.socketevents.DealSocketUtil;
import com.zenvevio.lib.whiteboard.bean.CheckPlayStateBean;
import com.zenvevio.lib.whiteboard.brush.ControlView;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.CopyOnWriteArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WhiteBoardReviewFragment extends BasicFragment implements ControlView.WhiteBoardListener {

    private static final String DOWNLOAD_TAG = "FileDownloader";
    // The lesson file hosts; the setting "lancher.server" (a stand-in server) takes their place.
    private static final String MEDIA_HOST = System.getProperty("lancher.server") == null ? "https://media-store.example/" : System.getProperty("lancher.server") + "lessons/";
    /**
     * Each host string is fixed once, when the class loads. Changing the system property later has
     * no effect. When the property is set, all three hosts share one server and differ only in
     * their path segment.
     */
    private static final String PAGE_HOST = System.getProperty("lancher.server") == null ? "http://page-store.example/" : System.getProperty("lancher.server") + "slides/";
    private static final String PICTURE_HOST = System.getProperty("lancher.server") == null ? "https://picture-store.example/" : System.getProperty("lancher.server") + "images/";
    private ControlView controlView;
    private CropImageView slideImageView;
    private ImageView progressImage;
    private String startTime,lessonUid,subject;
    private int coursePos,fileType;
    private double slideRatio;
    private String eventsUrl, audioUrl,eventsPath, audioPath,currentProgress,jsonCachePath,lastImageUrl;
    private int taskId;
    private ScrollView scrollView;
    private WhiteBoardEventBean lastEvent;
    /**
     * Holds the parsed events in file order, so index i here pairs with index i in eventTimes. It
     * is written by parseEventsJson on an io thread and read by the drawing and seek code on the
     * main thread.
     */
    private CopyOnWriteArrayList whiteboardEvents;
    private List<String> slidePics;
    private String downloadUrl,downloadPath;
    private String slideUid;
    private int slideCount;

    /**
     * Holds the most recent Timer only. Every Timer ever created is also added to timers, so that
     * pause-all and onDestroy can cancel each one.
     */
    Timer playTimer;
    /**
     * Index into eventTimes of the event whose timestamp sets the next timer delay. getDelay
     * advances it after each computed delay, and the seek and resume paths reset or step it back.
     */
    long timeIndex = 0;
    /**
     * One-based drawing cursor: sendNextEvent draws event eventCursor-1 and then increments the
     * cursor. A value of 0 makes the next call only advance the cursor, so it draws nothing.
     */
    int eventCursor = 0;
    /**
     * Wall-clock base for playback from the beginning. A normal delay is the event timestamp minus
     * (now - playStartMillis).
     */
    long playStartMillis = 0;
    /**
     * Lesson position in milliseconds that a seek jumped to. After an immediate seek, delays are
     * measured from this value plus the time since resumeMillis.
     */
    long seekTime = 0;
    int seekIndex = 0;
    long seekOffset = 0;
    /**
     * Wall-clock moment of a resume. Together with seekOffset it forms the time base for playback
     * after a pause.
     */
    long seekRealTime = 0;
    /**
     * Set to 1 by a pause and cleared when playback restarts or a seek is applied at once. It
     * selects which time base getDelay uses while playState is 1.
     */
    long seekState = 0;
    long resumeMillis = 0;
    /**
     * 0 means delays are timed from playStartMillis; 1 means they are timed from a seek or resume
     * base.
     */
    int playState = 0;
    /**
     * When true, ScheduleTask still fires its current tick but schedules no further task, which
     * ends the timer chain.
     */
    boolean paused = false;
    boolean stopped = false;
    /**
     * Created only when an autoPlay start arrives. Later restarts and seeks reuse it, and a
     * ScheduleTask given a null scheduler does nothing.
     */
    PlaybackScheduler scheduler;
    List<Timer> timers = new ArrayList<>();

    private List slideList = new ArrayList();
    /**
     * Event timestamps in milliseconds, in the same order as whiteboardEvents. findEventIndex
     * binary-searches this list, so it must be in ascending order.
     */
    private ArrayList eventTimes = new ArrayList();
    private LinkedHashMap slideCache = new LinkedHashMap();
    /**
     * Set to 1 for a backward seek, which clears the board and redraws from the first event, and
     * to 0 for a forward seek. A backward seek leaves it at 2 once the redraw is done.
     */
    private int catchUpMode = 0;
    /**
     * The loading popup is only created while this is 0.
     */
    private long elapsedTime = 0;
    /**
     * Index of the last event drawn. A forward seek replays from here up to the target, on top of
     * what is already on the board.
     */
    private int lastEventIndex = 0;
    private long lastTime = 0;
    /**
     * Shown while the lesson files download or parse; playPopup is shown during a seek. While
     * either one is visible, taps and swipes on the board post nothing.
     */
    private ProgressPopupWindow loadingPopup = null;
    private ProgressPopupWindow playPopup = null;
    public static final String TAG = WhiteBoardReviewFragment.class.getSimpleName();
    private int audioTaskId = 0;
    private boolean networkError = false;
    private int jsonTaskId = 0;
    /**
     * Incremented by each failed download. The first failure makes onDownErrorBeanEvent retry both
     * files; later failures close the page.
     */
    private int downloadErrorCount = 0;
    /**
     * True when a seek has been applied but getDelay has not yet timed the first event after it.
     * The next getDelay call uses the seek branch and then clears this flag.
     */
    private boolean catchUpPending = false;
    /**
     * While true, getDelay skips every branch and returns the delay it computed last, leaving all
     * cursors untouched.
     */
    private boolean pausedFlag =false;
    private long eventsLength = 0;
    private int touchSlop = 0;
    private float touchDownX = 0;
    private float touchUpX = 0;
    private SeekBean seekBean;
    /**
     * A pause sets this to 1, and each computed delay increments it. The first delay after a plain
     * resume therefore sees 1 and steps eventCursor back by one.
     */
    private int playedCount = 0;
    /**
     * Volatile because it is set on the main thread and read in a download-completion callback. It
     * stops a second parse from starting when both downloads finish.
     */
    private volatile  boolean loadingInProgress = false;
    private boolean audioDone = false;
    private boolean jsonDone = false;
    private boolean parseError = false;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // FileDownloader must be set up before any getImpl call in this fragment, including the
        // status checks in onPopwindowBeanEvent.
        FileDownloader.setup(getContext());
        View view = inflater.inflate(R.layout.activity_review_lesson, null);
        progressImage = view.findViewById(R.id.img_progress);
        slideImageView = view.findViewById(R.id.pptImg);
        controlView = view.findViewById(R.id.controlview);
        scrollView =  view.findViewById(R.id.whiteScrollView);
        // Keeps the screen on and lets the replay show above the lock screen for as long as the
        // window lives.
        getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON |
                WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON |
                WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED |
                WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD);
        // A finger movement shorter than this system distance counts as a tap rather than a swipe.
        touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
        scrollView.setOnTouchListener(new  View.OnTouchListener(){

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    touchDownX = event.getX();
                } else if (MotionEvent.ACTION_UP == event.getAction()) {
                    touchUpX = event.getX();

                    // Example: slop 8 px, down at x=100, up at x=105 gives a distance of 5, which
                    // is a tap and posts a SeekBean.
                    if (Math.abs(touchUpX - touchDownX) < touchSlop) {

                        // Ignored while the loading or seek popup is up, so taps during loading or
                        // catch-up do nothing.
                        if ((loadingPopup==null||(!loadingPopup.isShowing()))&&(playPopup==null||(!playPopup.isShowing()))) {
                            seekBean = new SeekBean();
                            EventBusHelper.post(seekBean);
                        }
                    } else {
                        if ((loadingPopup==null||(!loadingPopup.isShowing()))&&(playPopup==null||(!playPopup.isShowing()))) {
                            progressImage.setVisibility(View.VISIBLE);
                            LoopBean progressBean = new LoopBean();
                            // A right swipe (up x greater than down x, e.g. 100 to 300) shows the
                            // forward icon and posts looping=false. A left swipe shows the back
                            // icon and posts looping=true.
                            if ((touchUpX - touchDownX) > 0) {
                                progressImage.setImageResource(R.mipmap.progress_forward);
                                progressBean.looping = false;
                            } else {
                                progressImage.setImageResource(R.mipmap.progress_back);
                                progressBean.looping = true;
                            }
                            EventBusHelper.post(progressBean);
                        }
                    }
                }
                // Returning true consumes every touch, so the ScrollView never scrolls under the
                // finger; it moves only through scrollSlide.
                return true;
            }
        });

        // Registers this fragment to receive the ControlView's loadSlides, swithSlides and
        // scrollSlide callbacks while events are replayed.
        controlView.setWhiteListener(this);
        // Arguments are read before the EventBus registration, so lessonUid, subject and fileType
        // are set before any event handler can use them.
        loadArguments();
        // Unregistered in onDestroy.
        EventBusHelper.register(this);
        return view;
    }

    /**
     * 获取上页面传递过来的值
     */
    private void loadArguments() {

        // Without arguments every lesson field stays null, and any URL built from lessonUid then
        // contains "null".
        if (getArguments() != null) {
            startTime = getArguments().getString("startTime");
            subject = getArguments().getString("subject");
            lessonUid = getArguments().getString("lessonUId");
            coursePos =getArguments().getInt("coursePos",0);
            // fileType 1 selects the mp4 audio and 3 the mp3 audio in the download code. The
            // default of -1 selects neither.
            fileType = getArguments().getInt("fileType",-1);
            slidePics = getArguments().getStringArrayList("pics");
        }
    }

    /**
     * 处理播放、暂停、快进等播放状态变化
     * @param bean
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReviewLessonBeanEvent(PlayerOptionsBean bean) {
        LogUtils.debug(TAG + "过来了");
        // A loop=false bean is a pause. With loop=true, autoPlay starts from zero, mute=false
        // resumes or restarts, and mute=true seeks to bean.source.
        if (bean != null &&bean.loop) {
            if (bean.autoPlay) {
                // Fresh start: a new scheduler and a clock base of now. The first task runs at
                // once, and each task schedules the next one.
                scheduler = new PlaybackScheduler();
                playStartMillis = System.currentTimeMillis();
                seekState = 0;
                playState = 0;
                paused = false;
                playTimer = new Timer();
                timers.add(playTimer);
                // Delay 0 makes the first tick fire immediately. Later delays come from
                // PlaybackScheduler.getDelay.
                playTimer.schedule(new ScheduleTask(playTimer, scheduler), 0);
            } else {
                if(!bean.mute){
                    // seekState 1 means playback was paused before, so this is a resume from
                    // bean.source rather than a restart.
                    if (seekState == 1) {
                        if (bean != null && bean.source != null && !"".equals(bean.source)) {
                            // bean.source is a position in milliseconds as a decimal string;
                            // parseLong throws on anything non-numeric. Example of the resume
                            // base: paused at 5000, an event at 5300, checked 100 ms after resume,
                            // gives 5300 - (100 + 5000) = 200 ms.
                            seekOffset = Long.parseLong(bean.source);
                            seekRealTime = System.currentTimeMillis();
                            // A seek arrived while paused, so the resume jumps to the resume
                            // bean's source through seekToTime instead of simply continuing.
                            if (catchUpPending) {
                                seekState = 0;
                                playState = 1;
                                seekTime = seekOffset;
                                pausedFlag = false;
                                resumeMillis = System.currentTimeMillis();
                                // Integer.parseInt of the long's text throws once the offset is
                                // beyond the int range.
                                seekToTime(Integer.parseInt(seekOffset + ""));
                            } else {
                                playState = 1;
                                paused = false;
                                catchUpPending = false;
                                pausedFlag = false;
                                // Steps timeIndex back by one so that the event whose delay was
                                // computed before the pause is timed again against the new resume
                                // base.
                                timeIndex = timeIndex - 1;
                                playTimer = new Timer();
                                timers.add(playTimer);
                                playTimer.schedule(new ScheduleTask(playTimer, scheduler), 0);
                            }
                        }
                    } else {
                        // showControls restarts from the beginning: the board and slide are
                        // cleared, both cursors go to 0, and the clock base becomes now.
                        if (bean != null && bean.showControls) {
                            playStartMillis = System.currentTimeMillis();
                            pausedFlag = false;
                            catchUpPending = false;
                            playState = 0;
                            paused = false;
                            eventCursor = 0;
                            timeIndex = 0;
                            if (controlView != null) {
                                controlView.clear(true);
                                showSlide(null, null, 0);
                            }
                            playTimer = new Timer();
                            timers.add(playTimer);
                            playTimer.schedule(new ScheduleTask(playTimer, scheduler), 0);
                        } else {
                            // Neither a resume nor a restart, so the states are only reset and no
                            // timer is started.
                            seekState = 0;
                            playState = 0;
                            catchUpPending = false;
                        }
                    }
                }else {
                    // The swipe icon shown by the touch listener is hidden one second after the
                    // seek request arrives.
                    if(progressImage!=null&&progressImage.getVisibility()==View.VISIBLE){
                        new Handler().postDelayed(new Runnable() {
                            public void run() {
                                progressImage.setVisibility(View.GONE);
                            }
                        }, 1000);
                    }
                    // While paused, a seek is only marked as pending. The position actually used
                    // comes from the source of the later resume event.
                    if(paused){
                        catchUpPending = true;
                        seekState = 1;
                    }else {
                        if(bean!=null&&bean.source!=null&&!"".equals(bean.source)){
                            paused = true;
                            // The running chain is cancelled before seekToTime starts a new Timer,
                            // so two chains do not draw at once.
                            if (playTimer != null) {
                                playTimer.cancel();
                            }
                            seekTime= Long.parseLong(bean.source);
                            LogUtils.debug(TAG,"fastgettime="+seekTime);
                            seekState = 0;
                            playState = 1;
                            // Makes the next getDelay call take the catch-up branch, which times
                            // from seekTime.
                            catchUpPending = true;
                            resumeMillis = System.currentTimeMillis();
                            seekToTime(Integer.parseInt(seekTime+""));
                        }
                    }

                }
            }

        } else {
            //暂停
            LogUtils.debug(TAG,"暂停了");
            // Pause: pausedFlag freezes getDelay, paused ends the chain, seekState 1 makes the
            // next non-mute event a resume, and playedCount 1 makes the first resumed delay step
            // the cursor back.
            pausedFlag = true;
            seekState = 1;
            paused = true;
            stopped = true;
            catchUpPending = false;
            playedCount = 1;
            if (playTimer != null) {
                playTimer.cancel();
            }
        }
    }

    /**
     * 加载json和音频文件
     * @param bean
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPopwindowBeanEvent(MuteBean bean){
        // Runs only once, while no loading popup exists yet. It checks the download status of both
        // files and starts only what is missing.
        if(getActivity()!=null&&loadingPopup==null&&elapsedTime==0){
            loadingPopup = new ProgressPopupWindow(getActivity());
            loadingPopup.showAtLocation((View) getActivity().findViewById(R.id.main),  Gravity.NO_GRAVITY, 0, 0);
            // Local paths use the same lesson directory as the download tasks, which lets
            // FileDownloader match status by url and path.
            eventsUrl  =  MEDIA_HOST+lessonUid+"/events.json";
            eventsPath = AppConstants.STORAGE_DIR + lessonUid + "/json";
            // For a fileType other than 1 or 3, audioUrl and audioPath keep whatever values they
            // had before.
            if(fileType ==1){
                audioUrl = MEDIA_HOST+lessonUid+"/audio.mp4";
                audioPath = AppConstants.STORAGE_DIR + lessonUid + "/mp4";
            }else if(fileType==3){
                audioUrl = MEDIA_HOST+lessonUid+"/audio.mp3";
                audioPath  = AppConstants.STORAGE_DIR + lessonUid + "/mp3";
            }
            byte statusA = FileDownloader.getImpl().getStatus(eventsUrl,eventsPath);
            byte statusB = FileDownloader.getImpl().getStatus(audioUrl,audioPath);
            // -3 表示下载已完成
            if(statusB==-3){//音频已下载完成
                if(statusA==-3){//json和音频都已下载完成
                    loadingPopup.setProgressText("");
                    jsonCachePath = AppConstants.STORAGE_DIR + lessonUid + "/json";
                    // Both files are already on disk, so parsing starts straight away with
                    // first=true and no download runs.
                    loadEventsAsync(true,jsonCachePath);
                }else {
                    // The audio is complete but the event file is not, so only the event download
                    // starts.
                    jsonTaskId = createLessonDownloadTask(lessonUid, subject, startTime,"json").start();
                }

            }else {
                // The ids are derived from url and path, which lets an in-flight task for the same
                // file be paused before a new task for it starts.
                int taskIdA = FileDownloadUtils.generateId(eventsUrl, eventsPath);
                int taskIdB = FileDownloadUtils.generateId(audioUrl, audioPath);
                if(statusA==-3){//json已下载完成，音频没有
                    if(FileDownloader.getImpl()!=null){
                        FileDownloader.getImpl().pause(taskIdB);
                    }
                    if(fileType ==1){
                        audioTaskId = createLessonDownloadTask(lessonUid, subject, startTime,"mp4").start();
                    }else if(fileType==3){
                        audioTaskId = createLessonDownloadTask(lessonUid, subject, startTime,"mp3").start();
                    }
                }else {
                    if(FileDownloader.getImpl()!=null){
                        FileDownloader.getImpl().pause(taskIdA);
                        FileDownloader.getImpl().pause(taskIdB);
                    }
                    jsonTaskId = createLessonDownloadTask(lessonUid, subject, startTime,"json").start();
                    if(fileType ==1){
                        audioTaskId = createLessonDownloadTask(lessonUid, subject, startTime,"mp4").start();
                    }else if(fileType==3){
                        audioTaskId = createLessonDownloadTask(lessonUid, subject, startTime,"mp3").start();
                    }
                }
            }
        }
    }

    /**
     * Going offline only sets networkError. Coming back online restarts the event download, either
     * by opening the loading popup if none exists yet or while that popup is still showing; the
     * audio download is not restarted here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCheckNetStateEvent(EnabledBean bean){
        if (!bean.enabled) {
            networkError = true;
        } else {
            networkError = false;
            if(getActivity()!=null&&loadingPopup==null&&elapsedTime==0){
                loadingPopup = new ProgressPopupWindow(getActivity());
                loadingPopup.showAtLocation((View) getActivity().findViewById(R.id.main),  Gravity.NO_GRAVITY, 0, 0);
                jsonTaskId = createLessonDownloadTask(lessonUid, subject, startTime,"json").start();
                LogUtils.debug(TAG,"5555555555555");
            }else if(loadingPopup!=null&&loadingPopup.isShowing()){
                jsonTaskId = createLessonDownloadTask(lessonUid, subject, startTime,"json").start();
                LogUtils.debug(TAG,"666666666666");
            }
        }
    }

    /**
     * 处理下载失败
     * @param bean
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDownErrorBeanEvent(VisibleBean bean){
        // The error listener increments the count before posting VisibleBean, so the first failure
        // arrives here as 1 and both downloads are retried.
        if(downloadErrorCount==1){
            jsonTaskId = createLessonDownloadTask(lessonUid, subject, startTime,"json").start();
            if(fileType ==1){
                audioTaskId = createLessonDownloadTask(lessonUid, subject, startTime,"mp4").start();
            }else if(fileType==3){
                audioTaskId = createLessonDownloadTask(lessonUid, subject, startTime,"mp3").start();
            }
            LogUtils.debug("currenttime","7777777777");
        } else {
            // Later failures close the page after two seconds, but only while the network is up.
            // When it is down nothing happens, and onCheckNetStateEvent restarts the event
            // download once it returns.
            if (getActivity() != null &&NetworkUtils.isNetworkAvailable(getActivity())&&NetworkUtils.isNetworkConnected(getActivity())) {
                if(loadingPopup!=null){
                    loadingPopup.release();
                    loadingPopup.dismiss();
                }
                ToastUtils.showThrottledToast(getContext(),"opps……下载失败！将于2s后关闭此页面");
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        if(getActivity()!=null){
                            getActivity().finish();
                        }
                    }
                }, 2000);

            }
        }

    }


    /**
     * 自动播放
     * @param bean
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReviewToWhitebeanEvent(AutoPlayBean bean) {
        // Each timer tick posts AutoPlayBean, and this handler runs on the main thread, so every
        // stroke is drawn on the UI thread.
        sendNextEvent();
    }

    /**
     * 关闭时的处理
     * @param bean
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onStopProBeanEvent(PauseBean bean){
        // Stops every Timer ever created, not only the latest. paused is set first so that a task
        // already running does not schedule another.
        if (timers != null && timers.size() > 0) {
            paused = true;
            for (int i = 0; i < timers.size(); i++) {
                if (timers.get(i) != null) {
                    timers.get(i).cancel();
                }
            }
        }
        // Clears the drawing and blanks the slide, because showSlide with a null url sets a
        // transparent image.
        if (controlView != null) {
            controlView.clear(true);
            showSlide(null, null, 0);
        }
    }

    /**
     * 隐藏小播放框
     * @param bean
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCheckPlayStateBeanEvent(CheckPlayStateBean bean){
        // The seek popup is nulled after being dismissed so that the next seekToTime can show a
        // new one.
        if(bean!=null&&bean.isplay){
            if(getActivity()!=null&&playPopup!=null&&playPopup.isShowing()){
                playPopup.dismiss();
                playPopup.release();
                playPopup = null;
            }
        }
    }

    /**
     * 绘图方法
     */
    public void sendNextEvent() {
        SocketMsgBean msgData = new SocketMsgBean();
        // An empty list or a cursor out of range only advances the cursor. Example: cursor 0 draws
        // nothing and becomes 1, and the next call draws event 0.
        if(whiteboardEvents==null||(eventCursor>whiteboardEvents.size())||(eventCursor<=0)){
            eventCursor++;
            return;
        }else {
            LogUtils.debug(TAG, "正常第几个＝" + eventCursor+"/总的"+whiteboardEvents.size());
            LogUtils.debug(TAG, "传递数据＝" + whiteboardEvents.get(eventCursor-1));
            // Sends one event to the board as "whiteboard data", the type the ControlView replays
            // as a single action.
            msgData.setMsgData(whiteboardEvents.get(eventCursor-1));
            msgData.setMsgType("whiteboard data");
            controlView.reviewCallback(msgData);
            // lastTime is updated only for Integer timestamps; any other element leaves it
            // unchanged.
            if(eventTimes.get(eventCursor-1)!=null&&eventTimes.get(eventCursor-1) instanceof Integer){
                lastTime = Integer.parseInt(eventTimes.get(eventCursor-1)+"");
            }
            lastEventIndex = eventCursor-1;
            eventCursor++;
        }
    }

    /**
     * 根据时长获取应该绘图的位置
     * @param time
     * @return
     */
    public int findEventIndex(int time) {

        // Returns the index of the last timestamp at or below time, or 0 when time is before the
        // first event or the list is empty. Example with [0, 1000, 2500]: 1500 gives r=-3 and
        // result 1; 2500 gives 2; -5 gives r=-1 and result 0.
        int result = 0;
       if (eventTimes != null && eventTimes.size() > 0) {
            int  r = Arrays.binarySearch(eventTimes.toArray(), (int)time);
            if (r <= -2) {
                result = Math.abs(r) - 2;
            } else if (r < 0) {
                result = Math.abs(r) - 1;
            } else {
                result = Math.abs(r);
            }
        }
        return result;
    }

    /**
     * 加载json解析方法
     * @param first
     * @param path
     */
    public void loadEventsAsync(final boolean first, final String path) {
        // Set before subscribing, so a download completing meanwhile does not start a second
        // parse.
        loadingInProgress = true;
        // Parsing runs on an io thread and the result is handled on the main thread. If parsing
        // throws, the exception goes to onError, which only logs and leaves the loading popup
        // showing.
        Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                emitter.onNext(parseEventsJson(path));
                emitter.onComplete();
            }

        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull Object o) {
                        String url = (String)o;
                        LogUtils.debug(TAG,"收到");
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        LogUtils.debug(TAG,"错误");
                    }

                    @Override
                    public void onComplete() {
                        // parseError was written by parseEventsJson on the io thread before
                        // onComplete was emitted.
                        if (!parseError) {
                            if (loadingPopup != null) {
                                loadingPopup.release();
                                loadingPopup.dismiss();
                            }
                            LessonInfoBean bean = new LessonInfoBean();
                            // first=true means the files came from the cache. In that case only
                            // lessonId is set, while a fresh download also fills enabled and the
                            // display texts.
                            if (!first) {
                                bean.enabled = true;
                                bean.startTime = lessonUid;
                                bean.teacherName = "完成";
                                bean.subject = "100%";
                            }
                            // The event count reported by the parser travels as text in lessonId.
                            bean.lessonId = String.valueOf(eventsLength);
                            EventBusHelper.post(bean);
                            LogUtils.debug(TAG, "完成");
                        } else {
                            // A failed parse shows a toast and closes the page after two seconds.
                            if(getActivity()!=null){
                                ToastUtils.showThrottledToast(getActivity(),"解析时间可能过长,建议使用电脑观看课程回放");
                            }

                            new Handler().postDelayed(new Runnable() {
                                public void run() {
                                    if (getActivity() != null) {
                                        if (loadingPopup != null) {
                                            loadingPopup.release();
                                            loadingPopup.dismiss();
                                            loadingPopup = null;
                                        }
                                        getActivity().finish();
                                    }
                                }
                            }, 2000);
                        }
                    }
                });
    }

    /**
     * 快进时的跳转方法
     * @param time
     */
    public void seekToTime(int time) {
        // The seek popup and SeekBean are shown only when no seek popup is up yet, so repeated
        // seeks reuse the visible popup.
        if(getActivity()!=null&&playPopup == null){
            LogUtils.debug(TAG,"ptttttttt");
            seekBean = new SeekBean();
            EventBusHelper.post(seekBean);
            playPopup = new ProgressPopupWindow(getActivity());
            playPopup.showAtLocation((View) getActivity().findViewById(R.id.main),  Gravity.NO_GRAVITY, 0, 0);
            playPopup.setProgressText("");
        }
        // Example with timestamps [0, 1000, 2500] and a seek to 2600: findEventIndex gives 2, so
        // the start index is 1. Event 0 is redrawn, eventCursor becomes 2, and event 1 is drawn
        // next by the timer.
        int startEventIndex = findEventIndex(time) - 1;
        seekIndex = startEventIndex;
        LogUtils.debug(TAG,"everycount＝"+seekIndex);
        LogUtils.debug(TAG, "timeplay="+time+"/"+lastTime+"/////"+seekIndex);

        // eventCursor is one-based and the start index zero-based, so a cursor already past the
        // start counts as a backward seek.
        if (eventCursor > startEventIndex) {
            catchUpMode = 1;
        } else {
            catchUpMode = 0;
        }
        List objects = new ArrayList();
        SocketMsgBean msgData = new SocketMsgBean();
        // Backward: the board is cleared and every event before the start index is replayed from
        // the first event.
        if (catchUpMode == 1) {
            //倒退，清空后从头补画
            LogUtils.debug(TAG,"快进开始的从新开始");
            if (controlView != null) {
                controlView.clear(true);
                showSlide(null, null, 0);
            }
            for (int i = 0; i < startEventIndex; i++) {
                if(i<whiteboardEvents.size()){
                    objects.add(whiteboardEvents.get(i));
                }
            }
            lastEventIndex = startEventIndex;
            catchUpMode = catchUpMode + 1;
            LogUtils.debug(TAG,"后退＝"+seekIndex);

        }else {
            // Forward: only the events between the last drawn one and the start index are added to
            // what is already drawn. A negative start index adds nothing.
            for (int i = lastEventIndex; i < startEventIndex; i++) {
                if(i>=0&&i<whiteboardEvents.size()){
                    objects.add(whiteboardEvents.get(i));
                }
            }
            lastEventIndex = startEventIndex;
        }
        LogUtils.debug(TAG,"everycount2＝"+seekIndex);
        eventCursor = startEventIndex + 1;
        timeIndex = startEventIndex;
        lastTime = time;
        LogUtils.debug(TAG,"快进个数"+objects.size());
        // The skipped events go to the board as one batched "whiteboard catch up data" message
        // rather than one message per event.
        msgData.setMsgData(objects);
        msgData.setMsgType("whiteboard catch up data");
        controlView.reviewCallback(msgData);
        // A new chain starts with the shared scheduler. If autoPlay never ran, the scheduler is
        // null and the task does nothing.
        paused = false;
        playTimer = new Timer();
        timers.add(playTimer);
        pausedFlag = false;
        playTimer.schedule(new ScheduleTask(playTimer, scheduler), 0);
    }

    /**
     * 解析json绘图数据
     * @param path
     * @return
     */
    public String parseEventsJson(String path) {
        // Runs on an io thread. The timestamps and length are fetched from DealSocketUtil right
        // after GsonTestEvent on that same thread, and all three feed the shared fields.
        LogUtils.debug(TAG,"具体动作解析开始:");
        whiteboardEvents = DealSocketUtil.GsonTestEvent(path);
        if (whiteboardEvents != null) {
            eventTimes = DealSocketUtil.getJsonInterList();
            eventsLength = DealSocketUtil.Jsonlength();
            parseError = false;
            // The returned string is only passed to onNext; onComplete decides success from
            // parseError.
            return "ok";
        }else {
            parseError = true;
            return "";
        }
    }

    /**
     * 判断lessonID下的所有文件是否下载完整
     * @param lessonId
     * @return
     */
    public boolean isLessonDownloaded(String lessonId) {
        // True only when the lesson directory has exactly three entries; two or four entries give
        // false.
        String path = AppConstants.STORAGE_DIR + lessonId;
        File f = new File(path);
        if (f != null && f.exists() && f.list() != null && f.list().length == 3) {
            return true;
        }
        return false;
    }

    /**
     * 加载ppt，设置图片尺寸和缩放方式
     * @param slideUid
     * @param slideCount
     * @param ratio
     * @param viewWidth
     * @param viewHeight
     * @param screenDensity
     */
    @Override
    public void loadSlides(String slideUid, int slideCount, double ratio, int viewWidth, int viewHeight, float  screenDensity) {
        // The ratio, count and slide uid are kept for swithSlides and for the scaling choice in
        // showSlide.
        slideRatio = ratio;
        this.slideCount = slideCount;
        this.slideUid = slideUid;
        LogUtils.info(TAG,"ratio:"+ratio+";;viewWidth:"+viewWidth+";;;viewHeight:"+viewHeight);

        ViewGroup.LayoutParams slideParams = slideImageView.getLayoutParams();

        // The slide view takes the board's size in pixels, so the image lines up with the strokes
        // drawn over it.
        slideParams.height = viewHeight;
        slideParams.width = viewWidth;
        slideImageView.setLayoutParams(slideParams);
        // Example: a ratio of 1.5 centers the slide and 1.0 aligns it to the top. A ratio of
        // exactly 1.2 gets FIT_START here but skips the later aspect check in showSlide.
        if(ratio>1.2){
            slideImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        }else {
            slideImageView.setScaleType(ImageView.ScaleType.FIT_START);
        }
    }


    /**
     * 切换ppt图片
     * @param index
     * @param hashCode
     */
    @Override
    public void swithSlides(int index, String hashCode) {
        // Example: slide uid "abc" and index 3 give PAGE_HOST + "abc/slide-3.png". The slide uid
        // is passed on as the cache key used for offline lookup.
        String imgUrl = PAGE_HOST+slideUid+"/slide-"+index+".png";
        LogUtils.info(TAG,"imgUrl:"+imgUrl);
        showSlide(imgUrl,slideUid,index);
        if(scrollView!=null){
            scrollView.smoothScrollBy(0, 0);
        }

    }

    /**
     * 回放时图片跟随笔迹移动
     * @param temp_y
     * @param poststion
     */
    @Override
    public void scrollSlide(double temp_y, int poststion) {
        LogUtils.info(TAG,"distance:"+temp_y+";;((int) distance):"+((int) Math.abs(temp_y)));
        // The absolute distance is used as the target scroll y, so -240.7 and 240.7 both scroll to
        // 240.
        scrollView.smoothScrollTo(0,((int) Math.abs(temp_y)));
    }

    /**
     * 显示新ppt图片方法
     * @param urlString
     * @param index
     */
    private void showSlide(final String urlString, String index, final  int slidePage) {
        // Online, or when no image cache exists, the slide comes from the URL through Glide;
        // otherwise it comes from the local image cache.
        if(getActivity()!=null){
            String imgpath = AppConstants.STORAGE_DIR+lessonUid+"/imagecache/";
            if(NetworkUtils.isNetworkAvailable(getActivity())||(!fileExists(imgpath))) {
                // An empty URL means clear the slide, which the stop and seek paths rely on.
                if (StringUtils.isEmpty(urlString)) {
                    slideImageView.setImageResource(R.color.transparent);
                    return;
                }
                // Records the newest request. Callbacks for older URLs return early, so fast slide
                // changes never leave a stale image showing.
                lastImageUrl = urlString;
                RequestOptions requestOption = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL)
                        .placeholder(R.color.transparent).error(R.color.transparent);

                Glide.with(this)
                        .asDrawable()
                        .load(urlString)
                        .apply(requestOption)
                        .into(new SimpleTarget<Drawable>() {
                            @Override
                            public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {

                                LogUtils.info(TAG, "imgURL=" + urlString + "lastImageUrl=" + lastImageUrl);
                                if (!lastImageUrl.equals(urlString)) return;
                                slideImageView.setCropType(CropImageView.CropType.NONE);
                                LogUtils.info(TAG, "setImg_onResourceReady");
                                // Below ratio 1.2 the view and image aspects are compared.
                                // Example: a 1000x1500 view (1.5) with a 1000x750 image (0.75)
                                // fits to the top, while a 1000x2000 image (2.0) is cropped
                                // keeping the top.
                                if (slideRatio<1.2){
                                    float width = slideImageView.getLayoutParams().width;
                                    float height = slideImageView.getLayoutParams().height;
                                    float dw = resource.getIntrinsicWidth();
                                    float dh = resource.getIntrinsicHeight();
                                    LogUtils.info(TAG, "setImg_width:" + width + "height:" + height + "dw:" + dw + "dh:" + dh);
                                    if ((height / width) >= (dh / dw)) {
                                        slideImageView.setScaleType(ImageView.ScaleType.FIT_START);
                                    } else {
                                        slideImageView.setCropType(CropImageView.CropType.CENTER_TOP);
                                    }
                                }

                                slideImageView.setImageDrawable(resource);
                            }

                            @Override
                            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                                super.onLoadFailed(errorDrawable);
                                LogUtils.info(TAG, "imgURL=" + urlString + "lastImageUrl=" + lastImageUrl);
                                if (!lastImageUrl.equals(urlString)) return;
                                LogUtils.info(TAG, "setImg_onLoadFailed");
                                slideImageView.setImageDrawable(errorDrawable);
                            }


                        });
            }else {
                // Offline, index is the slide uid. A null uid or the text "null" blanks the slide
                // before the cache lookup.
                if (index != null && !"null".equals(index)) {
                    LogUtils.debug(TAG, "hashcode=" + index);
                } else {
                    slideImageView.setImageResource(R.color.transparent);
                    LogUtils.debug(TAG, "hashcode=" + index);
                }
                // listFiles returns null when the cache path is not a directory, and then nothing
                // is shown.
                File[] files = new File(imgpath).listFiles();
                if (files != null) {
                    showCachedSlide(files,index,slidePage);
                }
            }

            if(slideImageView!=null){
                int width_1 = slideImageView.getLayoutParams().width;
                int  height_1= slideImageView.getLayoutParams().height;
                LogUtils.info(TAG,"width:"+width_1+"height:"+height_1);
            }
        }
    }


    /**
     * 从本地缓存中查找并显示ppt图片
     */
    private void showCachedSlide(File[] fileListArray,final String hashCode,final int pageNUm) {
        LogUtils.debug(TAG,"hashcode="+hashCode+"pageNUm="+pageNUm+slideImageView);
        // Looks for the cache file named uid + "zenvevio" + page + ".png", the same name
        // downloadSlideImages writes. Example: uid "abc", page 3 gives "abczenvevio3.png".
        if(fileListArray!=null&&hashCode!=null) {
            for (File file:fileListArray) {
                String fileNmae = file.getName();
                String findPath = hashCode + "zenvevio"+pageNUm+".png";
                String uri = AppConstants.STORAGE_DIR + lessonUid + "/imagecache//" + findPath;
                // Unlike showSlide, these loads carry no latest-URL check, so a slower earlier
                // load can replace a newer one.
                if(fileNmae.equals(findPath) && getActivity() != null){
                    RequestOptions requestOption = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL)
                            .placeholder(com.zenvevio.lib.whiteboard.R.color.transparent).error(com.zenvevio.lib.whiteboard.R.color.transparent);
                    Glide.with(this)
                            .asDrawable()
                            .load(uri)
                            .apply(requestOption)
                            .into(new SimpleTarget<Drawable>() {
                                @Override
                                public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                                    slideImageView.setCropType(CropImageView.CropType.NONE);
                                    LogUtils.info(TAG, "setImg_onResourceReady");
                                    // The same aspect comparison as the network path, applied to
                                    // the cached image.
                                    if (slideRatio<1.2){
                                        float width = slideImageView.getLayoutParams().width;
                                        float height = slideImageView.getLayoutParams().height;
                                        float dw = resource.getIntrinsicWidth();
                                        float dh = resource.getIntrinsicHeight();
                                        LogUtils.info(TAG, "setImg_width:" + width + "height:" + height + "dw:" + dw + "dh:" + dh);
                                        if ((height / width) >= (dh / dw)) {
                                            slideImageView.setScaleType(ImageView.ScaleType.FIT_START);
                                        } else {
                                            slideImageView.setCropType(CropImageView.CropType.CENTER_TOP);
                                        }
                                    }

                                    slideImageView.setImageDrawable(resource);
                                }

                                @Override
                                public void onLoadFailed(@Nullable Drawable errorDrawable) {
                                    super.onLoadFailed(errorDrawable);
                                    LogUtils.info(TAG, "setImg_onLoadFailed");
                                    slideImageView.setImageDrawable(errorDrawable);

                                }


                            });
                }
            }
        }
    }
    /**
     * During review these WhiteBoardListener callbacks return empty values or do nothing.
     */
    @Override
    public String getInputText() {
        return "";
    }

    @Override
    public NavigationUpFragment getNavigtionUpToFragment() {
        return null;
    }

    @Override
    public void sendSlidesMessage() {
    }

    @Override
    public void sendWhiteData(SocketMsgBean whiteBoardEventBean) {

    }

    @Override
    public void setScrollWH(int width, int height) {
    }


    /**
     * onTick runs on each timer fire, and getDelay gives the milliseconds until the next fire.
     */
    public interface TickCallback {
        void onTick();

        long getDelay();
    }

    /**
     * 按事件时间计算下一次回调的间隔
     */
    class PlaybackScheduler implements TickCallback {
        /**
         * Kept between calls. Any branch that sets nothing, such as while pausedFlag is true,
         * returns the previous delay.
         */
        private long delay = 0;

        @Override
        public void onTick() {
            // The tick is moved to the main-thread handler, and it posts a draw request only while
            // the cursor has not passed the last event.
            ThreadUtils.post(new Runnable() {
                public void run() {
                    if (eventTimes != null && eventTimes.size() > 0&&eventCursor<=eventTimes.size()) {
                        AutoPlayBean bean = new AutoPlayBean();
                        bean.enabled = true;
                        EventBusHelper.post(bean);
                    }
                }
            });

        }

        @Override
        public long getDelay() {
            // Three time bases are used: from the start (playState 0), from a resume after a pause
            // (seekState 1), or from an immediate seek. The catch-up branch runs once after each
            // applied seek.
            if(!pausedFlag){
                if (!catchUpPending) {
                    if (eventTimes != null && eventTimes.size() > 0&& timeIndex<eventTimes.size()) {
                        if (playState==1) {
                            if (seekState == 1) {
                                if (eventTimes.get(Integer.parseInt(timeIndex+"")) != null && eventTimes.get(Integer.parseInt(timeIndex+"")) instanceof Integer) {
                                    // Example: resumed at position 5000, checked 100 ms later,
                                    // with the next event at 5300, gives 5300 - 5100 = 200 ms.
                                    delay = Long.parseLong(eventTimes.get(Integer.parseInt(timeIndex+"")) + "")-(System.currentTimeMillis() - seekRealTime + seekOffset);
                                    if(playedCount==1){
                                        eventCursor = eventCursor-1;
                                    }

                                }
                                LogUtils.debug("whiteboardreviewFragmentgetPeriodtest","kcount＝"+timeIndex+"/mindex"+eventCursor);
                            } else {
                                if (eventTimes.get(Integer.parseInt(timeIndex+"")) != null && eventTimes.get(Integer.parseInt(timeIndex+"")) instanceof Integer) {
                                    // Example: seeked to 60000, checked 200 ms later, with the
                                    // next event at 61000, gives 61000 - 60200 = 800 ms.
                                    delay = Long.parseLong(eventTimes.get(Integer.parseInt(timeIndex+"")) + "")-(System.currentTimeMillis() - resumeMillis + seekTime);
                                }
                            }
                        } else {
                            if (eventTimes.get(Integer.parseInt(timeIndex+"")) != null && eventTimes.get(Integer.parseInt(timeIndex+"")) instanceof Integer) {
                                // Example: started 2500 ms ago with the next event at 3000 gives a
                                // delay of 500 ms.
                                delay = Long.parseLong(eventTimes.get(Integer.parseInt(timeIndex+"")) + "")-(System.currentTimeMillis() - playStartMillis);
                            }
                        }

                        // Events already overdue fire immediately instead of producing a negative
                        // Timer delay, which Timer.schedule rejects.
                        if (delay < 0) {
                            delay = 0;
                        }
                        timeIndex = timeIndex + 1;
                        playedCount = playedCount + 1;
                    }
                } else {
                    // The guard clamps seekIndex at 0, so a seek before the second event still
                    // checks the first timestamp.
                    if (eventTimes != null && seekIndex < eventTimes.size() && (eventTimes.get(Integer.parseInt(Math.max(seekIndex, 0)+"")) instanceof Integer)) {
                        if (seekState == 1) {
                            // The timestamp is read at timeIndex even though the guard above
                            // checks seekIndex; a negative index (a seek before the second event)
                            // reads the first event.
                            delay = Long.parseLong(eventTimes.get(Integer.parseInt(Math.max(timeIndex, 0)+"")) + "")-seekOffset;
                            eventCursor = eventCursor - 1;
                            playState = 1;
                        } else {
                            // Here the delay is measured from seekTime alone, without the time
                            // spent since the seek.
                            delay = Long.parseLong(eventTimes.get(Integer.parseInt(Math.max(timeIndex, 0)+"")) + "")-seekTime;

                            playState = 1;
                        }
                        if (delay < 0) {
                            delay = 0;
                        }

                        // Cleared here, so only the first delay after a seek is computed in this
                        // branch.
                        catchUpPending = false;
                        if(catchUpMode!=1){
                            timeIndex = timeIndex + 1;
                            eventCursor = eventCursor - 1;
                        }else {
                            timeIndex = timeIndex - 1;
                            eventCursor = eventCursor + 1;
                        }

                    }
                }
            }
            LogUtils.debug("whiteboardreviewFragmentgetPeriod","间隔是"+delay);
            return delay;
        }
    }

    /**
     * 定时器方法，循环回调的方法
     */
    class ScheduleTask extends TimerTask {

        TickCallback callback;
        Timer timer;

        public ScheduleTask(Timer t, TickCallback cb) {
            timer = t;
            callback = cb;
        }

        @Override
        public void run() {
            // The chain ends once there are no events or the cursor has passed the last one.
            if (callback != null && eventTimes != null && eventTimes.size() > 0&&eventCursor<=eventTimes.size()) {
                callback.onTick();
                // paused is checked after onTick, so a tick already in flight still posts one draw
                // before the chain stops.
                if (paused) {
                    return;
                }
                try {
                    // Each task schedules its successor on the same Timer. Scheduling on a
                    // cancelled Timer throws IllegalStateException, which is caught and printed
                    // here.
                    timer.schedule(new ScheduleTask(timer, callback), callback.getDelay());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusHelper.unregister(this);
        // taskId is set only by audio progress callbacks, so a download that never reported
        // progress is not paused here.
        if(taskId!=0){
            FileDownloader.getImpl().pause(taskId);
        }
        LogUtils.debug(DOWNLOAD_TAG+DOWNLOAD_TAG,"开始提供进度=");

        // The last audio download percentage and the offline flag are posted so that another
        // screen can show them for this lesson.
        if(!StringUtils.isEmpty(currentProgress)){
            LogUtils.debug(DOWNLOAD_TAG+DOWNLOAD_TAG,"currentTemp="+currentProgress);
            PlayInfoBean bean = new PlayInfoBean();
            bean.url = lessonUid;
            bean.title = currentProgress;
            bean.cached  = networkError;
            bean.index = coursePos;
            EventBusHelper.post(bean);
        }
        if(loadingPopup!=null){
            loadingPopup.release();
            loadingPopup.dismiss();
            loadingPopup = null;
        }
        // Finishes the host activity together with the fragment.
        if(getActivity()!=null){
            getActivity().finish();
        }
        // Cancels every timer, so no tick posts a draw after the fragment is gone.
        if(timers!=null&&timers.size()>0){
            paused = true;
            for (int i = 0; i < timers.size(); i++) {
                if (timers.get(i) != null) {
                    timers.get(i).cancel();
                }
            }
        }
        audioDone = false;
        jsonDone = false;
    }

    /**
     * 查找文件是否存在
     * @param strFile
     * @return
     */
    public boolean fileExists(String strFile) {

            // True for any existing path, whether it is a file or a directory.
            java.io.File f = new java.io.File(strFile);

            if (f != null && f.exists())
                return true;

        return false;
    }

    /**
     * Runs on a background thread started when the event download completes. Each load-slides
     * event sets the current slide uid, and each switch-slide event adds that uid's page image
     * unless the uid is "draftboard".
     */
    private void downloadSlidesFromJson(String jsonPath,String lessonUid){
        String slideUidTemp = "";
        List<String> imgUrls = new ArrayList<>();
            CopyOnWriteArrayList<WhiteBoardEventBean> jsonList = DealSocketUtil.GsonTestEvent(jsonPath);
            if (jsonList != null) {
                for (int i = 0; i < jsonList.size(); i++) {
                    WhiteBoardEventBean event = jsonList.get(i);
                    if(event.getActionOptions() instanceof LoadSlidesEventOptionsBean){
                        LoadSlidesEventOptionsBean  slidesmsgDta = (LoadSlidesEventOptionsBean )event.getActionOptions();
                        slideUidTemp = slidesmsgDta.getSlideUid();
                        LogUtils.debug(DOWNLOAD_TAG,lessonUid+"/hashcode="+slideUidTemp);
                    }else if(event.getActionOptions() instanceof SwitchSlideOptionsBean) {
                        SwitchSlideOptionsBean switchmsg = (SwitchSlideOptionsBean) event.getActionOptions();
                        int pageNum = switchmsg.getPageNum();
                        LogUtils.debug(DOWNLOAD_TAG,lessonUid+"/pageNum="+pageNum);
                        // Example: uid "abc" then switches to pages 1, 2 and 1 add three URLs,
                        // with page 1 listed twice.
                        if(!"draftboard".equals(slideUidTemp)) {
                            String imgUrl = PAGE_HOST + slideUidTemp + "/slide-" + pageNum + ".png";
                            LogUtils.debug(TAG, lessonUid + "/imgUrl=" + imgUrl);
                            imgUrls.add(imgUrl);
                        }
                    }
                }
                if(imgUrls.size()>0){
                    downloadSlideImages(imgUrls,lessonUid);
                }
            }

    }

   /**
    * Maps each image URL to a cache path by stripping the host. Example: "abc/slide-3.png" becomes
    * STORAGE_DIR + lessonUid + "/imagecache/abczenvevio3.png".
    */
   private void downloadSlideImages(List<String> imgUrls,String lessonUid){
        List<String> paths = new ArrayList<>();
        for (int i = 0; i < imgUrls.size(); i++) {
            try{
                if(imgUrls.get(i)!=null){
                    String temp = imgUrls.get(i).replace(PAGE_HOST,"").replace(MEDIA_HOST,"").replace(PICTURE_HOST,"");
                    temp =temp.substring(0,temp.lastIndexOf("/"))+"zenvevio"+temp.substring(temp.lastIndexOf("-") + 1, temp.lastIndexOf("."))+".png";
                    paths.add(AppConstants.STORAGE_DIR+lessonUid+"/imagecache/"+temp);
                }
            }catch (Exception e) {
                e.printStackTrace();
            }

        }
        if(paths.size()>0){
            LogUtils.debug(DOWNLOAD_TAG,"开始下载图片 "+lessonUid);
            buildImageQueue(imgUrls, paths).start();
        }
    }
    /**
     * Downloads the images one after another and only logs their progress, completion and errors.
     */
    private FileDownloadQueueSet buildImageQueue(final List<String> imgUrls, final List<String> paths) {
        FileDownloadQueueSet queueSet = new FileDownloadQueueSet(
                new FileDownloadSampleListener() {
                        @Override
                        protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                            LogUtils.debug(DOWNLOAD_TAG,"下载图片progress");
                        }

                        @Override
                        protected void completed(BaseDownloadTask task) {
                            LogUtils.debug(DOWNLOAD_TAG,"下载图片completed");
                        }

                        @Override
                        protected void error(BaseDownloadTask task, Throwable e) {
                            LogUtils.debug(DOWNLOAD_TAG,"下载图片error="+e);
                        }
                });
        final List<BaseDownloadTask> tasks = new ArrayList<>();
        int i = 0;
        while (i < imgUrls.size()) {
            BaseDownloadTask task = FileDownloader.getImpl().create(imgUrls.get(i)).setPath(paths.get(i));
            i++;
            // The counter is incremented before tagging, so the first task gets tag 1.
            tasks.add(task.setTag(Integer.valueOf(i)));
        }

        // Progress callbacks come at most every 1.5 seconds and at most 100 times per task, and
        // each task is retried once after a failure.
        queueSet.setCallbackProgressMinInterval(1500);
        queueSet.setCallbackProgressTimes(100);
        queueSet.setAutoRetryTimes(1);

        return queueSet.downloadSequentially(tasks);
    }

    /**
     * Returns the dialog without showing it. Outside touches do not cancel it, and an empty
     * message gets the default loading text.
     */
    public ProgressDialog createLoadingDialog(Context context, String message) {
        ProgressDialog waitingDialog = new ProgressDialog(context);
        if (StringUtils.isEmpty(message)) {
            waitingDialog.setMessage("加载数据中，请稍后...");
        } else {
            waitingDialog.setMessage(message);
        }

        waitingDialog.setCanceledOnTouchOutside(false);
        return waitingDialog;
    }

    /**
     * 创建下载任务,type选择文件类型
     */
    private BaseDownloadTask createLessonDownloadTask(final String lessonId, final String subjectName, final String startTime,final String type) {

        // Sets the shared downloadUrl and downloadPath fields. The progress listener later reads
        // these fields, so they hold the most recently created task's values.
        LogUtils.debug(DOWNLOAD_TAG,"开始下载:" + type);
        switch (type) {
            case "json":
                downloadUrl =  MEDIA_HOST+lessonId+"/events.json";
                downloadPath = AppConstants.STORAGE_DIR + lessonId + "/json";
                break;
            case "mp3":
                downloadUrl =  MEDIA_HOST+lessonId+"/audio.mp3";
                downloadPath = AppConstants.STORAGE_DIR + lessonId + "/mp3";
                LogUtils.debug(TAG,"lessonUid=" + lessonId);
                break;
            case "mp4":
                downloadUrl =  MEDIA_HOST+lessonId+"/audio.mp4";
                downloadPath = AppConstants.STORAGE_DIR + lessonId + "/mp4";
                LogUtils.debug(TAG,"lessonUid=" + lessonId);
                break;
            // An unknown type leaves the previous URL and path in place.
            default:
        }

        // Each task is tagged with the lesson id and reports progress up to 300 times.
        return FileDownloader.getImpl().create(downloadUrl).setPath(downloadPath).setTag(lessonId).setCallbackProgressTimes(300).setMinIntervalUpdateSpeed(400).setListener(new FileDownloadSampleListener() {
            @Override
            protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {

                super.progress(task, soFarBytes, totalBytes);
                // Only audio progress is shown, as a whole percentage on the loading popup.
                if ("mp3".equals(type) || "mp4".equals(type)) {

                    if (loadingPopup != null) {
                        Long longValue = new Long(soFarBytes);
                        Long longValue1 = new Long(totalBytes);
                        // The long arithmetic keeps soFarBytes*100 from overflowing int. Example:
                        // 1,500,000 of 6,000,000 bytes gives 25%. A total of 0 shows nothing.
                        if (longValue1 != 0) {
                            loadingPopup.setProgressText("" + ((longValue * 100) / (longValue1)) + "%");
                            currentProgress = "" + ((longValue * 100) / (longValue1)) + "%";
                            LogUtils.debug(DOWNLOAD_TAG,"paused="+currentProgress);
                        }
                        // Recorded so that onDestroy can pause this download.
                        taskId = FileDownloadUtils.generateId(downloadUrl,downloadPath);

                    }

                }

            }

            @Override
            protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                super.paused(task, soFarBytes, totalBytes);
                LogUtils.debug(DOWNLOAD_TAG,"paused");

            }

            @Override
            protected void error(BaseDownloadTask task, Throwable e) {
                super.error(task, e);
                // Posting VisibleBean hands the failure to onDownErrorBeanEvent on the main
                // thread, after the error count has been incremented.
                networkError = true;
                downloadErrorCount++;
                VisibleBean bean = new VisibleBean();
                bean.visible = true;
                EventBusHelper.post(bean);
                LogUtils.debug(DOWNLOAD_TAG,"失败");
                // Removes the whole lesson directory, including files from downloads that did
                // complete.
                FileDeleter.delete(AppConstants.STORAGE_DIR + lessonId);
            }

            @Override
            protected void completed(BaseDownloadTask task) {
                super.completed(task);
                LogUtils.debug(DOWNLOAD_TAG,"completed");
                if ("mp3".equals(type) || "mp4".equals(type)) {
                    audioDone = true;
                    LogUtils.debug(DOWNLOAD_TAG,"mp3_completed");
                } else if ("json".equals(type)) {
                    jsonDone = true;
                    LogUtils.debug(DOWNLOAD_TAG,"json_completed");
                    // Without a picture list passed in, the slide URLs are collected from the
                    // event file; otherwise the given list is downloaded. Both run on a new
                    // thread.
                    if(ListUtils.isEmpty(slidePics)){
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                String jsonCachePath = AppConstants.STORAGE_DIR + lessonId + "/json";
                                downloadSlidesFromJson(jsonCachePath,lessonId);
                            }
                        }).start();
                    }else {
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                downloadSlideImages(slidePics,lessonId);
                            }
                        }).start();
                    }
                }

                // Rebuilt from lessonId so that the status check below covers both files of this
                // lesson.
                eventsUrl  =  MEDIA_HOST+lessonId+"/events.json";
                eventsPath = AppConstants.STORAGE_DIR + lessonId + "/json";
                if(fileType ==1){
                    audioUrl = MEDIA_HOST+lessonId+"/audio.mp4";
                    audioPath = AppConstants.STORAGE_DIR + lessonId + "/mp4";
                }else if(fileType==3){
                    audioUrl = MEDIA_HOST+lessonId+"/audio.mp3";
                    audioPath  = AppConstants.STORAGE_DIR + lessonId + "/mp3";
                }

                byte statusA = FileDownloader.getImpl().getStatus(eventsUrl,eventsPath);
                byte statusB = FileDownloader.getImpl().getStatus(audioUrl,audioPath);
                jsonCachePath = AppConstants.STORAGE_DIR + lessonId + "/json";
                // -3 表示下载已完成
                if(statusB==-3){//音频
                    // Playback loading starts only when the second of the two downloads completes,
                    // because only then do both statuses read complete.
                    if(statusA==-3){//json和音频都下载完毕。
                        LogUtils.debug(DOWNLOAD_TAG,"json,mp3下载完毕。准备开始播放");
                        String configurationPath = AppConstants.STORAGE_DIR + lessonId ;
                        createConfigFile(configurationPath);
                        // Skipped when a parse has already started, for example from the cached
                        // path.
                        if(!loadingInProgress){
                            loadEventsAsync(false,jsonCachePath);
                        }
                    }else {
                        LogUtils.debug(DOWNLOAD_TAG,"mp3下载完毕,json未下载完毕");
                    }
                }else {
                    LogUtils.debug(DOWNLOAD_TAG,"json下载完毕,mp3未下载完毕");
                }
            }
        });}

    /**
     * 创建下载完成配置文件
     * @param currentPath
     */
    private void createConfigFile(String currentPath){
        // Creates an empty marker file in the lesson directory once both files are present. An
        // IOException is only printed.
        File jsonfile = new File(currentPath, "configuration.txt");
        if(jsonfile!=null&&!jsonfile.exists()) {
            try {
                jsonfile.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
