/*
 * Base class for MVP activities with loading, content and error views. Its setup, navigation, back
 * handling, analytics, event-bus and teardown follow the same order as the plain MVP activity
 * base, without keyboard hiding or access to the saved state. It adds LCE behaviour: the error
 * text depends on whether the load was pull-to-refresh, showLoading asks for a normal, non-refresh
 * loading state, and hideLoading switches to content and forces the loading view to be gone.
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
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chenenyu.router.Router;
import com.gyf.barlibrary.ImmersionBar;
import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.hannesdorfmann.mosby3.mvp.lce.MvpLceActivity;
import com.hannesdorfmann.mosby3.mvp.lce.MvpLceView;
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
import org.jetbrains.annotations.Nullable;

/**
 * Activity基类。MVP LCE
 */

public abstract class BaseMvpLceActivity<CV extends View, M, V extends MvpLceView<M>, P extends MvpPresenter<V>> extends MvpLceActivity<CV, M, V, P> implements View.OnClickListener, ListLoadPresenter, ZmContext, IToolbar, ClickProcessor {

    private BundleData mBundleData;
    private Unbinder unbinder;
    protected ImmersionBar mImmersionBar;
    protected ViewGroup mContentView;
    protected ZmToolbar mToolbar;
    protected ZMTrackerActivityObserver observer;

    public BaseMvpLceActivity() {
        LogUtils.debug("Lifecycle init " + getClass().getName());
    }

    @Override
    public BundleData getBundleData() {
        return mBundleData;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate and before any inflation, because an inflater takes its
        // factory only once.
        LayoutInflaterCompat.setFactory2(getLayoutInflater(), new InflaterFactory());
        super.onCreate(savedInstanceState);
        mBundleData = BundleData.Builder.parse(getIntent().getExtras());
        // Inflates through the int overload below; the root must be a ViewGroup, and it must
        // contain the views the LCE superclass needs, such as loadingView.
        setContentView(getLayoutId());
        unbinder = ButterKnife.bind(this);
        // Runs before the init hooks, so initView can use mToolbar.
        initImmersionBar();
        initView();
        initListener();
        initData();
        initTracker();
        // onDestroy checks isRegisterEventBus again, so an override must give the same answer for
        // the whole life of the activity.
        if (isRegisterEventBus()) {
            EventBusUtils.register(this);
        }
    }

    protected void initTracker() {
        observer = new ZMTrackerActivityObserver(this);
        getLifecycle().addObserver(observer);
    }

    @Override
    public void onClick(View view) {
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

        Intent intent = new Intent(BaseMvpLceActivity.this, activityClass);

        if (navigationMode.getExtras() != null) {
            intent.putExtras(navigationMode.getExtras());
        }

        // navigationMode must not be null; FOR_RESULT takes the mode's request code, and the
        // result comes back through onActivityResult.
        switch (navigationMode) {

            case CAN_BACK:
                startActivity(intent);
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
                startActivityForResult(intent, navigationMode.getRequestCode());
                anim2Next();
                break;
        }

    }

    public void back2Pre() {
        // finish comes before the animation so the reverse transition replaces the default one.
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
        // Back becomes back2Pre; other keys return false without reaching the superclass.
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
        if (unbinder != null) {
            unbinder.unbind();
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
            // The callback id is read from the "router_call_back_id" extra, defaulting to 0 when
            // it is absent.
            Router.remove(getIntent().getIntExtra("router_call_back_id", 0));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Paired with onPause and keyed by the package name.
        TCAgent.onPageStart(this, getPackageName());
    }


    @Override
    protected void onPause() {
        super.onPause();
        TCAgent.onPageEnd(this, getPackageName());
    }

    @Override
    protected String getErrorMessage(Throwable e, boolean pullToRefresh) {
        // The throwable is not used: a pull-to-refresh failure gives the network-exception string,
        // and any other load gives the fetch-failed string.
        return pullToRefresh ? getResources().getString(R.string.__base_net_exception) :
                getString(R.string.__base_fetch_data_fail);
    }

    @Override
    public Bundle getArguments() {
        // Intent extras act as the activity's arguments.
        return getIntent().getExtras();
    }

    /**
     * 获取沉浸式状态栏
     *
     * @return 沉浸式状态栏
     */
    @Nullable
    @Override
    public ImmersionBar getImmersionBar() {
        return mImmersionBar;
    }

    /**
     * 初始化沉浸式
     */
    protected void initImmersionBar() {
        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.init();
        // Depends on the bar created just above.
        mToolbar = new ToolbarHelper().attach(this, mImmersionBar);
    }

    @Override
    public void setContentView(int layoutResID) {
        // With a null parent, the root's layout_ attributes are not applied.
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
        // Every result is also passed to the shared ImagePicker instance.
        ImagePicker.instance.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void showLoading() {
        // false requests the normal loading state rather than a pull-to-refresh one.
        showLoading(false);
    }

    @Override
    public void hideLoading() {
        // loadingView is forced to GONE after showContent, so the loading indicator stays hidden
        // whatever showContent does with it.
        showContent();
        loadingView.setVisibility(View.GONE);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(BusEvent event) {
        // Delivered on the main thread; subclasses override onEventBusMessageEvent to handle
        // events.
        if (event != null)
            onEventBusMessageEvent(event);
    }

    protected void onEventBusMessageEvent(BusEvent model) {
    }

    protected boolean isRegisterEventBus() {
        // Off by default; subclasses return true to receive bus events.
        return false;
    }

    @Override
    public ToolbarConfig configToolbar() {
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
}
