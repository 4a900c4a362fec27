package com.zenvevio.chat.library.dependence.config;

import android.content.Context;

import com.zenvevio.chat.library.BaseApplication;

/**
 * The build type the app runs as: the one chosen on the environment screen (preference
 * "build_type" in file "build"), else release.
 */
public class EnvConfig {

    /**
     * Read on every call, so a build type chosen on the environment screen applies at once;
     * without a saved choice it is "release".
     */
    public static String getBuildType() {
        return BaseApplication.getInstance().getSharedPreferences("build", Context.MODE_PRIVATE)
                .getString("build_type", "release");
    }
}
