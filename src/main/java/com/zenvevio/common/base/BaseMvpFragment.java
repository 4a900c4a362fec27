/*
 * Fragment counterpart of the MVP activity base. onCreate parses the arguments into BundleData and
 * may register for the bus. onCreateView inflates the layout, attaches a toolbar using the host's
 * immersion bar, and binds views. The init hooks run in onActivityCreated. Navigation is handed to
 * the host activity when it implements ListLoadPresenter, so the host's animations apply;
 * FOR_RESULT is always started by the fragment itself. finish and onBackPressed only forward a
 * back press to the host.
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
import com.hannesdorfmann.mosby3.mvp.MvpFragment;
import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.hannesdorfmann.mosby3.mvp.MvpView;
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
 * Fragment基类。MVP
 */

public abstract class BaseMvpFragment<V extends MvpView, P extends MvpPresenter<V>> extends MvpFragment<V, P> implements View.OnClickListener, ListLoadPresenter, ZmContext, IToolbar, ClickProcessor {
    /**
     * mActivity and mContext are both set to the host in onCreateView and are null before it.
     */
    public Activity mActivity;
    public Context mContext;
    private View mRootView;
    /**
     * Kept so the toolbar can be refreshed when a hidden fragment is shown again.
     */
    private ToolbarHelper mToolbarHelper;
    protected ZmToolbar mToolbar;
    private Unbinder unbinder;
    private BundleData mBundleData;


    @Override
    public BundleData getBundleData() {
        return mBundleData;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments may be null when the fragment was created without arguments.
        mBundleData = BundleData.Builder.parse(getArguments());
        if (isRegisterEventBus()) {
            EventBusUtils.register(this);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mContext = getActivity();
        mActivity = getActivity();
        // The view is inflated with no parent and not attached here; the fragment manager attaches
        // the returned view, so container is not used.
        mRootView = View.inflate(mContext, getLayoutId(), null);
        mToolbarHelper = new ToolbarHelper();
        // getImmersionBar gives the host's bar, or null when the host is not a ZmContext.
        mToolbar = mToolbarHelper.attach(this, getImmersionBar());
        unbinder = ButterKnife.bind(this, mRootView);
        return mRootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The hooks run after onCreateView has bound the views and after the host's onCreate has
        // finished.
        initView();
        initListener();
        initData();
    }

    protected View findViewById(int id) {
        // Searches only this fragment's view and throws before onCreateView has set mRootView.
        return mRootView.findViewById(id);
    }

    @Override
    public void onClick(View view) {
        processClick(view);
    }

    @Nullable
    public View getRootView() {
        return mRootView;
    }

    @Override
    public void finish() {
        // Nothing is finished here; finish becomes a back press on the host.
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        if (getActivity() != null)
            getActivity().onBackPressed();
    }


    /**
     * 以可返回的方式跳转到下一个页面，优先交给宿主Activity处理
     */
    @Override
    public void go2Next(@NonNull Class<? extends Activity> activityClass) {
        // Handing navigation to the host lets a base activity host apply its own transition
        // animations.
        if (getActivity() instanceof ListLoadPresenter) {
            ((ListLoadPresenter) getActivity()).go2Next(activityClass);
        } else {
            selfGo2Next(activityClass, NavigationMode.CAN_BACK);
        }
    }

    @Override
    public void go2Next(@NonNull Class<? extends Activity> activityClass, @NonNull NavigationMode navigationMode) {
        // FOR_RESULT stays here because the fragment's own startActivityForResult sends the result
        // back to this fragment's onActivityResult.
        if (getActivity() instanceof ListLoadPresenter && navigationMode != NavigationMode.FOR_RESULT) {
            ((ListLoadPresenter) getActivity()).go2Next(activityClass, navigationMode);
        } else {
            selfGo2Next(activityClass, navigationMode);
        }
    }

    private void selfGo2Next(Class<? extends Activity> activityClass, NavigationMode navigationMode) {
        Intent intent = new Intent(getActivity(), activityClass);
        // A null mode just starts the activity with no extras or flags.
        if (navigationMode == null) {
            startActivity(intent);
            return;
        }

        if (navigationMode.getExtras() != null) {
            intent.putExtras(navigationMode.getExtras());
        }

        // Unlike the activity path, no transition animation is played; JUST_FINISH and CLEAR_TOP
        // finish the host activity.
        switch (navigationMode) {
            case CAN_BACK:
                startActivity(intent);
                break;
            case JUST_FINISH:
                startActivity(intent);
                getActivity().finish();
                break;
            case CLEAR_TOP:
                //清空任务栈，在新任务中启动
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                getActivity().finish();
                break;
            case FOR_RESULT:
                startActivityForResult(intent, navigationMode.getRequestCode());
                break;
        }
    }

    protected void toast(String s) {
        ToastUtils.show(mContext, s);
    }

    protected void logE(String s) {
        LogUtils.error(getClass().getSimpleName(), s);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        if (unbinder != null)
            unbinder.unbind();

        if (isRegisterEventBus()) {
            EventBusUtils.unregister(this);
        }
        if (getArguments() != null) {
            // The callback id is read from the "router_call_back_id" argument, defaulting to 0
            // when it is absent.
            Router.remove(getArguments().getInt("router_call_back_id", 0));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(BusEvent event) {
        if (event != null)
            onEventBusMessageEvent(event);
    }

    protected void onEventBusMessageEvent(BusEvent model) {
    }

    protected boolean isRegisterEventBus() {
        return false;
    }

    @Override
    public ImmersionBar getImmersionBar() {
        // Fragments have no bar of their own and reuse the host's.
        if (getActivity() instanceof ZmContext) {
            return ((ZmContext) getActivity()).getImmersionBar();
        }
        return null;
    }

    @NotNull
    @Override
    public ViewGroup getContentView() {
        // The cast requires the layout root to be a ViewGroup.
        return (ViewGroup) mRootView;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        ImagePicker.instance.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Show and hide transactions keep the view alive, so the toolbar is applied again whenever
        // the fragment becomes visible.
        if (!hidden && mToolbarHelper != null) {
            mToolbarHelper.refresh();
        }
    }

    @Override
    public ToolbarConfig configToolbar() {
        return null;
    }

    @NotNull
    @Override
    public ZmContext getZmContent() {
        return this;
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }
}
