/*
 * Wraps PianoLessonApi calls for piano lessons and their tablature pictures into
 * ready-to-subscribe RxJava streams. Each method packs its arguments into a parameter map and
 * creates a service against APP.classHost. It then sets the request to run on the io scheduler and
 * to deliver results on the Android main thread, so subscribers can touch views directly. Nothing
 * is sent until the returned Observable is subscribed.
 */
package com.zenvevio.lancher.net;

import com.zenvevio.lancher.APP;
import com.zenvevio.lancher.entities.tablature.TablatureBean;
import com.zenvevio.mvp.net.BaseEntity;
import com.zenvevio.mvp.net.RetrofitClient;

import io.reactivex.Observable;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class LessonRepository {


    /**
     * The model argument is sent under the key "mobile". Keys must match the server's field names
     * exactly, including the upper-case "lessonUID" here versus "lessonUid" in uploadTablatures.
     */
    public static Observable<BaseEntity<Object>> startPianoLesson(String lessonUid,String model,String password) {
        Map<String, Object> param = new HashMap<>();
        param.put("lessonUID", lessonUid);
        param.put("mobile", model);
        param.put("password", password);
        return RetrofitClient.createService(APP.classHost, PianoLessonApi.class)
                .beforeStartPiano(param)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }

    public static Observable<BaseEntity<List<TablatureBean>>> findTablatures(Integer lessonId, String role) {
        Map<String, Object> param = new HashMap<>();
        param.put("lessonId", lessonId);
        param.put("role", role);
        return RetrofitClient.createService(APP.classHost, PianoLessonApi.class)
                .findPicturesByLessonId(param)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }

    public static Observable<BaseEntity<Boolean>> moveTablature(Integer moveItemId, Integer previousItemId, String role) {
        Map<String, Object> param = new HashMap<>();
        param.put("moveItemId", moveItemId);
        param.put("previousItemId", previousItemId);
        param.put("role", role);
        return RetrofitClient.createService(APP.classHost, PianoLessonApi.class)
                .movePicture(param)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }

    public static Observable<BaseEntity<Boolean>> deleteTablature(Integer id, String role) {
        Map<String, Object> param = new HashMap<>();
        param.put("id", id);
        param.put("role", role);
        return RetrofitClient.createService(APP.classHost, PianoLessonApi.class)
                .deletePicture(param)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }

    public static Observable<BaseEntity<Object>> uploadTablatures(ArrayList<String> imageList, String role, int id, String uid) {
        // A LinkedHashMap keeps insertion order, so the file parts are sent before the role,
        // lessonId and lessonUid parts.
        Map<String, RequestBody> param = new LinkedHashMap<>();
        //遍历文件
        if (imageList.size() != 0) {
            for (String filePath : imageList) {
                File file = new File(filePath);
                RequestBody fileBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                //后台接收图片流的参数名
                param.put("files\"; filename=\"" + filePath, fileBody);
            }
        }

        //添加其余参数
        param.put("role", RequestBody.create(MediaType.parse("multipart/form-data"), role));
        param.put("lessonId", RequestBody.create(MediaType.parse("multipart/form-data"), String.valueOf(id)));
        param.put("lessonUid", RequestBody.create(MediaType.parse("multipart/form-data"), uid));

        return RetrofitClient.createService(APP.classHost, PianoLessonApi.class)
                .createPicture(param)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }

}
