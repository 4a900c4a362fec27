/*
 * Declares the typed view fields of the item_sparring layout and the static ways to obtain a
 * binding for it. It is abstract: a subclass supplies the mapped views through the protected
 * constructor and carries the change tracking. The static methods do not construct anything
 * themselves; they go through DataBindingUtil or ViewDataBinding with R.layout.item_sparring and
 * cast the result to this type.
 */
package com.zenvevio.lancher.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenvevio.lancher.R;

public abstract class ItemSparringBinding extends ViewDataBinding {
    @NonNull
    public final Button    btnSparringReport;
    @NonNull
    public final TextView  courseName;
    @NonNull
    public final TextView  courseType;
    @NonNull
    public final TextView  gradeHint;
    @NonNull
    public final ImageView iconTeacher;
    @NonNull
    public final TextView  nameTeacher;
    @NonNull
    public final TextView  tvGrade;
    @NonNull
    public final TextView  tvTime;
    @NonNull
    public final TextView  unit;

    /**
     * The nine views are passed in already mapped, because the subclass must have located them
     * before this constructor runs.
     */
    protected ItemSparringBinding(@Nullable DataBindingComponent bindingComponent, @Nullable View root, int localFieldCount, Button btnSparringReport, TextView courseName, TextView courseType, TextView gradeHint, ImageView iconTeacher, TextView nameTeacher, TextView tvGrade, TextView tvTime, TextView unit) {
        // localFieldCount is the number of observed fields the subclass tracks.
        super(bindingComponent, root, localFieldCount);
        this.btnSparringReport = btnSparringReport;
        this.courseName = courseName;
        this.courseType = courseType;
        this.gradeHint = gradeHint;
        this.iconTeacher = iconTeacher;
        this.nameTeacher = nameTeacher;
        this.tvGrade = tvGrade;
        this.tvTime = tvTime;
        this.unit = unit;
    }

    @NonNull
    public static ItemSparringBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemSparringBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemSparringBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemSparringBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflates through DataBindingUtil, which returns a binding for the layout id, cast to
        // this type.
        return (ItemSparringBinding)DataBindingUtil.inflate(inflater, R.layout.item_sparring, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemSparringBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Unlike inflate(inflater, root, attach, component), this overload always uses a null
        // parent and does not attach.
        return (ItemSparringBinding)DataBindingUtil.inflate(inflater, R.layout.item_sparring, null, false, bindingComponent);
    }

    @NonNull
    public static ItemSparringBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The library resolves the binding from the layout id; a result that is not an
        // ItemSparringBinding would fail this cast.
        return (ItemSparringBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.item_sparring);
    }
}
