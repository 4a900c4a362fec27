package com.zenvevio.lancher.common;

import android.databinding.ViewDataBinding;

import com.zenvevio.lancher.base.ZmBaseFragment;
import com.zenvevio.mvp.mvp.Presenter;

/**
 * Fragment with a presenter and a loading dialog.
 */
public abstract class PVFragment<B extends ViewDataBinding, P extends Presenter> extends ZmBaseFragment<B, P> {
}
