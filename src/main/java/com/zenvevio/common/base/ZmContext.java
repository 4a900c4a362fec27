package com.zenvevio.common.base;

import android.arch.lifecycle.LifecycleOwner;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.gyf.barlibrary.ImmersionBar;

/**
 * A page of the framework (BaseMvp* activity or fragment) as holders, proxies and the toolbar see
 * it: its activity, lifecycle, arguments and status bar.
 */
public interface ZmContext extends LifecycleOwner {

    FragmentActivity getActivity();

    Bundle getArguments();

    /**
     * The same arguments as getArguments, read through BundleData's typed accessors.
     */
    BundleData getBundleData();

    ImmersionBar getImmersionBar();

    void onBackPressed();

    void finish();
}
