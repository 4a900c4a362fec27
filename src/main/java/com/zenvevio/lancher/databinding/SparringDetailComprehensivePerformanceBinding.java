/*
 * Holds the views that the comprehensive-performance section shares across its layout variants:
 * four LinePercentView grades with their labels, a title, two images and up to four guidelines.
 * The class is abstract, so a concrete subclass maps the views and passes them up through the
 * protected constructor. That constructor also copies each grade view and the share image into a
 * second set of final fields. All static factories route through DataBindingUtil or the inherited
 * bind with sparring_detail_comprehensive_performance, so the library's layout lookup picks the
 * subclass. Each subclass passes null for the guidelines its layout lacks.
 */
package com.zenvevio.lancher.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.Guideline;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenvevio.lancher.R;
import com.zenvevio.lancher.widgets.progress.LinePercentView;

public abstract class SparringDetailComprehensivePerformanceBinding extends ViewDataBinding {
    @NonNull
    public final LinePercentView gradeIntonation;
    @NonNull
    public final LinePercentView gradePerformance;
    @NonNull
    public final LinePercentView gradeProficiency;
    @NonNull
    public final LinePercentView gradeRhythm;
    /**
     * Null in SparringDetailComprehensivePerformanceTripleGuideBinding, which fills the left,
     * center and right guidelines instead.
     */
    @Nullable
    public final Guideline guideLine;
    /**
     * Set only by the three-guideline subclass. The single-guideline subclass passes null here and
     * for guideLineLeft and guideLineRight.
     */
    @Nullable
    public final Guideline guideLineCenter;
    @Nullable
    public final Guideline guideLineLeft;
    @Nullable
    public final Guideline guideLineRight;
    @NonNull
    public final ImageView performanceImgLeft;
    @NonNull
    public final TextView performanceTitle;
    @NonNull
    public final ImageView shareImg;
    @NonNull
    public final TextView tvIntonation;
    @NonNull
    public final TextView tvPerformance;
    @NonNull
    public final TextView tvProficiency;
    @NonNull
    public final TextView tvRhythm;
    // The same views under the names SparringDetailActivity uses.
    public final LinePercentView intonationProgress, expressiveProgress, skillfulProgress, rhythmProgress;
    /**
     * Assigned from shareImg in the constructor, so both final names refer to one ImageView object
     * and cannot drift apart.
     */
    public final ImageView shareImageButton;

    @NonNull
    public static SparringDetailComprehensivePerformanceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SparringDetailComprehensivePerformanceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SparringDetailComprehensivePerformanceBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Both subclasses pass 0 for localFieldCount. Argument order matters because the guidelines
     * arrive as center, left, right; a subclass that swaps them would point these fields at the
     * wrong guides.
     */
    protected SparringDetailComprehensivePerformanceBinding(@Nullable DataBindingComponent bindingComponent, @Nullable View root, int localFieldCount, LinePercentView gradeIntonation, LinePercentView gradePerformance, LinePercentView gradeProficiency, LinePercentView gradeRhythm, Guideline guideLine, Guideline guideLineCenter, Guideline guideLineLeft, Guideline guideLineRight, ImageView performanceImgLeft, TextView performanceTitle, ImageView shareImg, TextView tvIntonation, TextView tvPerformance, TextView tvProficiency, TextView tvRhythm) {
        super(bindingComponent, root, localFieldCount);
        this.gradeIntonation = gradeIntonation;
        this.gradePerformance = gradePerformance;
        this.gradeProficiency = gradeProficiency;
        this.gradeRhythm = gradeRhythm;
        this.guideLine = guideLine;
        this.guideLineCenter = guideLineCenter;
        this.guideLineLeft = guideLineLeft;
        this.guideLineRight = guideLineRight;
        this.performanceImgLeft = performanceImgLeft;
        this.performanceTitle = performanceTitle;
        this.shareImg = shareImg;
        this.tvIntonation = tvIntonation;
        this.tvPerformance = tvPerformance;
        this.tvProficiency = tvProficiency;
        this.tvRhythm = tvRhythm;
        // Aliases are taken from the parameters, pairing performance with expressive and
        // proficiency with skillful. For example, expressiveProgress is the gradePerformance view
        // and skillfulProgress is the gradeProficiency view.
        this.intonationProgress = gradeIntonation;
        this.expressiveProgress = gradePerformance;
        this.skillfulProgress = gradeProficiency;
        this.rhythmProgress = gradeRhythm;
        this.shareImageButton = shareImg;
    }

    @NonNull
    public static SparringDetailComprehensivePerformanceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (SparringDetailComprehensivePerformanceBinding) DataBindingUtil.inflate(inflater, R.layout.sparring_detail_comprehensive_performance, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static SparringDetailComprehensivePerformanceBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // This no-parent inflate also goes through DataBindingUtil, so the subclass is chosen the
        // same way with or without a parent.
        return (SparringDetailComprehensivePerformanceBinding) DataBindingUtil.inflate(inflater, R.layout.sparring_detail_comprehensive_performance, null, false, bindingComponent);
    }

    @NonNull
    public static SparringDetailComprehensivePerformanceBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Uses the inherited static bind with the layout ID, so the concrete subclass comes from
        // the library's lookup rather than from a tag check here.
        return (SparringDetailComprehensivePerformanceBinding) bind(bindingComponent, view, R.layout.sparring_detail_comprehensive_performance);
    }
}
