// Stand-in for SmartRefreshLayout 1.0.x (com.scwang.smartrefresh.layout): a pull-to-refresh / pull-to-load-more layout.
// Pulling the content down past the header's height and letting go starts a refresh and calls the
// OnRefreshListener until finishRefresh(); pulling up at the end of the content past the footer's
// height does the same for load-more until finishLoadMore(). The header is a RefreshHeader (an
// XML child that implements it, one set with setRefreshHeader, or a ClassicsHeader by default);
// the footer is a plain text row. setEnabled(false) blocks pull-down refresh only.
package com.scwang.smartrefresh.layout;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v4.view.ScrollingView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshKernel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.util.DensityUtil;

import java.util.ArrayList;
import java.util.List;

public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {

    private static final float DRAG_RATE = 0.5f;

    private RefreshHeader header;
    private View content;
    private final TextView footer;
    private int headerHeight;
    private int footerHeight;
    private boolean headerInitialized;
    /** Offset of the content: above 0 the header shows, below 0 the footer shows. */
    private int spinner;
    private RefreshState state = RefreshState.None;
    private boolean enableRefresh = true;
    private boolean enableLoadMore = false;
    private boolean loadMoreSetManually = false;
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private ValueAnimator animator;

    private final int touchSlop;
    private float downY;
    private boolean dragging;
    private boolean draggingDown;

    private final RefreshKernel kernel = new RefreshKernel() {
    };

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        footerHeight = DensityUtil.dp2px(50);
        footer = new TextView(context);
        footer.setGravity(Gravity.CENTER);
        footer.setTextColor(Color.GRAY);
        footer.setText("上拉加载更多");
        addView(footer);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        findHeaderAndContent();
    }

    private void findHeaderAndContent() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child == footer || (header != null && child == header.getView())) {
                continue;
            }
            if (child instanceof RefreshHeader && header == null) {
                header = (RefreshHeader) child;
            } else if (content == null) {
                content = child;
            }
        }
    }

    // ---- RefreshLayout ----

    @Override
    public RefreshLayout setRefreshHeader(RefreshHeader newHeader) {
        if (header != null) {
            removeView(header.getView());
        }
        header = newHeader;
        headerInitialized = false;
        addView(newHeader.getView(), 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        return this;
    }

    @Override
    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
        return this;
    }

    @Override
    public RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
        if (!loadMoreSetManually) {
            enableLoadMore = listener != null;
        }
        return this;
    }

    @Override
    public RefreshLayout setEnableRefresh(boolean enabled) {
        enableRefresh = enabled;
        return this;
    }

    @Override
    public RefreshLayout setEnableLoadMore(boolean enabled) {
        loadMoreSetManually = true;
        enableLoadMore = enabled;
        return this;
    }

    @Override
    public RefreshLayout finishRefresh() {
        if (state == RefreshState.Refreshing) {
            int delay = header.onFinish(this, true);
            setState(RefreshState.RefreshFinish);
            postDelayed(() -> animateSpinner(0, () -> setState(RefreshState.None)), Math.max(0, delay));
        }
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore() {
        if (state == RefreshState.Loading) {
            setState(RefreshState.LoadFinish);
            animateSpinner(0, () -> setState(RefreshState.None));
        }
        return this;
    }

    @Override
    public boolean isRefreshing() {
        return state == RefreshState.Refreshing;
    }

    // ---- measuring and layout ----

    private void ensureHeader() {
        if (header == null) {
            setRefreshHeader(new ClassicsHeader(getContext()));
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (content == null) {
            findHeaderAndContent();
        }
        ensureHeader();
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        int innerWidth = Math.max(0, width - getPaddingLeft() - getPaddingRight());
        int innerHeight = Math.max(0, height - getPaddingTop() - getPaddingBottom());
        if (content != null) {
            content.measure(MeasureSpec.makeMeasureSpec(innerWidth, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(innerHeight, MeasureSpec.EXACTLY));
        }
        View headerView = header.getView();
        LayoutParams lp = headerView.getLayoutParams();
        int headerSpec = lp != null && lp.height > 0
                ? MeasureSpec.makeMeasureSpec(lp.height, MeasureSpec.EXACTLY)
                : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        headerView.measure(MeasureSpec.makeMeasureSpec(innerWidth, MeasureSpec.EXACTLY), headerSpec);
        int measuredHeader = headerView.getMeasuredHeight() > 0 ? headerView.getMeasuredHeight() : DensityUtil.dp2px(100);
        if (!headerInitialized || measuredHeader != headerHeight) {
            headerHeight = measuredHeader;
            headerInitialized = true;
            // extendHeight receives the header height as well; in the library it is the extra drag
            // room beyond the header.
            header.onInitialized(kernel, headerHeight, headerHeight);
        }
        footer.measure(MeasureSpec.makeMeasureSpec(innerWidth, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(footerHeight, MeasureSpec.EXACTLY));
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        layoutChildren();
    }

    private void layoutChildren() {
        int left = getPaddingLeft();
        int top = getPaddingTop();
        int right = getWidth() - getPaddingRight();
        int bottom = getHeight() - getPaddingBottom();
        if (content != null) {
            content.layout(left, top + spinner, right, bottom + spinner);
        }
        if (header != null) {
            View headerView = header.getView();
            if (header.getSpinnerStyle() == SpinnerStyle.Scale) {
                int h = Math.max(0, spinner);
                headerView.measure(MeasureSpec.makeMeasureSpec(right - left, MeasureSpec.EXACTLY),
                        MeasureSpec.makeMeasureSpec(h, MeasureSpec.EXACTLY));
                headerView.layout(left, top, right, top + h);
            } else {
                headerView.layout(left, top + spinner - headerHeight, right, top + spinner);
            }
        }
        footer.layout(left, bottom + spinner, right, bottom + spinner + footerHeight);
    }

    // ---- touch ----

    private boolean canPullDown() {
        return state == RefreshState.None && enableRefresh && isEnabled()
                && !canScroll(-1);
    }

    private boolean canPullUp() {
        return state == RefreshState.None && enableLoadMore
                && !canScroll(1);
    }

    private boolean canScroll(int direction) {
        if (content == null) {
            return false;
        }
        View scrollable = findScrollable(content);
        return scrollable != null && scrollable.canScrollVertically(direction);
    }

    /** The content itself, or the first scrolling view inside it (breadth first). */
    private static View findScrollable(View root) {
        List<View> queue = new ArrayList<>();
        queue.add(root);
        while (!queue.isEmpty()) {
            View v = queue.remove(0);
            if (v instanceof ScrollingView || v instanceof AbsListView || v instanceof ScrollView
                    || v instanceof WebView) {
                return v;
            }
            if (v instanceof ViewGroup) {
                ViewGroup group = (ViewGroup) v;
                for (int i = 0; i < group.getChildCount(); i++) {
                    queue.add(group.getChildAt(i));
                }
            }
        }
        return root;
    }

    private boolean startDragIfPulled(MotionEvent ev) {
        float dy = ev.getY() - downY;
        if (dy > touchSlop && canPullDown()) {
            dragging = true;
            draggingDown = true;
            downY += touchSlop;
        } else if (dy < -touchSlop && canPullUp()) {
            dragging = true;
            draggingDown = false;
            downY -= touchSlop;
        }
        return dragging;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragging = false;
                return false;
            case MotionEvent.ACTION_MOVE:
                return dragging || startDragIfPulled(ev);
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                return false;
            default:
                return dragging;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragging = false;
                return canPullDown() || canPullUp();
            case MotionEvent.ACTION_MOVE:
                if (!dragging && !startDragIfPulled(ev)) {
                    return true;
                }
                // The pull is a plain half-rate with no limit; the library damps the pull as it
                // grows and caps it.
                float dy = (ev.getY() - downY) * DRAG_RATE;
                int value = draggingDown ? Math.max(0, (int) dy) : Math.min(0, (int) dy);
                if (draggingDown && header.isSupportHorizontalDrag() && getWidth() > 0) {
                    header.onHorizontalDrag(ev.getX() / getWidth(), (int) ev.getX(), getWidth());
                }
                moveSpinner(value, true);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    release();
                }
                return true;
            default:
                return true;
        }
    }

    private void release() {
        if (state == RefreshState.ReleaseToRefresh) {
            setState(RefreshState.Refreshing);
            animateSpinner(headerHeight, null);
            header.onStartAnimator(this, headerHeight, headerHeight);
            if (refreshListener != null) {
                refreshListener.onRefresh(this);
            }
        } else if (state == RefreshState.ReleaseToLoad) {
            setState(RefreshState.Loading);
            animateSpinner(-footerHeight, null);
            if (loadMoreListener != null) {
                loadMoreListener.onLoadMore(this);
            }
        } else {
            animateSpinner(0, () -> setState(RefreshState.None));
        }
    }

    // ---- moving ----

    private void moveSpinner(int value, boolean isDragging) {
        spinner = value;
        layoutChildren();
        invalidate();
        if (spinner >= 0 && header != null && headerHeight > 0) {
            float percent = 1f * spinner / headerHeight;
            if (isDragging) {
                header.onPulling(percent, spinner, headerHeight, headerHeight);
            } else {
                header.onReleasing(percent, spinner, headerHeight, headerHeight);
            }
        }
        if (isDragging) {
            if (spinner > 0) {
                setState(spinner >= headerHeight ? RefreshState.ReleaseToRefresh : RefreshState.PullDownToRefresh);
            } else if (spinner < 0) {
                setState(-spinner >= footerHeight ? RefreshState.ReleaseToLoad : RefreshState.PullUpToLoad);
            }
        }
    }

    private void animateSpinner(int target, Runnable onEnd) {
        if (animator != null) {
            animator.cancel();
        }
        animator = ValueAnimator.ofInt(spinner, target);
        animator.setDuration(250);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.addUpdateListener(a -> moveSpinner((Integer) a.getAnimatedValue(), false));
        animator.addListener(new AnimatorListenerAdapter() {
            private boolean cancelled;

            @Override
            public void onAnimationCancel(Animator animation) {
                cancelled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (!cancelled && onEnd != null) {
                    onEnd.run();
                }
            }
        });
        animator.start();
    }

    private void setState(RefreshState newState) {
        if (state == newState) {
            return;
        }
        RefreshState old = state;
        state = newState;
        if (header != null) {
            header.onStateChanged(this, old, newState);
        }
        switch (newState) {
            case PullUpToLoad:
            case None:
                footer.setText("上拉加载更多");
                break;
            case ReleaseToLoad:
                footer.setText("释放立即加载");
                break;
            case Loading:
                footer.setText("正在加载...");
                break;
            case LoadFinish:
                footer.setText("加载完成");
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (animator != null) {
            animator.cancel();
        }
    }
}
