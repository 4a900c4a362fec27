/*
 * Root activity that records itself in the global ActivityStack from onCreate to onDestroy and
 * logs lifecycle events when debugging is on. It optionally owns a CustomFragmentManager created
 * by initFragmentManager. The manager saves fragment state, routes back presses through the
 * fragment stack and receives new intents. Page-level analytics run in onResume and onPause. It
 * also offers a single-callback helper for runtime permission requests.
 */
package com.zenvevio.chat.library.dependence.basecomponents;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.MotionEvent;

import com.zenvevio.chat.library.BaseApplication;
import com.zenvevio.chat.library.manager.ActivityStack;
import com.zenvevio.chat.library.dependence.config.AppConstants;
import com.zenvevio.chat.library.dependence.customview.ToastUtils;
import com.zenvevio.lancher.util.Analytics;

import java.util.ArrayList;
import java.util.List;
import java.util.Stack;

public abstract class BasicAppCompatActivity extends AppCompatActivity {

    /**
     * A compile-time constant, so every LOG_ENABLED guard leaves out the verbose lifecycle logging
     * when it is false.
     */
    private static final boolean LOG_ENABLED = AppConstants.DEBUG;

    private static final int PERMISSION_REQUEST_CODE = 100;

    /**
     * Starts with the base class name and is replaced in onCreate with the concrete subclass's
     * tag.
     */
    protected String logTag = AppConstants.getLogTag(BasicAppCompatActivity.class);

    protected BaseApplication application;

    protected CustomFragmentManager fragmentManager;

    /**
     * Only the most recent callback is kept; a second requestPermissions call before the first
     * result arrives replaces it.
     */
    private PermissionCallback permissionCallback;

    private Bundle pendingRestoreState;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        application = (BaseApplication) getApplication();
        logTag = AppConstants.getLogTag(getClass());
        addActivityToStack(this);
        // The field starts null, so a restored bundle is normally stashed here until the subclass
        // calls initFragmentManager. A fresh start stores null.
        if (savedInstanceState != null && fragmentManager != null) {
            fragmentManager.restoreState(savedInstanceState);
        } else {
            pendingRestoreState = savedInstanceState;
        }
    }

    /**
     * Must be called with the id of the fragment container view. Calls after the first leave the
     * existing manager untouched, and any stashed restore state is applied once and then cleared.
     */
    protected void initFragmentManager(int containerId) {
        if (containerId <= 0) {
            throw new IllegalStateException("getContainerId must return a valid containerId");
        }
        if (fragmentManager == null) {
            fragmentManager = CustomFragmentManager.create(this, containerId, getSupportFragmentManager());
            if (pendingRestoreState != null) {
                fragmentManager.restoreState(pendingRestoreState);
                pendingRestoreState = null;
            }
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (LOG_ENABLED)
            Log.v(logTag, "onStart");
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (LOG_ENABLED)
            Log.v(logTag, "onResume");
        // The activity is reported as a page only when it has no manager, an empty fragment stack
        // or an empty support back stack; onPause uses the same test so start and end stay paired.
        if (fragmentManager == null || (fragmentManager != null && fragmentManager.getFragmentStack().size() == 0)
                || getSupportFragmentManager().getBackStackEntryCount() == 0) {
            Analytics.onPageStart(this.getClass().getSimpleName());
        }
        Analytics.onActivityResumed(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (LOG_ENABLED)
            Log.v(logTag, "onPause");
        if (fragmentManager == null || (fragmentManager != null && fragmentManager.getFragmentStack().size() == 0)
                || getSupportFragmentManager().getBackStackEntryCount() == 0) {
            Analytics.onPageEnd(this.getClass().getSimpleName());
        }
        Analytics.onActivityPaused(this);


    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        if (LOG_ENABLED)
            Log.v(logTag, "onRestart");
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (LOG_ENABLED)
            Log.v(logTag, "onStop");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        removeActivityFromStack(this);
    }

    public void showToast(String text) {
        ToastUtils.showThrottledToast(this, text);
    }

    @Override
    public final void onBackPressed() {
        if (LOG_ENABLED)
            Log.i(logTag, "onBackPressed ");
        if (fragmentManager == null) {
            superBackPressed();
            return;
        }
        if (fragmentManager.getStackSize() <= 1) {
            superBackPressed();
            return;
        }
        if (fragmentManager.getTopFragment().onBackPressed()) {
            return;
        }
        fragmentManager.popFragment();
    }

    protected void onBackHook() {
    }

    public void superBackPressed() {
        if (LOG_ENABLED)
            Log.v(logTag, "onBack");
        super.onBackPressed();
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        if (LOG_ENABLED)
            Log.v(logTag, "onRestoreInstanceState");

    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Fragment state is written before super so it is stored in the bundle the framework
        // saves.
        if (fragmentManager != null) {
            fragmentManager.saveState(outState);
        }
        super.onSaveInstanceState(outState);
        if (LOG_ENABLED)
            Log.v(logTag, "onSaveInstanceState");
    }

    @Override
    public Object getLastCustomNonConfigurationInstance() {
        if (LOG_ENABLED)
            Log.v(logTag, "getLastCustomNonConfigurationInstance");
        return super.getLastCustomNonConfigurationInstance();
    }

    @Override
    public Object onRetainCustomNonConfigurationInstance() {
        if (LOG_ENABLED)
            Log.v(logTag, "onRetainCustomNonConfigurationInstance");
        return super.onRetainCustomNonConfigurationInstance();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (LOG_ENABLED)
            Log.v(logTag, "onConfigurationChanged");
    }

    @Override
    protected void onNewIntent(Intent intent) {
        if (LOG_ENABLED)
            Log.v(logTag, "onNewIntent");
        // setIntent runs first so getIntent returns the new intent from here on, including inside
        // the fragments below.
        setIntent(intent);
        super.onNewIntent(intent);
        if (fragmentManager != null) {
            Stack<BasicFragment> fragments = fragmentManager.getFragmentStack();
            if (fragments != null && !fragments.isEmpty()) {
                // Every fragment in the stack is notified, not only the visible one, iterating
                // from the bottom of the stack to the top.
                for (BasicFragment fragment : fragments) {
                    fragment.onNewIntent(intent);
                }
            }
        }
    }


    protected void addActivityToStack(Activity activity) {
        if (LOG_ENABLED)
            Log.v(logTag, "addActivityToManager");
        // The contains check prevents the same instance from being pushed twice.
        if (!ActivityStack.getInstance().contains(activity)) {
            if (LOG_ENABLED)
                Log.v(logTag, "addActivityToManager, name = " + activity.getClass().getSimpleName());
            ActivityStack.getInstance().push(activity);
        }
    }

    protected void removeActivityFromStack(Activity activity) {
        if (LOG_ENABLED)
            Log.v(logTag, "delActivityFromManager");
        if (ActivityStack.getInstance().contains(activity)) {
            ActivityStack.getInstance().remove(activity);
        }
    }

    protected void onSaveCustomState(Bundle outState) {
    }

    protected void onRestoreCustomState(Bundle savedInstanceState) {
    }

    /**
     * Commits immediately, so callers cannot batch several fragment operations into one
     * transaction. Throws if initFragmentManager has not run.
     */
    public void startFragment(Class<? extends BasicFragment> fragmentClass, String tag,
                              Bundle args) {
        if (fragmentManager == null) {
            throw new IllegalStateException("customFragmentManager is null");
        }
        fragmentManager.startFragment(fragmentClass, tag, args);
        fragmentManager.commit();
    }

    public void startFragmentWithOption(Class<? extends BasicFragment> basicFragment, String tag
            , boolean addToBackStack
            , Bundle args) {
        if (fragmentManager == null) {
            throw new IllegalStateException("customFragmentManager is null");
        }
        fragmentManager.startFragment(basicFragment, tag, addToBackStack, args);
        fragmentManager.commit();
    }

    public CustomFragmentManager getCustomFragmentManager() {
        return fragmentManager;
    }

    public interface PermissionCallback {
        void onPermissionsGranted();

        void onPermissionsDenied(List<String> deniedPermissions);
    }

    /**
     * Only permissions not yet granted are requested. If every permission is already granted, the
     * callback fires synchronously and must be non-null; otherwise the result arrives later
     * through onRequestPermissionsResult.
     */
    public void requestPermissions(String[] permissions, PermissionCallback callback) {
        permissionCallback = callback;
        List<String> requests = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                requests.add(permission);
            }
        }
        if (!requests.isEmpty()) {
            ActivityCompat.requestPermissions(this, requests.toArray(new String[requests.size()]), PERMISSION_REQUEST_CODE);
        } else {
            permissionCallback.onPermissionsGranted();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty grantResults array, such as when the request is cancelled, triggers no
        // callback.
        if (requestCode == PERMISSION_REQUEST_CODE && grantResults.length > 0) {
            List<String> deniedPermissions = new ArrayList<>();
            // The two arrays are parallel. For example, CAMERA and RECORD_AUDIO with results
            // GRANTED and DENIED produce onPermissionsDenied with just RECORD_AUDIO.
            for (int i = 0; i < grantResults.length; i++) {
                int grantResult = grantResults[i];
                String permission = permissions[i];
                if (grantResult != PackageManager.PERMISSION_GRANTED) {
                    deniedPermissions.add(permission);
                }
            }
            if (deniedPermissions.isEmpty()) {
                if (permissionCallback != null) {
                    permissionCallback.onPermissionsGranted();
                }
            } else {
                if (permissionCallback != null) {
                    permissionCallback.onPermissionsDenied(deniedPermissions);
                }
            }
        }
    }

}
