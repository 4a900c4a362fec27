package com.zenvevio.lancher.utils;

import com.zenvevio.app.BaseApplication;
import com.zenvevio.chat.library.dependence.http.OkHttpClientManager;
import com.zenvevio.common.utils.LogUtils;
import com.zenvevio.lancher.net.ApiConfig;

import java.io.File;
import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Sends the app's log files (the *.log files in its external files folder, such as the
 * classroom video SDK's log) to the server, one call each. Blocks: run it off the main thread.
 */
public class LogUploader {

    private static final String PATH = "api/log/upload";

    /** Uploads every log file off the main thread, as the account page's row asks. */
    public static void upload() {
        // The count and any error are logged on the io thread; nothing is handed back to the
        // caller.
        io.reactivex.Observable.fromCallable(LogUploader::uploadAllLogs)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(sent -> LogUtils.info("LogUploader", sent + " logs sent"),
                        e -> LogUtils.error("LogUploader", String.valueOf(e)));
    }

    /** Uploads every log file; returns how many the server took. */
    public static int uploadAllLogs() {
        File dir = BaseApplication.getInstance().getExternalFilesDir(null);
        // Null when external storage is not available or the folder cannot be listed; then nothing
        // is sent.
        File[] logs = dir == null ? null : dir.listFiles((d, name) -> name.endsWith(".log"));
        int sent = 0;
        if (logs == null) {
            return sent;
        }
        for (File log : logs) {
            RequestBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                    .addFormDataPart("log", log.getName(), RequestBody.create(MediaType.parse("text/plain"), log))
                    .build();
            Request request = new Request.Builder().url(ApiConfig.baseUrl + PATH).post(body).build();
            // Closing the response frees the connection. A failure or a non-2xx answer skips only
            // that file; the files stay in place either way.
            try (Response response = OkHttpClientManager.getInstance().getClient().newCall(request).execute()) {
                if (response.isSuccessful()) {
                    sent++;
                }
            } catch (IOException e) {
                LogUtils.error("LogUploader", log.getName() + ": " + e);
            }
        }
        return sent;
    }
}
