package com.zenvevio.lancher.net;

import com.zenvevio.data.LessonConfig;
import com.zenvevio.lancher.entities.BodyBean;
import com.zenvevio.lancher.nethttp.bean.LastUsedSongBean;
import com.zenvevio.lancher.nethttp.bean.LessonPrepareAndLessonInfo;
import com.zenvevio.lancher.nethttp.bean.PicBean;
import com.zenvevio.lancher.nethttp.parambody.ParamAddPicToSong;
import com.zenvevio.lancher.nethttp.parambody.ParamBatchUploadLocalPic;
import com.zenvevio.lancher.nethttp.parambody.ParamUsePartOfLastUsedSong;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;
import retrofit2.http.Body;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PartMap;

/**
 * The calls of the lesson preparation screens (tablature/view): the lesson with its songs and
 * pictures, the last lesson's songs, pictures added or removed, local uploads, remarks' settings.
 */
public interface PrepareApiService {

    /**
     * The lesson settings; lockTime: seconds before the start after which a remark is final.
     */
    @POST("api/lesson/config")
    Observable<BodyBean<LessonConfig>> getLessonConfig(@Body Map<String, Object> params);

    /** A lesson with its songs (by role), last lesson and remark: lessonId. */
    @POST("api/lesson/getLessonPrepareAndLessonInfo")
    Observable<BodyBean<LessonPrepareAndLessonInfo>> getLessonPrepareAndLessonInfo(@Body Map<String, Object> params);

    /** The songs of a past lesson by role: lastLessonId. */
    @POST("api/musicStore/getLastUsedSong")
    Observable<BodyBean<LastUsedSongBean>> getLastUsedSong(@Body Map<String, Object> params);

    /** Copies the given pictures of the last lesson into this one. */
    @POST("api/musicStore/usePartOfLastUsedSong")
    Observable<BodyBean<Object>> usePartOfLastUsedSong(@Body ParamUsePartOfLastUsedSong param);

    /** Adds uploaded pictures to a song of the lesson. */
    @POST("api/musicStore/addPicToSong")
    Observable<BodyBean<Object>> addPicToSong(@Body ParamAddPicToSong param);

    /** Removes pictures from a lesson: lessonId, lessonUid, role, idList. */
    @POST("api/musicStore/deletePicture")
    Observable<BodyBean<Object>> deletePictures(@Body Map<String, Object> params);

    /** Removes a song from a lesson: lessonId, lessonUid, repertoireId, folderType. */
    @POST("api/musicStore/deleteSong")
    Observable<BodyBean<Object>> deleteSong(@Body Map<String, Object> params);

    /** New songs of the student's own, each with its uploaded pictures. */
    @POST("api/musicStore/batchUploadLocalPic")
    Observable<BodyBean<Object>> batchUploadLocalPic(@Body ParamBatchUploadLocalPic param);

    /** Uploads picture files; answers where each lies (lesHash, imageIndex, ratio). */
    @Multipart
    @POST("api/musicStore/uploadLocalPic")
    Observable<BodyBean<List<PicBean>>> uploadLocalPic(@PartMap Map<String, RequestBody> files);
}
