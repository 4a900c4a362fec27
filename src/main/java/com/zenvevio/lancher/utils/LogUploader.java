package com.zenvevio.lancher.utils;

import android.content.Context;

import com.zenvevio.lancher.APP;
import com.zenvevio.lancher.nethttp.api.LogApi;
import com.zenvevio.mvp.error.ErrorHandler;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

/**
 * Sends the app's logs to the server: the .log files in its external files folder (the video
 * SDK writes agorasdk.log there) go zipped in one upload, and the zip is removed once sent. With no
 * log there is nothing to send.
 */
public class LogUploader {

    public static void upload() {
        uploadAllLogs();
    }

    public static void uploadAllLogs() {
        Context context = APP.getAppContext();
        Observable.fromCallable(() -> zipLogs(context))
                .filter(zip -> zip.length() > 0)
                .flatMap(zip -> LogApi.upload(zip).map(reply -> zip))
                .subscribeOn(Schedulers.io())
                .subscribe(File::delete, ErrorHandler::handle);
    }

    /** The zip of the log files; an empty file when there is none. */
    private static File zipLogs(Context context) throws IOException {
        File dir = context.getExternalFilesDir(null);
        File zip = new File(context.getCacheDir(), "logs-" + System.currentTimeMillis() + ".zip");
        File[] logs = dir == null ? null : dir.listFiles((d, name) -> name.endsWith(".log"));
        if (logs == null || logs.length == 0) {
            zip.createNewFile();
            return zip;
        }
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip))) {
            byte[] buffer = new byte[8192];
            for (File log : logs) {
                out.putNextEntry(new ZipEntry(log.getName()));
                try (InputStream in = new FileInputStream(log)) {
                    for (int n; (n = in.read(buffer)) > 0; ) {
                        out.write(buffer, 0, n);
                    }
                }
                out.closeEntry();
            }
        }
        return zip;
    }
}
