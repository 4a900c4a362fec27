/*
 * Fragment base class that inflates the layout from getLayoutId and binds its views with
 * ButterKnife, unbinding them when the view is destroyed. It reports no navigation-up target.
 */
package com.zenvevio.chat.library.dependence.basecomponents;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

public abstract class BasicButterKnifeFragment extends BasicFragment {
    private Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (container == null) {
            // Without a container, nothing is inflated or bound, so the unbinder stays null;
            // onDestroyView checks for that.
            return null;
        }
        View view = inflater.inflate(getLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    protected abstract int getLayoutId();

    @Override
    public NavigationUpFragment getNavigtionUpToFragment() {
        return null;
    }
}
