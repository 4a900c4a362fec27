/*
 * Backs the settings page with three tasks: measuring the app's external cache directory, clearing
 * it, and logging out. Cache size comes from a recursive walk and is formatted for display.
 * Clearing deletes the directory tree, then recomputes so the view shows the new size. Logout
 * calls the server first; only on success does it wipe local session data and remove the push
 * alias.
 */
package com.zenvevio.lancher.modules.setting;

import android.text.TextUtils;
import android.text.format.Formatter;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.umeng.message.PushAgent;
import com.zenvevio.lancher.net.LancherApi;
import com.zenvevio.lancher.net.bean.LoginBean;
import com.zenvevio.mvp.cache.CacheManager;
import com.zenvevio.mvp.base.BasicApplication;
import com.zenvevio.mvp.error.ErrorHandler;
import com.zenvevio.mvp.mvp.BasePresenter2;

import java.io.File;

public class SettingPresenter extends BasePresenter2<SettingFragment> {

    /**
     * Any exception during the walk leaves size at 0, so the view shows zero instead of failing.
     */
    public void computeCacheSize() {
        long size = 0;
        try {
            size = calculateDirSize(getV().getContext().getExternalCacheDir());
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
        }

        // formatFileSize turns the byte count into a localized string with units.
        String cacheSize = Formatter.formatFileSize(getV().getContext(), size);
        getV().showCacheSize(cacheSize);
    }

    /**
     * Local session data is cleared only when the logout request returns code 0; on another code
     * the user stays logged in.
     */
    public void logout() {
        LancherApi.logout()
                .compose(getV().bindToLifecycle())
                .subscribe(configBeanBodyBean -> {
                    if (configBeanBodyBean.getCode() == 0) {
                        // Mobile and session id are blanked and the login flag cleared. login_bean
                        // is not removed, so its mobile number is still available for removing the
                        // alias below.
                        CacheManager.with(getV().getContext()).put("mobile", "");
                        BasicApplication.setSessonId("");

                        CacheManager.with(getV().getContext()).put("login_success",false);
                        LoginBean loginBean = CacheManager.with(getV().getContext()).getObject("login_bean", LoginBean.class);
                        if(loginBean != null && !TextUtils.isEmpty(loginBean.getMobile())) {
                            // The alias callback is empty, so a failed removal is ignored.
                            PushAgent.getInstance((getV().getContext())).deleteAlias(loginBean.getMobile(), "account", (isSuccess, message) -> {

                            });
                        }

                        // Does not wait for the alias callback before moving on.
                        getV().startMainActivity();
                    }
                }, ErrorHandler::handle);
    }

    public void clearCache() {
        // deleteRecursively also removes the cache directory itself once its children are gone.
        // Its result is ignored, and the size is measured again either way.
        deleteRecursively(getV().getContext().getExternalCacheDir());
        computeCacheSize();
    }

    /**
     * Directories are summed recursively and files by their length. For example, a folder holding
     * a 100-byte file and a subfolder with 50 bytes gives 150. An exception inside is caught and
     * the sum reached so far is returned.
     */
    private long calculateDirSize(File dir) throws Exception {
        long size = 0;
        try {
            File[] flist = dir.listFiles();
            for (int i = 0; i < flist.length; i++) {
                if (flist[i].isDirectory()) {
                    size = size + calculateDirSize(flist[i]);
                } else {
                    size = size + flist[i].length();
                }
            }
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
        }

        return size;
    }

    /**
     * Works depth-first: children go before their directory, and the first child that cannot be
     * deleted stops the walk with false. A null dir returns false; a plain file is simply deleted.
     */
    private static boolean deleteRecursively(File dir) {
        if (dir != null && dir.isDirectory()) {
            String[] children = dir.list();
            for (int i = 0; i < children.length; i++) {
                boolean success = deleteRecursively(new File(dir, children[i]));
                if (!success) {
                    return false;
                }
            }
        }
        return dir != null && dir.delete();
    }
}
