package com.zenvevio.mvp.base;

import android.app.Application;

import com.zenvevio.chat.library.BaseApplication;

/**
 * Application base of the mvp layer: exposes the application as app and lets subclasses set up
 * their environment.
 */
public abstract class BasicApplication extends BaseApplication {

    public static Application app;

    @Override
    public void onCreate() {
        super.onCreate();
        // Set after super.onCreate, so code run from the base onCreate still sees app as null.
        app = this;
        initEnvironment();
    }

    protected void initEnvironment() {

    }
}
