/*
 * A FrameLayout that lets one child, picked by the drag_view_id attribute, be dragged inside its
 * padding and switched between its declared size and full screen by a double tap. Setup runs
 * during inflation: readAttributes picks the child id, then onFinishInflate finds the child,
 * builds the ViewDragHelper and saves the child's layout params. Touch events go through the
 * helper, whose callback records the last left/top in draggedX/draggedY. After each layout pass,
 * onLayout reads those fields and the fullscreen flag to put the child back. The double-tap
 * listener flips fullscreen and swaps the child's layout params.
 */
package com.zenvevio.chat.library.dependence.customview;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v4.widget.ViewDragHelper;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.zenvevio.chat.library.R;
import com.zenvevio.chat.library.util.LogUtils;

public class DraggerLayout extends FrameLayout {

    public static final String TAG = "DraggerLayout";

    private ViewDragHelper dragHelper;      // 拖动帮助类
    private int dragViewId;                 // 能够被拖动的子View的Id，来自于属性配置
    private View dragView;                  // 能够被拖动的子View
    /**
     * Last left/top of the drag view; -1 means nothing has been recorded yet, so onLayout leaves
     * the gravity-based position alone.
     */
    private int draggedX = -1;
    private int draggedY = -1;
    private GestureDetector gestureDetector;
    /**
     * The drag view's declared width, height and gravity, saved once so that a second double tap
     * can restore them after full screen.
     */
    private int layoutWidth;
    private int layoutHeight;
    private int layoutGravity;
    /**
     * True while the drag view fills this layout with MATCH_PARENT params.
     */
    private boolean fullscreen;

    public DraggerLayout(Context context) {
        super(context);
    }

    public DraggerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(attrs);
    }

    public DraggerLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(attrs);
    }

    /**
     * 初始化拖拽帮助类
     */
    private void initDragHelper() {
        //              父View                      灵敏度       拖拽回调
        dragHelper = ViewDragHelper.create(this, 1.0f, new ViewDragHelper.Callback() {
            // 返回true表示需要开始捕获这个view的拖动事件
            @Override
            public boolean tryCaptureView(View child, int pointerId) {
                // 判断拖动的view是我们指定的view
                return child.equals(dragView);
            }

            // 处理垂直滑动
            @Override
            public int clampViewPositionVertical(View child, int top, int dy) {
                // 可滑动的顶部位置
                final int topBound = getPaddingTop();
                // 可滑动的底部位置
                final int bottomBound = getHeight() - child.getHeight() - getPaddingBottom();
                // 最终滑动的位置
                final int newTop = Math.min(Math.max(top, topBound), bottomBound);
                // Clamps the proposed top between paddingTop and height minus child height minus
                // paddingBottom. With height 1000, child 200 and no padding, a top of 900 becomes
                // 800 and -50 becomes 0. If the child is taller than the space, bottomBound lies
                // below topBound and bottomBound wins.
                return newTop;
            }

            // 处理水平滑动
            @Override
            public int clampViewPositionHorizontal(View child, int left, int dx) {
                // 可滑动的左边界位置
                final int leftBound = getPaddingLeft();
                // 可滑动的右边界位置
                final int rightBound = getWidth() - child.getWidth() - getPaddingRight();
                // 最终滑动的位置
                final int newLeft = Math.min(Math.max(left, leftBound), rightBound);
                // Same clamp on the horizontal axis, between the left padding and width minus
                // child width minus right padding.
                return newLeft;
            }


            // ViewDragHelper uses this range to decide whether movement along the axis counts as a
            // drag; a child as wide as this layout gets 0, so no horizontal drag starts.
            @Override
            public int getViewHorizontalDragRange(View child) {
                return getMeasuredWidth() - child.getMeasuredWidth();
            }

            // Vertical counterpart; padding is not subtracted here, unlike in the clamp bounds.
            @Override
            public int getViewVerticalDragRange(View child) {
                return getMeasuredHeight() - child.getMeasuredHeight();
            }

            // 位置变化回调
            // changedView->当前滑动的View，left->新的位置left，top->新的位置的top；dx->本次水平移动的距离，dy->本次垂直移动的距离
            @Override
            public void onViewPositionChanged(View changedView, int left, int top, int dx, int dy) {
                super.onViewPositionChanged(changedView, left, top, dx, dy);
                // 纪录最后滑动的位置
                if (changedView.equals(dragView)) {
                    // These values outlive later layout passes because onLayout applies them
                    // again.
                    draggedX = left;
                    draggedY = top;
                }
            }
        });
    }

    // 拦截事件
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // ViewDragHelper提供的方法，判断是否需要拦截触摸事件
        return dragHelper.shouldInterceptTouchEvent(ev);
    }

    // 接受事件
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // 手动将事件传递给ViewDragHelper处理
        dragHelper.processTouchEvent(event);
        // Returns true only when the touch lands inside the drag view, so the following move and
        // up events keep arriving here for the helper just for gestures on that child.
        return isTouchInView(dragView, (int) event.getX(), (int) event.getY());
    }


    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Skipped in the layout editor preview. The three calls all need dragView, so initDragView
        // must run first, and initLayoutParams creates the gestureDetector that the touch listener
        // reads.
        if (!isInEditMode()) {
            initDragView();
            initDragHelper();
            initLayoutParams();
        }
    }

    private void initDragView() {
        // A child with dragViewId must exist, otherwise the next line dereferences null.
        dragView = findViewById(dragViewId);
        dragView.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                LogUtils.logDetail(TAG, "onTouch: "+motionEvent);

                // Feeds every touch on the child to the double-tap detector; returning true here
                // stops the child's own onTouchEvent from running for that event.
                return gestureDetector.onTouchEvent(motionEvent);
            }
        });




    }



    // 重新布局，恢复拖动后的位置
    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        LogUtils.log(TAG, "onLayout: changed="+changed+"left="+left+"top="+top+"right="+right+"bottom="+bottom);
        // super.onLayout places the child by its gravity. Without this override, any later layout
        // pass, such as one after setLayoutParams, would snap a dragged child back.
        if (draggedX >- 1 && draggedY >- 1) {
            if (fullscreen) {
                dragView.layout(0, 0,
                        dragView.getMeasuredWidth(),
                        dragView.getMeasuredHeight());
            } else {
                dragView.layout(draggedX, draggedY,
                        draggedX + dragView.getMeasuredWidth(),
                        draggedY + dragView.getMeasuredHeight());
            }
        }


    }

    private void initLayoutParams() {
        // The cast holds because children of a FrameLayout carry FrameLayout.LayoutParams.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) dragView.getLayoutParams();
        layoutWidth = layoutParams.width;
        layoutHeight = layoutParams.height;
        layoutGravity = layoutParams.gravity;
        LogUtils.logDetail(TAG, "initlayoutWidth: "+layoutWidth);
        LogUtils.logDetail(TAG, "initlayoutHeight: "+layoutHeight);
        LogUtils.logDetail(TAG, "initlayoutGravity: "+layoutGravity);

        gestureDetector = new GestureDetector(getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDoubleTap(MotionEvent e) {
                LogUtils.logDetail(TAG, "onDoubleTap");
                // Leaving full screen restores the saved params, and onLayout then places the
                // child at draggedX/draggedY.
                if (fullscreen) {
                    FrameLayout.LayoutParams newLayoutParams =
                            new FrameLayout.LayoutParams(
                                    layoutWidth,
                                    layoutHeight,
                                    layoutGravity
                            );
                    dragView.setLayoutParams(newLayoutParams);
                } else {
                    // 记录拖动View的位置，用于还原
                    draggedX = dragView.getLeft();
                    draggedY = dragView.getTop();
                    // No gravity is given, and onLayout puts the child at 0,0 while fullscreen is
                    // true. Because draggedX/draggedY are now set, onLayout overrides the position
                    // from here on, even if no drag ever happened.
                    FrameLayout.LayoutParams newLayoutParams = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
                    dragView.setLayoutParams(newLayoutParams);

                }
                // setLayoutParams only requests a layout, so the flag is flipped before the
                // resulting onLayout reads it.
                fullscreen = !fullscreen;
                return true;
            }
        });
    }

    private boolean isTouchInView(View view, int x, int y) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);  // 获取view的坐标点，放入长度为2的数组中
        int[] parentLocation = new int[2];
        getLocationOnScreen(parentLocation);  // 获取父视图坐标点
        // Turns the layout-local touch into screen coordinates to compare with the child's screen
        // position. With the layout at (0,100), a touch at (50,60) becomes (50,160), which is
        // inside a 100 by 100 child at (20,150). Right and bottom edges are exclusive.
        x = parentLocation[0] + x;
        y = parentLocation[1] + y;
        //判断触摸点是否在这个子View的范围类
        return  x >= location[0] && x < location[0] + view.getWidth() &&
                y >= location[1] && y < location[1] + view.getHeight();
    }


    /**
      * 读取布局中的自定义属性
      */
    private void readAttributes(AttributeSet attrs) {
        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.draggable_view);
        // Falls back to R.id.drag_view when the attribute is missing.
        dragViewId = a.getResourceId(R.styleable.draggable_view_drag_view_id, R.id.drag_view);
        a.recycle();
    }
}
