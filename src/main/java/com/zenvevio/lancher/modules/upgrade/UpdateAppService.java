/*
 * Downloads an update APK from the URL passed in the start intent and reports download progress in
 * a notification. When the download completes, it checks the file before handing it to the system
 * installer. onStartCommand builds the path and notification builder first, and the download
 * callbacks then use the path, result, mNotifyManager and mBuilder fields. installApk refuses any
 * file whose package name or signing certificates differ from the installed app's.
 */
package com.zenvevio.lancher.modules.upgrade;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Environment;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.support.v4.app.NotificationCompat;
import android.support.v4.content.FileProvider;
import android.util.Log;

import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadSampleListener;
import com.liulishuo.filedownloader.FileDownloader;
import com.zenvevio.chat.library.dependence.customview.ToastUtils;
import com.zenvevio.lancher.R;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;
import java.util.HashSet;

public class UpdateAppService extends Service {
    private static final String TAG = "DownloadService";
    private String path;
    private String url = "http://pkg3.fir.im/7cac53f7e71c22d69966d63d501d8ba6390edc58.apk";
    private File result;
    private String downloaded = "maybe the file has downloaded completely";
    private NotificationManager mNotifyManager;
    private NotificationCompat.Builder mBuilder;
    private String updateUrl;
    private String versionNum;

    @Override
    public int onStartCommand(final Intent intent, int flags, int startId) {
        Log.i(TAG, "onStartCommand");
        // With no intent there are no extras to read, so nothing is downloaded.
        if (intent == null) {
            return super.onStartCommand(intent, flags, startId);
        }
        updateUrl = intent.getStringExtra("updateUrl");
        versionNum = intent.getStringExtra("versionNum");
        Log.i("test", "updateUrl:" + updateUrl + ";versionNum:" + versionNum);
        mNotifyManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        mBuilder = new NotificationCompat.Builder(this);


        // versionNum becomes the file name, so "2.1.0" gives <external
        // storage>/zenvevio/apk/2.1.0.apk. A missing extra concatenates as "null.apk".
        path = Environment.getExternalStorageDirectory() + "/zenvevio/apk/" + versionNum + ".apk";
        Log.i("test", "path---------------------------" + path);
        String name = getString(getApplicationInfo().labelRes);
        int icon = getApplicationInfo().icon;
        mBuilder
                .setContentTitle(name)
                .setSmallIcon(icon);

        // Must run after path is set, because delApk builds its File from path. It removes any
        // file left at that path before the new download writes there.
        delApk();
        // Setup is called before getImpl so the downloader has this service's context.
        FileDownloader.setup(this);
        FileDownloader.getImpl()
                .create(updateUrl)
                .setPath(path)
                .setListener(new FileDownloadSampleListener() {

                    @Override
                    protected void started(BaseDownloadTask task) {
                        super.started(task);
                        Log.i(TAG, "started");
                    }

                    @Override
                    protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                        super.progress(task, soFarBytes, totalBytes);
                        // The 100L makes the multiplication use long arithmetic. For example,
                        // 30,000,000 bytes × 100 would overflow an int, but as a long it gives
                        // 3,000,000,000 / 60,000,000 = 50 percent.
                        int v = (int) ((soFarBytes * 100L) / totalBytes);
                        Log.i(TAG, "progress:" + v + ";;soFarBytes:" + soFarBytes + ";;totalBytes:" + totalBytes);
                        updateProgress(v);
                    }

                    @Override
                    protected void warn(BaseDownloadTask task) {
                        super.warn(task);
                        // Shows a short "downloading" toast when the library raises a warning for
                        // this task instead of starting it.
                        ToastUtils.showToast(UpdateAppService.this, "正在下载中...", 1);
                    }

                    @Override
                    protected void completed(BaseDownloadTask task) {
                        super.completed(task);
                        Log.i(TAG, "completed");
                        // Id 0 matches the id updateProgress posts with, so this clears the
                        // progress notification.
                        mNotifyManager.cancel(0);
                        // result is set only here, just before installApk, which reads it.
                        result = new File(path);
                        installApk();
                    }

                    @Override
                    protected void error(BaseDownloadTask task, Throwable e) {
                        super.error(task, e);
                        Log.i(TAG, "error");
                        // The toast asks the user to close the app in the background and try
                        // again. No retry is scheduled.
                        ToastUtils.showToast(UpdateAppService.this, "应用下载失败，请在后台关闭应用再试！", 1);
                    }
                })
                .start();
        return super.onStartCommand(intent, flags, startId);
    }

    private void updateProgress(int progress) {
        //progress in 0-100
        mBuilder.setContentText(getString(R.string.download_progress, progress))
                .setProgress(100, progress, false);

        // The PendingIntent wraps an empty Intent. FLAG_CANCEL_CURRENT cancels any earlier
        // PendingIntent with request code 0 before creating this one.
        PendingIntent pendingintent = PendingIntent.getActivity(this, 0, new Intent(), PendingIntent.FLAG_CANCEL_CURRENT);

        mBuilder.setContentIntent(pendingintent);
        // Posting with the same id 0 each time updates one notification instead of adding new
        // ones.
        mNotifyManager.notify(0, mBuilder.build());

    }

    /**
     * Stops silently if the file is absent. A file that fails the signature check is deleted and
     * not offered for install.
     */
    private void installApk() {

        if (result == null) {
            return;
        }

        if (!result.exists()) {
            return;
        }

        if (!matchesInstalledSignature(result)) {
            Log.i(TAG, "apk signature mismatch");
            result.delete();
            return;
        }

        Intent intent = new Intent(Intent.ACTION_VIEW);
        // The authority string must match the FileProvider declared for the app, or getUriForFile
        // throws.
        intent.setDataAndType(FileProvider.getUriForFile(this, "com.zenvevio.lancher.fileProvider", result),
                "application/vnd.android.package-archive");
        // FLAG_ACTIVITY_NEW_TASK is required when starting an activity from a Service context. The
        // read grant lets the installer open the content URI.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivity(intent);

    }


    /**
     * Returns false when the archive cannot be parsed, has no signatures, or declares a different
     * package name. It also returns false when the installed app cannot be found or has no
     * signatures. Both signature arrays are compared as sets, so their order does not matter.
     */
    private boolean matchesInstalledSignature(File apk) {
        PackageManager pm = getPackageManager();
        PackageInfo archive = pm.getPackageArchiveInfo(apk.getAbsolutePath(), PackageManager.GET_SIGNATURES);
        if (archive == null || archive.signatures == null || archive.signatures.length == 0
                || !getPackageName().equals(archive.packageName)) {
            return false;
        }
        try {
            PackageInfo installed = pm.getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES);
            if (installed.signatures == null) {
                return false;
            }
            return new HashSet<Signature>(Arrays.asList(installed.signatures))
                    .equals(new HashSet<Signature>(Arrays.asList(archive.signatures)));
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Starts a chmod 777 process for filePath without waiting for it to finish. An IOException
     * from starting the process is only printed.
     */
    public static void setPermission(String filePath) {
        String command = "chmod 777 " + filePath;
        Runtime runtime = Runtime.getRuntime();
        try {
            runtime.exec(command);
        } catch (IOException e) {
            com.google.devtools.build.android.desugar.runtime.ThrowableExtension.printStackTrace(e);
        }
    }

    /**
     * Reassigns result to the file at path and deletes that file if it exists.
     */
    private void delApk() {
        result = new File(path);
        if (result == null) {
            return;
        }

        if (!result.exists()) {
            return;
        }

        result.delete();
    }

    /**
     * The service is used only through startService, so it offers no binder.
     */
    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
