// Stand-in for the Umeng share SDK (not served; a vendor service). Instead of the vendor's
// platform apps, share() hands the link or picture to the system share sheet (ACTION_SEND, the
// platform in EXTRA_TITLE) and reports the result to the callback.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class ShareAction {
    private final Activity activity;
    private SHARE_MEDIA platform;
    private UMWeb web;
    private UMImage image;
    private UMShareListener callback;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction withMedia(UMWeb web) {
        this.web = web;
        return this;
    }

    public ShareAction withMedia(UMImage image) {
        this.image = image;
        return this;
    }

    public ShareAction setCallback(UMShareListener callback) {
        this.callback = callback;
        return this;
    }

    public void share() {
        if (callback != null) {
            callback.onStart(platform);
        }
        Intent send = new Intent(Intent.ACTION_SEND);
        send.putExtra(Intent.EXTRA_TITLE, String.valueOf(platform));
        try {
            if (web != null) {
                send.setType("text/plain");
                send.putExtra(Intent.EXTRA_SUBJECT, web.title);
                send.putExtra(Intent.EXTRA_TEXT, (web.description == null ? "" : web.description + " ") + web.url);
            } else {
                File file = new File(activity.getCacheDir(), "share-" + System.currentTimeMillis() + ".png");
                try (FileOutputStream out = new FileOutputStream(file)) {
                    image.bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                }
                send.setType("image/png");
                send.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file));
            }
            activity.startActivity(Intent.createChooser(send, String.valueOf(platform)));
            // onResult fires as soon as the chooser opens, whether or not anything is sent, and
            // onCancel is never called; the Umeng SDK reports these after the platform app
            // returns.
            if (callback != null) {
                callback.onResult(platform);
            }
        } catch (IOException | RuntimeException e) {
            if (callback != null) {
                callback.onError(platform, e);
            }
        }
    }
}
