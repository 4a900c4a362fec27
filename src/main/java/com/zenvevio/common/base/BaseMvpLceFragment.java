/*
 * Base fragment for Mosby load-content-error screens. It inflates its own layout, binds
 * ButterKnife views and attaches a toolbar, then runs initView, initListener and initData once the
 * host activity exists. Plain navigation, back handling and the immersion bar are passed to the
 * host activity when it implements the matching interface. Result-based navigation is started from
 * the fragment itself, so the result comes back to this fragment. Arguments are parsed into
 * BundleData at creation; on destruction the view binding is released and the router callback id
 * from the arguments is removed.
 */
package com.zenvevio.common.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chenenyu.router.Router;
import com.gyf.barlibrary.ImmersionBar;
import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.hannesdorfmann.mosby3.mvp.lce.MvpLceFragment;
import com.hannesdorfmann.mosby3.mvp.lce.MvpLceView;
import com.cyvozo.core.R;
import com.zenvevio.common.base.navigation.IToolbar;
import com.zenvevio.common.base.navigation.ToolbarConfig;
import com.zenvevio.common.base.navigation.ToolbarHelper;
import com.zenvevio.common.base.navigation.ZmToolbar;
import com.zenvevio.common.proxy.image.ImagePicker;
import com.zenvevio.common.utils.ClickProcessor;
import com.zenvevio.common.utils.LogUtils;
import com.zenvevio.chat.library.util.ToastUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;

/**
 * Mvp loading Fragment基类
 *
 */
@SuppressWarnings("unchecked")
public abstract class BaseMvpLceFragment<CV extends View, M, V extends MvpLceView<M>, P extends MvpPresenter<V>>
        extends MvpLceFragment<CV, M, V, P>
        implements View.OnClickListener, ListLoadPresenter, ZmContext, IToolbar,ClickProcessor {
    /**
     * Both this and mActivity are set to the host activity in onCreateView, so they are null
     * before the view is created.
     */
    public Context mContext;

    public Activity mActivity;
    protected View mRootView;
    protected ZmToolbar mToolbar;
    private Unbinder unbinder;
    private ToolbarHelper mToolbarHelper;
    /**
     * Filled once in onCreate, so getBundleData returns null if called before that.
     */
    private BundleData mBundleData;

    @Override
    public BundleData getBundleData() {
        return mBundleData;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Parsing in onCreate makes the arguments available to subclasses before onCreateView and
        // the init hooks run.
        mBundleData = BundleData.Builder.parse(getArguments());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mContext = getActivity();
        mActivity = getActivity();
        // Inflating with a null parent means the root's layout_* attributes are not resolved
        // against the container.
        mRootView = View.inflate(mContext, getLayoutId(), null);
        // The unbinder is kept so onDestroy can release the bindings.
        unbinder = ButterKnife.bind(this, mRootView);
        mToolbarHelper = new ToolbarHelper();
        // The immersion bar comes from the host and is null when the host is not a ZmContext.
        mToolbar = mToolbarHelper.attach(this, getImmersionBar());
        return mRootView;
    }

    /**
     * 省去每次都要调用initView() initData() initListener()方法
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Views are set up before listeners, and both before data loading, so data callbacks find
        // ready views.
        initView();
        initListener();
        initData();
    }

    protected View findViewById(int id) {
        return mRootView.findViewById(id);
    }

    //点击事件的统一处理原则
    @Override
    public void onClick(View v) {
        processClick(v);
    }

    @Nullable
    public View getRootView() {
        return mRootView;
    }

    @Override
    public void go2Next(@NonNull Class<? extends Activity> clazz) {
        // If the host does not implement ListLoadPresenter, the call is silently dropped.
        if (getActivity() instanceof ListLoadPresenter) {
            ((ListLoadPresenter) getActivity()).go2Next(clazz);
        }
    }

    @Override
    public void go2Next(@NonNull Class<? extends Activity> clazz, @NonNull NavigationMode mode) {
        // Only FOR_RESULT is started here, so that this fragment's onActivityResult receives the
        // result; other modes go to the host.
        if (mode == NavigationMode.FOR_RESULT) {
            Intent intent = new Intent(getActivity(), clazz);
            if (mode.getExtras() != null) {
                intent.putExtras(mode.getExtras());
            }
            startActivityForResult(intent, mode.getRequestCode());
        } else if (getActivity() instanceof ListLoadPresenter) {
            ((ListLoadPresenter) getActivity()).go2Next(clazz, mode);
        }
    }

    /**
     * 此方法统一进行管理
     *
     * @param msg
     */
    protected void toast(String msg) {
        ToastUtils.show(mContext, msg);

    }

    /**
     * 打印Error信息
     *
     * @param errorMsg
     */
    protected void logE(String errorMsg) {
        LogUtils.e(this.getClass().getSimpleName(), errorMsg);
    }


    // BufferKnife解绑
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (unbinder != null) {
            unbinder.unbind();
        }
    /* 
     * 这里我们提供在Activity或者Fragment销毁时候自动从Router路由器上移除对应callback的功能
     */
        if (getArguments() != null) {
            // If the key is absent, id 0 is passed to Router.remove.
            Router.remove(getArguments().getInt("router_call_back_id", 0));
        }
    }

    @Override
    protected String getErrorMessage(Throwable e, boolean pullToRefresh) {
        // The throwable is not inspected: pull-to-refresh failures show the network-exception
        // text, and all other failures show the fetch-failure text.
        return pullToRefresh ? getResources()
                .getString(R.string.__base_net_exception) : getString(R.string.__base_fetch_data_fail);
    }

    //Toolbar
    @Override
    public void finish() {
        // Closing is left to the host activity's back handling rather than finishing anything
        // directly.
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        if (getActivity() != null) {
            getActivity().onBackPressed();
        }
    }

    @Override
    public ToolbarConfig configToolbar() {
        // Null means no custom toolbar settings; subclasses override this to configure the bar.
        return null;
    }

    @Override
    public ImmersionBar getImmersionBar() {
        if (getActivity() instanceof ZmContext) {
            return ((ZmContext) getActivity()).getImmersionBar();
        }
        return null;
    }

    @Override
    @NotNull
    public ViewGroup getContentView() {
        // The cast assumes the inflated layout root is a ViewGroup.
        return (ViewGroup) mRootView;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is also forwarded to the shared image picker, after the default handling.
        ImagePicker.instance.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void showLoading() {
        // A plain showLoading counts as a non-pull-to-refresh load.
        showLoading(false);
    }

    @Override
    public void hideLoading() {
        showContent();
        // The loading view is hidden explicitly, in addition to showContent.
        loadingView.setVisibility(View.GONE);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        if (event != null) {
            onEventBusMessageEvent(event);
        }
    }


    //EventBus
    protected void onEventBusMessageEvent(MessageEvent event) {

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // The toolbar is refreshed when the fragment is shown again after being hidden. The null
        // check covers calls made before onCreateView.
        if (!hidden && mToolbarHelper != null) {
            mToolbarHelper.refresh();
        }
    }

    @Override
    @NotNull
    public ZmContext getZmContent() {
        return this;
    }
}
