package com.zenvevio.lancher.nethttp;

import com.zenvevio.lancher.nethttp.base.CommonBaseBean;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.http.Body;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

/**
 * Calls of the lesson help (pictures and the help ticket) and of the report recordings (is the
 * file ready to play).
 */
public class HelpApiService {

    /**
     * Each path is relative to ApiConfig.baseUrl.
     */
    interface Api {
        @Multipart
        @POST("api/help/uploadImage")
        Observable<CommonBaseBean<String>> uploadImage(@Part("lessonUid") RequestBody lessonUid, @Part MultipartBody.Part file);

        @POST("api/help/submit")
        Observable<CommonBaseBean<Object>> submitHelp(@Body Map<String, Object> param);

        @POST("api/report/checkLessonRecord")
        Observable<CommonBaseBean<Integer>> checkLessonRecord(@Body Map<String, Object> param);

        @POST("api/report/checkAudioFile")
        Observable<CommonBaseBean<Integer>> checkAudioFile(@Body Map<String, Object> param);
    }

    /** Uploads one picture of the lesson; the data of the reply is its address. */
    public static Observable<CommonBaseBean<String>> uploadImage(String lessonUid, String photoPath) {
        File file = new File(photoPath);
        // The server reads the picture from the form field "file". The file is read only when the
        // request is written, so a bad path fails then, in onError.
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(),
                RequestBody.create(MediaType.parse("image/*"), file));
        // lessonUid travels as its own text part next to the picture.
        return on(ApiClient.create(Api.class)
                .uploadImage(RequestBody.create(MediaType.parse("text/plain"), lessonUid), part));
    }

    /** Sends the help ticket of a lesson: the problem, its words and the pictures' addresses. */
    public static Observable<CommonBaseBean<Object>> submitHelp(String lessonUid, String mobile, int problemIndex, String detail, String imgUrls) {
        // imgUrls is sent as a single string.
        Map<String, Object> param = new HashMap<>();
        param.put("lessonUid", lessonUid);
        param.put("mobile", mobile);
        param.put("problemIndex", problemIndex);
        param.put("detail", detail);
        param.put("imgUrls", imgUrls);
        return on(ApiClient.create(Api.class).submitHelp(param));
    }

    /** 0 ready, 1 missing, 2 preparing, 3 server error: the class recording of a report. */
    public static Observable<CommonBaseBean<Integer>> checkLessonRecord(String reportId) {
        // The report's id is the only field sent.
        Map<String, Object> param = new HashMap<>();
        param.put("reportId", reportId);
        return on(ApiClient.create(Api.class).checkLessonRecord(param));
    }

    /** 0 ready, 1 missing, 2 preparing, 3 server error: a recording by its address. */
    public static Observable<CommonBaseBean<Integer>> checkAudioFile(String audioUrl) {
        // The recording's address is the only field sent.
        Map<String, Object> param = new HashMap<>();
        param.put("audioUrl", audioUrl);
        return on(ApiClient.create(Api.class).checkAudioFile(param));
    }

    /**
     * The request runs on an io thread, and results come back on the main thread so observers can
     * touch views.
     */
    private static <T> Observable<T> on(Observable<T> call) {
        return call.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
