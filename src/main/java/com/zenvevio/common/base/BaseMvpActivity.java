/*
 * Base class for MVP activities. onCreate installs an inflater factory and parses the intent
 * extras into BundleData. It then inflates the layout through the overridden setContentView, so
 * the root is kept as mContentView, binds views, and sets up the immersion bar and toolbar. After
 * that it runs initView, initListener, initData and initTracker in that order, and registers for
 * event-bus messages only if isRegisterEventBus says so. go2Next starts other activities according
 * to a NavigationMode and plays a shared forward animation; the back key and the home menu item
 * both go through back2Pre for the reverse animation. onDestroy undoes each setup step and removes
 * the router callback keyed by an intent extra.
 */
package com.zenvevio.common.base;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.LayoutInflaterCompat;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chenenyu.router.Router;
import com.gyf.barlibrary.ImmersionBar;
import com.hannesdorfmann.mosby3.mvp.MvpActivity;
import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.hannesdorfmann.mosby3.mvp.MvpView;
import com.tendcloud.tenddata.TCAgent;
import com.cyvozo.core.R;
import com.cyvozo.tracker2.am.base.ZMTrackerActivityObserver;
import com.zenvevio.common.base.navigation.ToolbarConfig;
import com.zenvevio.common.base.navigation.IToolbar;
import com.zenvevio.common.base.navigation.ToolbarHelper;
import com.zenvevio.common.base.navigation.ZmToolbar;
import com.zenvevio.common.proxy.image.ImagePicker;
import com.zenvevio.chat.library.util.ToastUtils;
import com.zenvevio.common.utils.LogUtils;
import com.zenvevio.common.utils.ClickProcessor;
import com.zenvevio.common.utils.EventBusUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;

/**
 * Activity基类。MVP
 */

public abstract class BaseMvpActivity<V extends MvpView, P extends MvpPresenter<V>> extends MvpActivity<V, P> implements View.OnClickListener, ListLoadPresenter, ZmContext, IToolbar, ClickProcessor {

    /**
     * Built from the intent extras in onCreate and null before that; it is an empty parse result
     * when the intent carries no extras.
     */
    private BundleData mBundleData;
    /**
     * Cached in onCreate and used only by onTouchEvent to hide the soft keyboard.
     */
    private InputMethodManager manager;//键盘管理
    private Unbinder bind;
    protected ImmersionBar mImmersionBar;
    protected ViewGroup mContentView;
    protected ZmToolbar mToolbar;
    /**
     * Kept so subclasses can read the onCreate state after onCreate returns; it is null on a fresh
     * start.
     */
    private Bundle mSavedInstanceState;
    protected ZMTrackerActivityObserver observer;

    public BaseMvpActivity() {
        LogUtils.debug("Lifecycle init " + getClass().getName());
    }

    @Override
    public BundleData getBundleData() {
        return mBundleData;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate and before any inflation, because a LayoutInflater accepts a
        // factory only once and views inflated earlier would not pass through it.
        LayoutInflaterCompat.setFactory2(getLayoutInflater(), new InflaterFactory());
        super.onCreate(savedInstanceState);
        mBundleData = BundleData.Builder.parse(getIntent().getExtras());
        // Goes through the int overload below, which stores the root as mContentView; the layout
        // root must be a ViewGroup or the cast throws ClassCastException.
        setContentView(getLayoutId());
        mSavedInstanceState = savedInstanceState;
        manager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // Binding comes after setContentView, so the views it looks up already exist.
        bind = ButterKnife.bind(this);
        // Runs before the init hooks, so initView can already use mToolbar and mImmersionBar.
        initImmersionBar();
        initView();
        initListener();
        initData();
        initTracker();
        // onDestroy checks isRegisterEventBus again to unregister, so an override must return the
        // same answer for the whole life of the activity.
        if (isRegisterEventBus()) {
            EventBusUtils.register(this);
        }
    }

    /**
     * Subclasses may override this; if observer stays null, onDestroy skips the removal.
     */
    protected void initTracker() {
        observer = new ZMTrackerActivityObserver(this);
        getLifecycle().addObserver(observer);
    }

    protected Bundle getOnCreateSavedInstanceState() {
        return mSavedInstanceState;
    }

    @Override
    public void onClick(View view) {
        // Every click on a view that uses this activity as its listener is passed to processClick.
        processClick(view);
    }

    /**
     * 以可返回的方式跳转到下一个页面
     */
    @Override
    public final void go2Next(@NonNull Class<? extends Activity> activityClass) {
        // Final, so the one-argument form always means CAN_BACK.
        go2Next(activityClass, NavigationMode.CAN_BACK);
    }

    @Override
    public void go2Next(@NonNull Class<? extends Activity> activityClass, NavigationMode navigationMode) {

        Intent intent = new Intent(BaseMvpActivity.this, activityClass);

        // Extras carried by the mode are copied onto the intent for every mode.
        if (navigationMode.getExtras() != null) {
            intent.putExtras(navigationMode.getExtras());
        }

        // navigationMode must not be null, because getExtras is called on it first. CAN_BACK keeps
        // this activity; JUST_FINISH and CLEAR_TOP also finish it; FOR_RESULT waits for the result
        // in onActivityResult.
        switch (navigationMode) {

            case CAN_BACK:
                startActivity(intent);
                // anim2Next follows startActivity because overridePendingTransition applies to the
                // transition just requested.
                anim2Next();
                break;
            case JUST_FINISH:
                startActivity(intent);
                anim2Next();
                finish();
                break;
            case CLEAR_TOP:
                //清空任务栈，在新任务中启动
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                anim2Next();
                finish();
                break;
            case FOR_RESULT:
                // The request code comes from the mode, so the caller must set it on the
                // FOR_RESULT mode it passes.
                startActivityForResult(intent, navigationMode.getRequestCode());
                anim2Next();
                break;
        }

    }

    /**
     * finish comes first so the reverse animation replaces the default close transition.
     */
    public void back2Pre() {
        finish();
        anim2Back();
    }

    protected void toast(String s) {
        ToastUtils.show(getApplicationContext(), s);
    }

    protected void logE(String s) {
        LogUtils.error(getClass().getSimpleName(), s);
    }

    public final void anim2Next() {
        overridePendingTransition(R.anim.__base_next_enter, R.anim.__base_next_exit);
    }

    public final void anim2Back() {
        overridePendingTransition(R.anim.__base_pre_enter, R.anim.__base_pre_exit);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed and becomes back2Pre; every other key returns false without
        // reaching the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            this.back2Pre();
            return true;
        } else {
            return false;
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The toolbar's home/up button closes the page the same way as the back key.
            this.back2Pre();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Each step is guarded with a null check so onDestroy still runs if onCreate stopped
        // partway.
        if (bind != null) {
            bind.unbind();
        }

        if (mImmersionBar != null)
            mImmersionBar.destroy();

        if (observer != null) {
            getLifecycle().removeObserver(observer);
            observer = null;
        }
        if (isRegisterEventBus()) {
            EventBusUtils.unregister(this);
        }
        if (getIntent() != null) {
            // The callback id is read from the "router_call_back_id" extra; when the extra is
            // absent the default 0 is passed.
            Router.remove(getIntent().getIntExtra("router_call_back_id", 0));
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A touch down that no child view consumed, such as a tap on empty space, hides the
        // keyboard for the focused view.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            if (getCurrentFocus() != null && getCurrentFocus().getWindowToken() != null)
                manager.hideSoftInputFromWindow(this.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
        return super.onTouchEvent(event);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Page timing is reported under the package name, so every activity reports the same page
        // name; onPause closes the pair.
        TCAgent.onPageStart(this, getPackageName());
    }


    @Override
    protected void onPause() {
        super.onPause();
        TCAgent.onPageEnd(this, getPackageName());
    }

    /**
     * Delivered on the main thread; subclasses handle events by overriding onEventBusMessageEvent.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(BusEvent event) {
        if (event != null)
            onEventBusMessageEvent(event);
    }

    protected void onEventBusMessageEvent(BusEvent model) {
    }

    protected boolean isRegisterEventBus() {
        // Off by default; subclasses return true to get bus events.
        return false;
    }

    @Override
    public Bundle getArguments() {
        // Activities expose their intent extras as arguments, so code written against ZmContext
        // reads activity and fragment input the same way.
        return getIntent().getExtras();
    }

    @Override
    public ImmersionBar getImmersionBar() {
        return mImmersionBar;
    }

    protected void initImmersionBar() {
        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.init();
        // The toolbar is attached with the bar created just above, so it depends on that order.
        mToolbar = new ToolbarHelper().attach(this, mImmersionBar);
    }

    @Override
    public void setContentView(int layoutResID) {
        // With a null parent, the root's layout_ attributes from XML are not applied.
        setContentView((ViewGroup) getLayoutInflater().inflate(layoutResID, null));
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        mContentView = (ViewGroup) view;
    }

    @NotNull
    @Override
    public ViewGroup getContentView() {
        return mContentView;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is also passed to the shared ImagePicker instance, whatever its request
        // code.
        ImagePicker.instance.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public ToolbarConfig configToolbar() {
        // The default is no toolbar config; subclasses override it to supply one.
        return null;
    }

    @NotNull
    @Override
    public FragmentActivity getActivity() {
        return this;
    }

    @NotNull
    @Override
    public ZmContext getZmContent() {
        return this;
    }

    /**
     * The loading hooks do nothing here; subclasses override them if they show a loading state.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }
}
