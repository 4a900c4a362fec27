/*
 * Base for the app's screens, built around a fixed order in onCreate. The layout is inflated
 * through data binding, a presenter is taken from the first creation hook that returns one, and an
 * IPresenter is attached to the view. After that comes optional EventBus registration, then
 * bindUI, initData and loadData. onDestroy undoes these steps in reverse: it unregisters, detaches
 * the presenter and dismisses the loading dialog. Fragments are swapped into the container, and
 * back presses pop the back stack. A touch outside a focused EditText closes its keyboard.
 */
package com.zenvevio.lancher.base;

import android.app.Activity;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.tbruyelle.rxpermissions2.RxPermissions;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;
import com.zenvevio.lancher.modules.dialog.LoadingDialog;
import com.zenvevio.mvp.mvp.IPresenter;

import org.greenrobot.eventbus.EventBus;

/**
 * Base activity: the content view is the binding of getLayoutId, the presenter comes from the
 * first of the create hooks that returns one, then bindUI, initData and loadData run. Fragments go
 * into getContainerId; back pops them before the activity closes.
 */
public abstract class ZmBaseActivity<B extends ViewDataBinding, P> extends RxAppCompatActivity {

    /**
     * The subclass's simple name, so log tags name the concrete screen.
     */
    protected final String TAG = getClass().getSimpleName();

    protected B binding;

    /**
     * context and mContext both point to this activity, set in onCreate.
     */
    protected Activity context;

    protected Activity mContext;

    private P p;

    /**
     * Created on the first showLoading and shared by later calls.
     */
    private LoadingDialog loadingDialog;

    private RxPermissions rxPermissions;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        mContext = this;
        // The binding exists before the presenter and hooks run, so bindUI and later steps can use
        // binding and its root.
        binding = DataBindingUtil.setContentView(this, getLayoutId());
        p = obtainPresenter();
        // Only an IPresenter gets this view attached; any other presenter type is stored but not
        // attached.
        if (p instanceof IPresenter) {
            ((IPresenter) p).attachV(this);
        }
        // Registers after the presenter is set up and before bindUI, so subscriber methods are
        // live by the time data loads.
        if (useEventBus()) {
            EventBus.getDefault().register(this);
        }
        // Subclasses depend on this order: views are wired first, then data is initialised, then
        // loaded.
        bindUI(binding.getRoot());
        initData(savedInstanceState);
        loadData(savedInstanceState);
    }

    @SuppressWarnings("unchecked")
    private P obtainPresenter() {
        // The hooks are tried in this order and the first non-null result wins. A subclass that
        // overrides two hooks only ever gets the earlier one. The cast to P is unchecked, so an
        // Object-returning hook is not checked against P here.
        Object presenter = newP();
        if (presenter == null) {
            presenter = createPresenter();
        }
        if (presenter == null) {
            presenter = newPresenter();
        }
        if (presenter == null) {
            presenter = providePresenter();
        }
        if (presenter == null) {
            presenter = createBasePresenter();
        }
        if (presenter == null) {
            presenter = createPresenterBridge();
        }
        if (presenter == null) {
            presenter = createPresenterObject();
        }
        return (P) presenter;
    }

    @Override
    protected void onDestroy() {
        // Mirrors the registration in onCreate, so useEventBus should give the same answer both
        // times.
        if (useEventBus()) {
            EventBus.getDefault().unregister(this);
        }
        if (p instanceof IPresenter) {
            ((IPresenter) p).detachV();
        }
        // Dismissed before super.onDestroy, so the dialog's window does not outlive the activity.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        super.onDestroy();
    }

    public abstract int getLayoutId();

    /**
     * The container of addFragment; 0 when the screen has none.
     */
    public int getContainerId() {
        return 0;
    }

    public void bindUI(View rootView) {

    }

    public void initData(Bundle savedInstanceState) {

    }

    public void loadData(Bundle savedInstanceState) {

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

    public P providePresenter() {
        return null;
    }

    public Object createBasePresenter() {
        return null;
    }

    public Object createPresenterBridge() {
        return null;
    }

    public Object createPresenterObject() {
        return null;
    }

    public P getP() {
        return p;
    }

    public P getPresenter() {
        return p;
    }

    public void addFragment(Fragment fragment, boolean addToBackStack) {
        addFragment(getContainerId(), fragment, addToBackStack);
    }

    /**
     * Puts the fragment into the container, tagged with its simple class name (hosts find it by
     * that name to hand on results).
     */
    public void addFragment(int containerId, Fragment fragment, boolean addToBackStack) {
        // replace removes whatever fragment is in the container first. The tag is the class's
        // simple name, so two fragments of the same class share a tag.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction()
                .replace(containerId, fragment, fragment.getClass().getSimpleName());
        if (addToBackStack) {
            transaction.addToBackStack(null);
        }
        // A plain commit, so calling this after the state has been saved throws.
        transaction.commit();
    }

    public Fragment getCurrentFragment() {
        // Null when the container holds no fragment.
        return getSupportFragmentManager().findFragmentById(getContainerId());
    }

    @Override
    public void onBackPressed() {
        handleBack();
    }

    /**
     * Pops the fragment on top of the back stack; with one fragment or none left, closes the page.
     */
    protected void handleBack() {
        FragmentManager manager = getSupportFragmentManager();
        // Requiring more than one entry keeps the first fragment on screen. For example, with two
        // entries back pops to one, and with one entry back finishes the activity.
        if (manager.getBackStackEntryCount() > 1) {
            manager.popBackStack();
        } else {
            finish();
        }
    }

    public void goBack() {
        handleBack();
    }

    /** The title bar's back button: the same as the back key. */
    public void onBackClick() {
        // Goes through onBackPressed so that a subclass override of the back key also applies to
        // the title bar button.
        onBackPressed();
    }

    public void closePage() {
        finish();
    }

    public void showLoading() {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this);
        }
        loadingDialog.show();
    }

    public void hideLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    public void dismissLoading() {
        hideLoading();
    }

    public RxPermissions getRxPermissions() {
        // Created once, on first use, and bound to this activity.
        if (rxPermissions == null) {
            rxPermissions = new RxPermissions(this);
        }
        return rxPermissions;
    }

    /**
     * A touch outside the focused EditText ends its editing: the keyboard hides, the field loses
     * focus and onEditFinished gets it.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only the start of a gesture is checked, so a drag that begins inside the field keeps it
        // focused.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View focus = getCurrentFocus();
            if (focus instanceof EditText) {
                Rect rect = new Rect();
                // The global rect and the raw coordinates are both in screen pixels. For example,
                // a field at (0,100)-(720,200) and a touch at rawY 300 fall outside it, so editing
                // ends.
                focus.getGlobalVisibleRect(rect);
                if (!rect.contains((int) ev.getRawX(), (int) ev.getRawY())) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
                    // Focus is cleared before onEditFinished, so the hook sees the field no longer
                    // focused.
                    focus.clearFocus();
                    onEditFinished((EditText) focus);
                }
            }
        }
        // The touch is still dispatched as usual, so the view that was tapped receives it.
        return super.dispatchTouchEvent(ev);
    }

    protected void onEditFinished(EditText editText) {

    }

    public boolean useEventBus() {
        return false;
    }

    public int getMenuId() {
        return 0;
    }

    public int getMenuResId() {
        return 0;
    }

    public int getThemeMode() {
        return 0;
    }

    public int getTitleResId() {
        return 0;
    }

    public int getExtraFlags() {
        return 0;
    }

    public int getHeaderId() {
        return 0;
    }

    public int getHeaderLayoutId() {
        return 0;
    }

    public int getTitleBarColor() {
        return 0;
    }

    public int getPageType() {
        return 0;
    }

    public boolean isSwipeEnabled() {
        return false;
    }

    public boolean isTitleBarVisible() {
        return false;
    }

    protected int getStatusBarColor() {
        return 0;
    }

    protected int getStatusBarColorRes() {
        return 0;
    }

    protected int getBackgroundColor() {
        return 0;
    }

    protected int getTitleBarColorId() {
        return 0;
    }

    protected boolean isToolbarEnabled() {
        return false;
    }

    protected boolean isStatusBarTextDark() {
        return false;
    }

    protected boolean isSwipeBackEnabled() {
        return false;
    }

    protected boolean hasTitleBar() {
        return false;
    }

    protected boolean isTitleBarTransparent() {
        return false;
    }

    protected boolean isBarTransparent() {
        return false;
    }
}
