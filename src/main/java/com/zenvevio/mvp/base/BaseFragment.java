/*
 * Sets up a fragment in a fixed order: onCreateView inflates the binding, then onViewCreated
 * builds the presenter once, attaches it and runs bindUI, initData and, unless lazy, onLoadData.
 * Lazy fragments load on their first resume while not hidden, and the loaded flag keeps onLoadData
 * to one run per instance. Navigation helpers replace this fragment in its own container or pop
 * the back stack. The protected hooks near the end are defaults that subclasses override.
 */
package com.zenvevio.mvp.base;

import android.app.Activity;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.trello.rxlifecycle2.components.support.RxFragment;
import com.zenvevio.mvp.mvp.IPresenter;

/**
 * Base fragment: the view is the binding of getLayoutId, the presenter comes from the first of the
 * create hooks that returns one, then bindUI and initData run. Other fragments replace this one in
 * its container.
 */
public abstract class BaseFragment<B extends ViewDataBinding, P> extends RxFragment {

    /**
     * Binding of getLayoutId's layout, set in onCreateView.
     */
    protected B binding;

    /**
     * context, mContext and activity all hold the same host activity, set in onAttach.
     */
    protected Activity context;

    protected Activity mContext;

    protected Activity activity;

    /**
     * Built once per fragment instance and kept across view recreation, as when the fragment
     * returns from the back stack.
     */
    private P p;

    /**
     * Set once onLoadData has run, so it runs once per instance even when the view is rebuilt.
     */
    private boolean loaded;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Takes getActivity() rather than the context argument.
        this.context = getActivity();
        this.mContext = this.context;
        this.activity = this.context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container.
        binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // If every create hook returns null, p stays null and the hooks are tried again on the
        // next view creation.
        if (p == null) {
            p = obtainPresenter();
            if (p instanceof IPresenter) {
                ((IPresenter) p).attachV(this);
            }
        }
        bindUI(view);
        initData(savedInstanceState);
        // Without lazy loading, data loads right after initData; lazy fragments wait for onResume.
        if (isAutoLoad() && !isLazyLoad()) {
            loaded = true;
            onLoadData();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Lazy loading needs a resume while not hidden; the flag stops later resumes from loading
        // again.
        if (isAutoLoad() && isLazyLoad() && !loaded && !isHidden()) {
            loaded = true;
            onLoadData();
        }
    }

    @SuppressWarnings("unchecked")
    private P obtainPresenter() {
        Object presenter = newP();
        if (presenter == null) {
            presenter = createPresenter();
        }
        if (presenter == null) {
            presenter = newPresenter();
        }
        if (presenter == null) {
            presenter = createBasePresenter();
        }
        if (presenter == null) {
            presenter = createPresenterObject();
        }
        return (P) presenter;
    }

    @Override
    public void onDestroy() {
        // Detached before super.onDestroy, while the presenter is still held.
        if (p instanceof IPresenter) {
            ((IPresenter) p).detachV();
        }
        super.onDestroy();
    }

    public abstract int getLayoutId();

    public void bindUI(View rootView) {

    }

    public void initData(Bundle savedInstanceState) {

    }

    public P newP() {
        return null;
    }

    public P createPresenter() {
        return null;
    }

    public P newPresenter() {
        return null;
    }

    public Object createBasePresenter() {
        return null;
    }

    public Object createPresenterObject() {
        return null;
    }

    /**
     * getP and getPresenter return the same presenter, which is null before the first
     * onViewCreated.
     */
    public P getP() {
        return p;
    }

    public P getPresenter() {
        return p;
    }

    /**
     * Called once after initData (lazily on the first visible resume when isLazyLoad), unless
     * isAutoLoad is false.
     */
    protected void onLoadData() {

    }

    /**
     * True by default; returning false skips onLoadData entirely.
     */
    protected boolean isAutoLoad() {
        return true;
    }

    /**
     * False by default, so onLoadData runs from onViewCreated.
     */
    public boolean isLazyLoad() {
        return false;
    }

    /**
     * Puts the fragment in this fragment's container.
     */
    public void replace(Fragment fragment, boolean addToBackStack) {
        // getId() is the container this fragment sits in, so the new fragment takes its place;
        // commit schedules the change rather than applying it at once.
        FragmentTransaction transaction = getFragmentManager().beginTransaction().replace(getId(), fragment);
        if (addToBackStack) {
            transaction.addToBackStack(null);
        }
        transaction.commit();
    }

    /**
     * Same as replace, as is addFragment.
     */
    public void startFragment(Fragment fragment, boolean addToBackStack) {
        replace(fragment, addToBackStack);
    }

    public void addFragment(Fragment fragment, boolean addToBackStack) {
        replace(fragment, addToBackStack);
    }

    /**
     * Pops this fragment; when nothing is under it, closes the page.
     */
    public void removeFragment() {
        FragmentManager manager = getFragmentManager();
        // Pops only when more than one entry exists; with one entry or none the host activity
        // finishes.
        if (manager.getBackStackEntryCount() > 1) {
            manager.popBackStack();
        } else {
            getActivity().finish();
        }
    }

    /**
     * The same as the back key of the host.
     */
    public void goBack() {
        getActivity().onBackPressed();
    }

    public void navigateBack() {
        goBack();
    }

    /**
     * Colours the status bar and chooses dark or light icons on it; extra is not used.
     */
    public void setStatusBarStyle(int colorRes, boolean darkFont, boolean extra) {
        // Below Lollipop nothing changes.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getActivity().getWindow();
            window.setStatusBarColor(ContextCompat.getColor(getActivity(), colorRes));
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                View decor = window.getDecorView();
                int flags = decor.getSystemUiVisibility();
                // The light-status-bar flag gives dark icons; the other visibility flags are kept.
                decor.setSystemUiVisibility(darkFont ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                        : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            }
        }
    }

    /**
     * The hooks from here down are defaults for subclasses to override; this class itself never
     * calls them.
     */
    protected void handleMessage(int what, Object args) {

    }

    protected boolean isDarkFont() {
        return false;
    }

    protected int initStatusBarColor() {
        return 0;
    }

    protected int getStatusBarColor() {
        return 0;
    }

    protected int getBackgroundColor() {
        return 0;
    }

    protected int getBgColorRes() {
        return 0;
    }

    protected boolean isUseLoadingView() {
        return false;
    }

    protected boolean isEventBusEnabled() {
        return false;
    }

    public boolean isTitleBarVisible() {
        return false;
    }
}
