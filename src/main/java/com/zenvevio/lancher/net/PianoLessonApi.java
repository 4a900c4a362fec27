/*
 * Retrofit endpoints for starting a lesson and for managing tablature pictures, used by
 * LessonRepository. The JSON methods send their parameter map as the request body, while
 * createPicture is multipart and sends each map entry as its own part.
 */
package com.zenvevio.lancher.net;

import com.zenvevio.lancher.entities.tablature.TablatureBean;
import com.zenvevio.mvp.net.BaseEntity;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PartMap;

public interface PianoLessonApi {

    @POST("api/lesson/before-start-piano")
    Observable<BaseEntity<Object>> beforeStartPiano(@Body Map<String, Object> param);

    @POST("api/pianoLessonPicture/findByLessonId")
    Observable<BaseEntity<List<TablatureBean>>> findPicturesByLessonId(@Body Map<String, Object> param);

    @POST("api/pianoLessonPicture/move")
    Observable<BaseEntity<Boolean>> movePicture(@Body Map<String, Object> param);

    @POST("api/pianoLessonPicture/delete")
    Observable<BaseEntity<Boolean>> deletePicture(@Body Map<String, Object> param);

    /**
     * Each map key becomes a part name, so a key may also carry a filename (see
     * LessonRepository.uploadTablatures).
     */
    @Multipart
    @POST("api/pianoLessonPicture/create")
    Observable<BaseEntity<Object>> createPicture(@PartMap Map<String, RequestBody> fileParams);


}
