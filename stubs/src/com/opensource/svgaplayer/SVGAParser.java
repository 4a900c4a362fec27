// Stand-in for SVGAPlayer (com.opensource.svgaplayer): loads an SVGA file from the app's assets or
// from a URL on a background thread and reports on the main thread: onComplete when the file could
// be read (the animation itself is not decoded; a placeholder is shown), onError when it could not.
package com.opensource.svgaplayer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

public class SVGAParser {

    public interface ParseCompletion {
        void onComplete(SVGAVideoEntity videoItem);

        void onError();
    }

    private interface Source {
        InputStream open() throws IOException;
    }

    private final Context context;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public SVGAParser(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    /** Loads an animation from the app's assets. */
    public void parse(String assetsName, ParseCompletion callback) {
        load(() -> context.getAssets().open(assetsName), callback);
    }

    /** Loads an animation from a URL. */
    public void parse(URL url, ParseCompletion callback) {
        load(url::openStream, callback);
    }

    private void load(Source source, ParseCompletion callback) {
        new Thread(() -> {
            boolean read;
            try (InputStream in = source.open()) {
                byte[] buffer = new byte[8192];
                while (in.read(buffer) != -1) {
                    // read the whole file
                }
                read = true;
            } catch (IOException e) {
                read = false;
            }
            final boolean ok = read;
            mainHandler.post(() -> {
                if (ok) {
                    // Every file gets the same fixed placeholder, whereas SVGAPlayer hands over
                    // the decoded animation.
                    callback.onComplete(new SVGAVideoEntity());
                } else {
                    callback.onError();
                }
            });
        }, "SVGAParser").start();
    }
}
