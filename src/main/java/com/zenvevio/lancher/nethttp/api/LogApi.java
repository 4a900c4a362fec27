package com.zenvevio.lancher.nethttp.api;

import com.zenvevio.lancher.nethttp.ApiClient;
import com.zenvevio.lancher.nethttp.base.CommonBaseBean;

import java.io.File;

import io.reactivex.Observable;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

/**
 * Upload of the app's logs (a zip) for the logged-in student.
 */
public class LogApi {

    interface Api {
        @Multipart
        @POST("api/log/upload")
        Observable<CommonBaseBean<Object>> upload(@Part MultipartBody.Part file);
    }

    /** On the caller's thread; a refused upload ends in an error with the server's reason. */
    public static Observable<CommonBaseBean<Object>> upload(File zip) {
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", zip.getName(),
                RequestBody.create(MediaType.parse("application/zip"), zip));
        return ApiClient.create(Api.class).upload(part).map(reply -> {
            if (!reply.isSuccess()) {
                throw new IllegalStateException(reply.getMessage());
            }
            return reply;
        });
    }
}
