/*
 * Downloads a lesson's files into a per-lesson folder under AppConstants.STORAGE_DIR with the
 * FileDownloader library and reports through the on* callback methods. Audio, events and video
 * each run as one task. A list of video segment URLs is fetched one after another, each completion
 * starting the next. Slide images are gathered from the downloaded events file and fetched as a
 * sequential queue. Single-file tasks all carry the tag lessonId + fileType, and currentIndex and
 * downloadedPaths are shared across the segment chain, so one instance drives one chain at a time.
 */
package com.zenvevio.lib.play.download;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadQueueSet;
import com.liulishuo.filedownloader.FileDownloadSampleListener;
import com.liulishuo.filedownloader.FileDownloader;
import com.zenvevio.chat.library.dependence.config.AppConstants;
import com.zenvevio.chat.library.util.ListUtils;
import com.zenvevio.chat.library.util.LogUtils;
import com.zenvevio.lib.signal.bean.whiteboard.WhiteBoardEventBean;
import com.zenvevio.lib.signal.bean.whiteboard.ppt.LoadSlidesEventOptionsBean;
import com.zenvevio.lib.signal.bean.whiteboard.ppt.SwitchSlideOptionsBean;
import com.zenvevio.lib.signal.socketevents.DealSocketUtil;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class LessonDownloader {

    private static final String TAG = "FileDownloader";
    // The lesson file hosts; the setting "lancher.server" (a stand-in server) takes their place.
    private static final String LESSONS_HOST = System.getProperty("lancher.server") == null ? "https://lessons.example/" : System.getProperty("lancher.server") + "lessons/";
    private static final String SLIDES_HOST = System.getProperty("lancher.server") == null ? "http://slides.example/" : System.getProperty("lancher.server") + "slides/";
    private static final String IMAGES_HOST = System.getProperty("lancher.server") == null ? "https://images.example/" : System.getProperty("lancher.server") + "images/";

    public static final String EXT_MP4 = "mp4";
    public static final String TYPE_TC_MP4 = "tc_mp4";
    public static final String EXT_MP3 = "mp3";
    public static final String EXT_JSON = "json";
    public static final String EXT_PIC = "pic";
    private String lessonId;
    private String downloadTag;
    private String fileType;
    private List<String> urls;
    private float progressRatio;//全局下载的比例
    private int pendingCount;//需要下载的总任务数
    /**
     * Filled by downloadNextSegment as each segment starts, and handed to onAllCompleted after the
     * last one finishes.
     */
    private ArrayList<String> downloadedPaths = new ArrayList<String>();
    /**
     * Index into urls of the segment being fetched; the completed callback advances it, and
     * starting at 0 makes a chain begin with the first URL.
     */
    private int currentIndex = 0;
    /**
     * Used for single files and slide images; urls stays null here, so downloadNextSegment and
     * downloadAllSegments return at once.
     */
    public LessonDownloader(String lessonId, String fileType) {
        this.lessonId = lessonId;
        this.fileType = fileType;
        //策略，用Tag区分下载源
        downloadTag = lessonId + fileType;
    }
    /**
     * Used for segmented video: urls lists the segment addresses, and fileType TYPE_TC_MP4 makes
     * each completion chain into the next segment.
     */
    public LessonDownloader(String lessonId, List<String> urls, String fileType) {
        this.lessonId = lessonId;
        this.fileType = fileType;
        this.urls = urls;
        //策略，用Tag区分下载源
        downloadTag = lessonId + fileType;
    }

    public void downloadAudio() {
        String url = LESSONS_HOST
                + lessonId + "/audio.mp3";
        // The saved file is named by the extension itself, e.g. lessonId "L1" gives STORAGE_DIR +
        // "L1/mp3".
        String fileDir = AppConstants.STORAGE_DIR + lessonId + "/" + EXT_MP3;
        createTask(url, fileDir)
                .start();
    }

    public void downloadEvents() {
        String url = LESSONS_HOST + lessonId + "/events.json";
        // Stored as STORAGE_DIR + lessonId + "/json", the same path downloadSlideImages parses, so
        // this download has to finish before that call.
        String fileDir = AppConstants.STORAGE_DIR + lessonId + "/" + EXT_JSON;
        createTask(url, fileDir).start();
    }

    public void downloadVideo() {
        String url = LESSONS_HOST + lessonId + "/audio.mp4";
        String fileDir = AppConstants.STORAGE_DIR + lessonId + "/" + EXT_MP4;
        createTask(url, fileDir).start();
    }

    /**
     * Starts the segment at currentIndex; the listener built in createTask raises the index and
     * calls this again until every URL is done. Example: three URLs give audio0.mp4, audio1.mp4
     * and audio2.mp4, then onAllCompleted with those three paths.
     */
    public void downloadNextSegment() {
        if (ListUtils.isEmpty(urls))
            return;
        onSegmentStarted(currentIndex);
        String url = urls.get(currentIndex);
        String fileDir = AppConstants.STORAGE_DIR + lessonId + "/audio" + currentIndex + ".mp4";
        downloadedPaths.add(fileDir); //保存下载好的路径
        createTask(url, fileDir)
                .start()
        ;
    }

    public void downloadAllSegments() {
        if (ListUtils.isEmpty(urls))
            return;
        // Segment URLs here go through the image cache path, not the chained segment download.
        cacheSlideImages(urls, lessonId);
    }

    /**
     * Builds the task without starting it; callers call start. Progress is reported up to 100
     * times per task, with speed updated at most every 500 ms, and each library callback is
     * forwarded to the matching on* method.
     */
    private BaseDownloadTask createTask(String url, String fileDir) {
        LogUtils.log(TAG, lessonId + "/url=" + url + "/dic=" + fileDir);
        return FileDownloader.getImpl()
                .create(url)
                .setPath(fileDir)
                .setTag((Object) downloadTag)
                .setCallbackProgressTimes(100)
                .setMinIntervalUpdateSpeed(500)
                .setListener(new FileDownloadSampleListener() {
                    @Override
                    protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                        super.progress(task, soFarBytes, totalBytes);
                        onProgress(soFarBytes, totalBytes);
                    }

                    @Override
                    protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                        super.paused(task, soFarBytes, totalBytes);
                        onPaused();
                    }

                    @Override
                    protected void error(BaseDownloadTask task, Throwable e) {
                        super.error(task, e);
                        onFailed(e);
                    }

                    @Override
                    protected void completed(BaseDownloadTask task) {
                        super.completed(task);
                        // The segmented type moves to the next segment or, after the last, reports
                        // the collected paths; other types report one completion.
                        if (fileType == TYPE_TC_MP4) {
                            currentIndex++;
                            if (currentIndex < urls.size())
                                downloadNextSegment();
                            else
                                onAllCompleted(downloadedPaths);
                        } else
                            onCompleted();
                    }
                });
    }

    /**
     * Replays the events saved by downloadEvents to list the slides shown during the lesson. A
     * load-slides event sets the current slide uid; each later switch-slide event adds SLIDES_HOST
     * + uid + "/slide-" + page + ".png", except while the uid is "draftboard". Example: uid "abc"
     * followed by switches to pages 1 and 3 gives abc/slide-1.png and abc/slide-3.png. A repeated
     * page is added again.
     */
    public void downloadSlideImages() {
        CopyOnWriteArrayList<WhiteBoardEventBean> eventOptionsBeen = DealSocketUtil.GsonTestEvent(
                AppConstants.STORAGE_DIR + lessonId + "/json");
        if (eventOptionsBeen != null) {
            String slide_oss = SLIDES_HOST;
            // Stays empty until the first load-slides event, so switches before it produce URLs
            // with no uid folder.
            String tmp_slide_uid = "";
            List<String> urls = new ArrayList<>();

            for (int i = 0; i < eventOptionsBeen.size(); i++) {
                WhiteBoardEventBean optionsBean = eventOptionsBeen.get(i);
                if (optionsBean.getActionOptions() instanceof LoadSlidesEventOptionsBean) { //上课期间事件解析
                    String currentPPTuid = ((LoadSlidesEventOptionsBean) optionsBean.getActionOptions()).getSlideUid();
                    tmp_slide_uid = currentPPTuid;
                    LogUtils.log(TAG, lessonId + "/hashcode=" + currentPPTuid);
                } else if (optionsBean.getActionOptions() instanceof SwitchSlideOptionsBean) {
                    int pageNum = ((SwitchSlideOptionsBean) optionsBean.getActionOptions()).getPageNum();
                    LogUtils.log(TAG, lessonId + "/pageNum=" + pageNum);
                    if ("draftboard".equals(tmp_slide_uid)) {
                        continue;
                    } else {
                        String imgUrl = slide_oss + tmp_slide_uid + "/slide-" + pageNum + ".png";
                        LogUtils.log(TAG, lessonId + "/imgUrl=" + imgUrl);
                        urls.add(imgUrl);
                    }
                }
            }
            if (urls.size() > 0) {
                cacheSlideImages(urls, lessonId);
            }
        }
    }

    /**
     * 批量下载PPT图片并缓存
     */
    private void cacheSlideImages(List<String> urls, String lessonId) {

        List<String> caches = new ArrayList<>();
        for (int i = 0; i < urls.size(); i++) {
            try {
                if (urls.get(i) != null) {
                    //去掉域名部分
                    String slide_a_number = urls.get(i).replace(SLIDES_HOST,
                            "")
                            .replace(LESSONS_HOST, "")
                            .replace(IMAGES_HOST, "");
                    // Strips the three hosts, then keeps the part before the last slash as the
                    // subfolder and the digits between the last hyphen and the last dot as
                    // fileNum. Example: SLIDES_HOST + "abc/slide-3.png" gives path "abc" and
                    // fileNum "3", and the cached name joins "abc", the fixed infix, "3" and
                    // ".png" under imagecache.
                    String path = slide_a_number.substring(0, slide_a_number.lastIndexOf("/"));//子目录
                    String fileNum = slide_a_number.substring(slide_a_number.lastIndexOf("-") + 1,
                            slide_a_number.lastIndexOf("."));//去扩展名的文件名，但是提取了数字
                    String longSlideCode = path + "examplecorp" + fileNum + ".png";
                    String fileDir = AppConstants.STORAGE_DIR + lessonId + "/imagecache/" + longSlideCode; //加组目录
                    caches.add(fileDir);//缓存到本地的路径
                }
            } catch (Exception e) {
                ThrowableExtension.printStackTrace(e);
            }
        }
        // Nothing is queued when no local path could be derived.
        if (caches.size() > 0) {
            LogUtils.log(TAG, "开始下载图片 " + lessonId);
            createImageTasks(urls, caches)
                    .start();
        }
    }

    /**
     * Pairs urls[i] with caches[i] by index and tags each task with i + 1. Tasks run one at a time
     * under one shared listener that only logs. Each task gets one automatic retry, with progress
     * callbacks at most every 1500 ms and up to 100 times.
     */
    private FileDownloadQueueSet createImageTasks(List<String> urls, List<String> caches) {
        final FileDownloadQueueSet queueSet = new FileDownloadQueueSet(new FileDownloadSampleListener() {
            @Override
            protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                LogUtils.log(TAG, "下载图片progress");
            }

            @Override
            protected void completed(BaseDownloadTask task) {
                LogUtils.log(TAG, "下载图片completed");
            }

            @Override
            protected void error(BaseDownloadTask task, Throwable e) {
                LogUtils.log(TAG, "下载图片error=" + e);
            }
        });
        List<BaseDownloadTask> tasks = new ArrayList<>();
        for (int i = 0; i < urls.size(); i++) {
            BaseDownloadTask task = FileDownloader.getImpl().create(urls.get(i))
                    .setPath(caches.get(i))
                    .setTag(Integer.valueOf(i + 1));
            tasks.add(task);
        }

        queueSet.setCallbackProgressMinInterval(1500);
        queueSet.setCallbackProgressTimes(100);
        queueSet.setAutoRetryTimes(1);
        // Returns the configured queue so cacheSlideImages can call start on it.
        return queueSet.downloadSequentially(tasks);//添加任务组
    }

    /**
     * 在课程目录中放配置文件
     */
    public void createConfigFile(String lessonId) {
        // Uses the lessonId parameter, not the field. The lesson folder must already exist, or
        // createNewFile throws an IOException that is only printed.
        String path = AppConstants.STORAGE_DIR + lessonId;
        File file = new File(path, "configuration.txt");
        // An existing file is left untouched, so repeated calls change nothing.
        if (!file.exists()) {
            try {
                file.createNewFile();
            } catch (IOException e) {
                ThrowableExtension.printStackTrace(e);
            }
        }
    }

    // 供子类覆盖的回调
    public void onProgress(int downloadedBytes, int totalBytes) {
    }

    public void onPaused() {
    }

    public void onCompleted() {
    }

    /**
     * Called with the segment index just before that segment's task is created.
     */
    public void onSegmentStarted(int index) {
    }

    /**
     * Called when any task built by createTask fails; image queue errors only log and never reach
     * here.
     */
    public void onFailed(Throwable e) {
    }

    /**
     * Receives the segment paths in download order once the last segment completes.
     */
    public void onAllCompleted(ArrayList<String> downloadedPaths) {
    }
}
