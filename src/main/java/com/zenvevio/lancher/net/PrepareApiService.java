package com.zenvevio.lancher.net;

import com.zenvevio.lancher.entities.BodyBean;
import com.zenvevio.lancher.net.bean.LessonConfig;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * The calls of the lesson preparation screens (tablature/view): the lesson with its songs and
 * pictures, the last lesson's songs, pictures added or removed, local uploads, remarks' settings.
 */
public interface PrepareApiService {

    /**
     * The lesson settings; lockTime: seconds before the start after which a remark is final.
     */
    @POST("api/lesson/getLessonConfig")
    Observable<BodyBean<LessonConfig>> getLessonConfig(@Body Map<String, Object> params);
}
