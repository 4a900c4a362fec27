/*
 * Dialog fragment base whose content is a data-binding inflation of getLayoutId. Once the view
 * exists, it creates a presenter a single time, trying newP first and createPresenter when that
 * returns null. It attaches the presenter if it is an IPresenter, then calls bindUI and initData.
 * The presenter is detached in onDestroy.
 */
package com.zenvevio.mvp.mvp;

import android.app.Activity;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.trello.rxlifecycle2.components.support.RxDialogFragment;

/**
 * Base dialog fragment: its content is the binding of getLayoutId, shown in the dialog that
 * onCreateDialog returns; then bindUI and initData run.
 */
public abstract class XDialogFragment extends RxDialogFragment {

    protected ViewDataBinding binding;

    protected Activity context;

    private Object p;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Keeps the host activity, not the Context handed in.
        this.context = getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The null check keeps one presenter across view recreations of the same fragment
        // instance.
        if (p == null) {
            p = newP();
            if (p == null) {
                p = createPresenter();
            }
            if (p instanceof IPresenter) {
                ((IPresenter) p).attachV(this);
            }
        }
        bindUI(view);
        initData(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        // Detaches in onDestroy rather than onDestroyView, matching the once-per-instance
        // creation.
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

    public Object newP() {
        return null;
    }

    public Object createPresenter() {
        return null;
    }
}
