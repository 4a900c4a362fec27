/*
 * Sends behavior log entries: sendBehaviorLog wraps a JSON string in a UTF-8 request body and
 * returns an unexecuted Call to UserLogApi. The caller must execute or enqueue it, and a new
 * service is created for each call.
 */
package com.zenvevio.lancher.net;

import com.zenvevio.mvp.net.RetrofitClient;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;

public class UserBehaviorLogClient {

	private static final String LOG_BASE_URL = "http://user-behavior-log.example";
	private static final String LOG_BASE_URL_ALT = "http://user-behavior-log.example";

	public static Call<Void> sendBehaviorLog(String s){
		UserLogApi api = RetrofitClient.createService(getLogBaseUrl(), UserLogApi.class);
		RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), s);
		Call<Void> call = api.sendMusicStudentLog(body);
		return call;
	}

	public static String getLogBaseUrl(){
		return LOG_BASE_URL;
	}
}
