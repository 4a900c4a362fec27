/*
 * Logging endpoint; the leading slash resolves its path from the base URL's host root.
 */
package com.zenvevio.lancher.net;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface UserLogApi {

    @POST("/log/musicStudent")
    Call<Void> sendMusicStudentLog(@Body RequestBody requestBody);
}
