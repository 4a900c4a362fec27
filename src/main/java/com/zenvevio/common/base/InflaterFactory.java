package com.zenvevio.common.base;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

/**
 * Layout inflater factory of the framework's pages: views are made by the activity's AppCompat
 * delegate (tinted AppCompat widgets), the rest by the inflater.
 */
public class InflaterFactory implements LayoutInflater.Factory2 {

    @Nullable
    @Override
    public View onCreateView(@Nullable View parent, @NonNull String name, @NonNull Context context, @NonNull AttributeSet attrs) {
        // Only an AppCompatActivity has a delegate; any other context, a ContextThemeWrapper
        // around one included, gets null.
        if (context instanceof AppCompatActivity) {
            return ((AppCompatActivity) context).getDelegate().createView(parent, name, context, attrs);
        }
        // Null makes LayoutInflater create the view itself.
        return null;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull String name, @NonNull Context context, @NonNull AttributeSet attrs) {
        // The older entry point, which has no parent view.
        return onCreateView(null, name, context, attrs);
    }
}
