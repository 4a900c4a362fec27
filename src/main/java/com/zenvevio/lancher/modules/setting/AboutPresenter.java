/*
 * Reads the installed package's versionName and pushes it to the AboutFragment.
 */
package com.zenvevio.lancher.modules.setting;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.zenvevio.mvp.mvp.BasePresenter2;

public class AboutPresenter extends BasePresenter2<AboutFragment> {

    /**
     * Falls back to V1.0 when the package lookup throws NameNotFoundException; the view is updated
     * in both cases.
     */
    public void loadVersionName() {
        String version = "V1.0";
        Context context = getV().getContext();
        try {
            PackageManager manager = context.getPackageManager();
            PackageInfo info = manager.getPackageInfo(context.getPackageName(), 0);
            version = info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            ThrowableExtension.printStackTrace(e);
        }

        getV().showVersion(version);
    }

}
