/*
 * Shows a list of LessonEntity items in a popup placed below a given rectangle on screen. create
 * builds the RecyclerView, its adapter and the PopupWindow in one step. setOnclickListener hands a
 * listener to that adapter and returns this, so it can be chained before show.
 */
package com.zenvevio.lancher.modules.firstpage;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.zenvevio.lancher.R;

import java.util.List;

public class LessonPopWindow {
    /**
     * Kept after construction so a click listener can be attached later.
     */
    private LessPopAdapter lessPopAdapter;
    private Context context;
    private PopupWindow window;

    public static LessonPopWindow create(Context context, List<LessonEntity> list) {
        return new LessonPopWindow(context,list);
    }

    private LessonPopWindow(Context context, List<LessonEntity> list) {
        this.context = context;
        View view = LayoutInflater.from(context).inflate(R.layout.pop_lesson, null, false);
        RecyclerView rvLesson = (RecyclerView) view.findViewById(R.id.rv_lesson_pop);
        rvLesson.setLayoutManager(new LinearLayoutManager(context, OrientationHelper.VERTICAL, false));
        lessPopAdapter = new LessPopAdapter(context, list);
        rvLesson.setAdapter(lessPopAdapter);
        // Passing true makes the popup focusable. A background drawable is set below because on
        // older platform versions PopupWindow only dismisses on outside touches when it has a
        // non-null background.
        window = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        window.setOutsideTouchable(true);
        window.setBackgroundDrawable(new BitmapDrawable());
        window.setTouchable(true);
    }

    public LessonPopWindow setOnclickListener(LessPopAdapter.OnClickListener lessonListener) {
        lessPopAdapter.setLessonListener(lessonListener);
        return this;
    }

    public void show(View view, Rect viewRect) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        // Gravity 0 makes x and y absolute screen offsets. The popup's left edge sits at the
        // rect's left plus the x30 dimension in pixels, truncated to int, and its top sits at the
        // rect's bottom.
        window.showAtLocation(view,0, (int) (viewRect.left+context.getResources().getDimension(R.dimen.x30)),viewRect.bottom);
    }
}
