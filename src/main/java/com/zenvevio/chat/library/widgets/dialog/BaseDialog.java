package com.zenvevio.chat.library.widgets.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.LayoutRes;

import butterknife.ButterKnife;

/**
 * Dialog whose content is the subclass's layout. The layout is inflated and the subclass's
 * {@code @BindView} fields are bound inside this constructor, so a subclass constructor can use its
 * views right after calling super.
 */
public abstract class BaseDialog extends Dialog {

    protected Context mContext;

    public BaseDialog(Context context, int themeResId) {
        super(context, themeResId);
        mContext = context;
        // getLayoutId runs inside the super constructor, before the subclass's own fields are set,
        // so it must return a constant rather than read fields.
        setContentView(getLayoutId());
        ButterKnife.bind(this);
    }

    @LayoutRes
    protected abstract int getLayoutId();
}
