/*
 * Title bar layout that builds its child views lazily: a centered title and subtitle column, a
 * left navigation button, a right-aligned group of action items, an optional centered tab row and
 * a bottom divider line. Each piece is created on first use by an ensure method and added to this
 * RelativeLayout, so setters can be called in any order. When the title, navigation icon or items
 * change, a pre-draw pass widens the title's side margins to match the wider side element, so the
 * title stays centered without overlapping. Tabs are linked to a ViewPager: tab clicks switch
 * pages and notify TabSelectionListener, and page changes mark the matching tab as selected.
 */
package com.zenvevio.common.base.navigation;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cyvozo.core.R;
import com.zenvevio.common.ext.ClickUtils;
import com.zenvevio.common.utils.LogUtils;

/**
 * 标题栏
 */
public class ZmToolbar extends RelativeLayout {
    /**
     * Title size in sp, used only when no title text appearance is set.
     */
    private static final float TITLE_TEXT_SIZE = 16.0f;
    /**
     * ARGB color used for the divider line.
     */
    public static final int LINE_COLOR = 0xa0e2e2e2;
    private TextView titleView;
    private TextView subTitleView;
    private ImageView navButton;
    private LinearLayout titleContainer;
    private LinearLayout tabLayout;
    private LinearLayout endContainer;
    private View lineView;

    private ViewPager viewPager;
    private int currentIndex;
    private TabSelectionListener tabSelectionListener;

    /**
     * Read when each toolbar is constructed, so changing it affects only toolbars created
     * afterward.
     */
    public static int DEFAULT_ITEM_BACKGROUND = R.drawable.__base_item_background;

    /**
     * Applied to the navigation button and item views when they are created, so later changes do
     * not restyle existing views.
     */
    private int itemBackground = DEFAULT_ITEM_BACKGROUND;

    /**
     * Resource id from the XML titleTextAppearance attribute; 0 means none was given.
     */
    private int titleTextAppearance;

    /**
     * When 0, item text takes titleTextColor instead of a text appearance.
     */
    private int itemTextAppearance;

    /**
     * Opaque dark gray, shared by the title and text items.
     */
    private int titleTextColor = 0xff333333;

    public ZmToolbar(Context context) {
        this(context, null);
    }

    public ZmToolbar(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        if (attrs != null) {
            // Only navigationIcon and titleTextAppearance are read from XML, and the array is
            // recycled afterward.
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.Toolbar);

            if (a.hasValue(R.styleable.Toolbar_navigationIcon)) {
                setNavigationIcon(a.getDrawable(R.styleable.Toolbar_navigationIcon));
            }
            titleTextAppearance = a.getResourceId(R.styleable.Toolbar_titleTextAppearance, 0);

            a.recycle();
        }
    }

    /**
     * Affects only navigation buttons and items created after this call.
     */
    public void setItemBackground(int backgroundResId) {
        this.itemBackground = backgroundResId;
    }

    public void setTitle(int resId) {
        setTitle(getContext().getText(resId));
    }

    public void setTitle(CharSequence title) {
        // An empty title does not create the view. If the view already exists, its text is still
        // cleared.
        if (!TextUtils.isEmpty(title)) {
            ensureTitleView();
        }
        if (titleView != null) {
            titleView.setText(title);
            adjustTitleMargins();
        }
    }

    public void setSubTitle(CharSequence subTitle) {
        // The subtitle view is always created, even for empty text, and is then hidden with GONE.
        ensureSubTitleView();
        subTitleView.setText(subTitle);
        if (TextUtils.isEmpty(subTitle)) {
            subTitleView.setVisibility(View.GONE);
        } else {
            subTitleView.setVisibility(View.VISIBLE);
        }
        adjustTitleMargins();
    }

    private void ensureTitleView() {
        if (titleView == null) {
            Context context = getContext();

            titleView = new TextView(context);
            // 采用居中打印
            titleView.setGravity(Gravity.CENTER);
            if (titleView.getPaint() != null) {
                titleView.getPaint().setFakeBoldText(true);
            }
            titleView.setSingleLine();
            titleView.setMaxLines(1);
            titleView.setEllipsize(TextUtils.TruncateAt.END);

            // A text appearance replaces the default size. The color is set afterward, so
            // titleTextColor overrides the appearance's color.
            if (titleTextAppearance != 0) {
                titleView.setTextAppearance(context, titleTextAppearance);
            } else {
                titleView.setTextSize(TITLE_TEXT_SIZE); // default
            }
            titleView.setTextColor(titleTextColor);

            // The title sits in a vertical column so the subtitle can stack beneath it. The
            // column, not the TextView, is centered and given margins.
            LinearLayout linearLayout = new LinearLayout(context);
            linearLayout.setGravity(Gravity.CENTER);
            linearLayout.setOrientation(LinearLayout.VERTICAL);
            linearLayout.addView(titleView, new ViewGroup.LayoutParams(
                    LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
            titleContainer = linearLayout;

            RelativeLayout.LayoutParams params = newLayoutParams();
            params.addRule(RelativeLayout.CENTER_IN_PARENT);
            addView(linearLayout, params);
        }
    }

    private void ensureSubTitleView() {
        if (subTitleView == null) {
            // The subtitle is added to titleContainer, so the title column must exist first.
            ensureTitleView();

            TextView textView = new TextView(getContext());
            textView.setGravity(Gravity.CENTER);
            textView.setTextSize(12);
            textView.setTextColor(0xff999999);
            textView.setSingleLine();

            subTitleView = textView;
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            params.topMargin = ClickUtils.dp2px(2);
            titleContainer.addView(textView, params);
        }
    }

    public void setTitleTextColor(int textColor) {
        // Stored so that a title view or text item created later also uses this color.
        this.titleTextColor = textColor;
        if (titleView != null) {
            titleView.setTextColor(textColor);
        }
    }

    public void setSubTitleTextColor(int textColor) {
        ensureSubTitleView();
        subTitleView.setTextColor(textColor);
    }

    /**
     * 返回标题视图
     */
    public TextView getTitleView() {
        ensureTitleView();
        return titleView;
    }

    /**
     * 返回副标题栏视图
     */
    public TextView getSubTitleView() {
        ensureSubTitleView();
        return subTitleView;
    }

    public void setNavigationIcon(int resId) {
        // Resource id 0 is ignored instead of being looked up.
        if (resId != 0) {
            setNavigationIcon(getContext().getResources().getDrawable(resId));
        }
    }

    public ImageView getNavButtonView() {
        // Null until a navigation icon or click listener has been set.
        return navButton;
    }

    public void setNavigationIcon(Drawable icon) {
        ensureNavButton();
        navButton.setImageDrawable(icon);
        adjustTitleMargins();
    }

    public void setNavigationOnClickListener(OnClickListener listener) {
        ensureNavButton();
        navButton.setOnClickListener(listener);
    }

    private void ensureNavButton() {
        if (navButton == null) {
            // The button gets a minimum width of 52dp and 10dp right padding. It has no alignment
            // rule, so it sits at the parent's left edge.
            navButton = new ImageButton(getContext());
            navButton.setBackgroundResource(itemBackground);
            navButton.setMinimumWidth(getMinItemWidth());
            navButton.setPadding(0, 0, ClickUtils.dp2px(10), 0);
            navButton.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            navButton.setId(R.id.navigation_image_button_id);

            LayoutParams params = newLayoutParams();
            params.height = LayoutParams.MATCH_PARENT;
            navButton.setLayoutParams(params);

            addView(navButton, params);
        }
    }

    public TextView addTextItem(int textRes, OnClickListener listener) {
        String title = getContext().getResources().getString(textRes);
        return addTextItem(title, listener);
    }

    public TextView addTextItem(CharSequence title, OnClickListener listener) {
        TextView textView = new TextView(getContext());
        // This color is applied again in addItemView unless an item text appearance is set.
        textView.setTextColor(titleTextColor);
        textView.setText(title);
        textView.setTextSize(16);
        textView.setOnClickListener(listener);
        addItemView(textView, false);
        return textView;
    }

    public ImageView addImageItem(int imageRes, OnClickListener listener) {
        return addImageItem(imageRes, false, listener);
    }

    /**
     * With atFirst, the view is inserted at index 0, the leftmost slot of the right-aligned group.
     */
    public ImageView addImageItem(int imageRes, boolean atFirst, OnClickListener listener) {
        ImageView imageView = new ImageView(getContext());
        imageView.setImageResource(imageRes);
        imageView.setOnClickListener(listener);
        addItemView(imageView, atFirst);
        return imageView;
    }

    public void addItemView(View view, boolean atFirst) {
        // The group is created with the first item and pinned to the parent's right edge.
        if (endContainer == null) {
            endContainer = new LinearLayout(getContext());
            endContainer.setOrientation(LinearLayout.HORIZONTAL);
            endContainer.setGravity(Gravity.CENTER_VERTICAL | Gravity.RIGHT); // align controls to right (group)

            LayoutParams params = newLayoutParams();
            params.addRule(ALIGN_PARENT_RIGHT);
            addView(endContainer, params);
        }

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        params.gravity = Gravity.CENTER; // align controls to center (item)

        // A background the caller already set is kept. A failure to apply the default is logged
        // and does not stop the item from being added.
        if (view.getBackground() == null) {
            try {
                view.setBackgroundResource(itemBackground);
            } catch (Exception e) {
                e.printStackTrace();
                LogUtils.d("setBackgroundResource context = " + view.getContext());
            }
        }

        view.setMinimumWidth(getMinItemWidth());
        if (view instanceof TextView) {
            TextView textView = (TextView) view;
            textView.setGravity(Gravity.CENTER);
            if (itemTextAppearance != 0) {
                textView.setTextAppearance(getContext(), itemTextAppearance);
            } else {
                textView.setTextColor(titleTextColor);
            }
        } else if (view instanceof ImageView) {
            ((ImageView) view).setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        }
        // Only views with no left padding get 12dp horizontal padding, so padding set by the
        // caller is preserved.
        if (view.getPaddingLeft() == 0) {
            final int padding = ClickUtils.dp2px(12);
            view.setPadding(padding, 0, padding, 0);
        }

        if (atFirst) {
            endContainer.addView(view, 0, params);
        } else {
            endContainer.addView(view, params);
        }
        adjustTitleMargins();
    }

    @Override
    protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
        return newLayoutParams();
    }

    public void addTabView(View view) {
        if (tabLayout == null) {
            tabLayout = new LinearLayout(getContext());
            tabLayout.setOrientation(LinearLayout.HORIZONTAL);

            LayoutParams params = newLayoutParams();
            // The 60dp side margins are decided only when the tab row is first created. A
            // navigation button or items added later do not change them.
            if (navButton != null || endContainer != null) {
                params.leftMargin = params.rightMargin = ClickUtils.dp2px(60);
            }
            params.addRule(RelativeLayout.CENTER_IN_PARENT);

            addView(tabLayout, params);
        }

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        params.gravity = Gravity.CENTER; // align controls to center (item)

        final int padding = ClickUtils.dp2px(12);
        view.setPadding(padding, 0, padding, 0);

        // The tag is the tab's index at add time, and the click listener uses it as the page
        // index. For example, the third tab added gets tag 2, so tabs must be added in page order.
        view.setTag(tabLayout.getChildCount());
        view.setOnClickListener(tabClickListener);
        tabLayout.addView(view, params);
    }

    public LinearLayout getTabLayout() {
        return tabLayout;
    }

    public void setViewPager(ViewPager vp) {
        this.viewPager = vp;
        if (vp == null) {
            return;
        }
        // Any page change, whether swiped or set in code, updates the tab selection.
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int index) {
                setCurrentItem(index);
            }
        });
    }

    private final OnClickListener tabClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            // The page is read before switching, so tapping the current tab counts as a
            // reselection. For example, on page 1 a tap on tab 1 calls onTabReselected(1), and a
            // tap on tab 2 calls onTabSelected(2).
            int old = viewPager.getCurrentItem();
            int index = (Integer) v.getTag();
            viewPager.setCurrentItem(index);

            if (tabSelectionListener != null) {
                if (old == index) {
                    tabSelectionListener.onTabReselected(index);
                } else {
                    tabSelectionListener.onTabSelected(index);
                }
            }
        }
    };

    private void setCurrentItem(final int item) {
        // Skips a redundant setCurrentItem when called from onPageSelected, where the page is
        // already current.
        if (viewPager.getCurrentItem() != item) {
            viewPager.setCurrentItem(item);
        }

        currentIndex = item;
        int tabCount = tabLayout.getChildCount();
        // Exactly the tab at item is marked selected and all others are cleared. This assumes the
        // tab row exists.
        for (int i = 0; i < tabCount; i++) {
            View child = tabLayout.getChildAt(i);

            boolean isSelected = (i == item);
            child.setSelected(isSelected);

        }
    }

    public void setLineVisibility(int visibility) {
        // Any non-VISIBLE value hides the line with GONE, and no line is created just to hide it.
        if (visibility == View.VISIBLE) {
            ensureLine();
            lineView.setVisibility(View.VISIBLE);
        } else if (lineView != null) {
            lineView.setVisibility(View.GONE);
        }
    }

    public void setLineColor(int color) {
        ensureLine();
        lineView.setBackgroundColor(color);
    }

    public void setLineHeight(int height) {
        ensureLine();
        ViewGroup.LayoutParams layoutParams = lineView.getLayoutParams();
        layoutParams.height = height;
        lineView.setLayoutParams(layoutParams);
    }

    private void ensureLine() {
        if (lineView == null) {
            lineView = new View(getContext());
            lineView.setBackgroundColor(LINE_COLOR);

            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT, ClickUtils.dp2px(0.6f));
            params.addRule(ALIGN_PARENT_BOTTOM);

            // Inserted at index 0 so the other children are drawn over it.
            addView(lineView, 0, params);
        }
    }

    private void adjustTitleMargins() {
        if (titleContainer == null) {
            return;
        }
        ViewTreeObserver viewTreeObserver = titleContainer.getViewTreeObserver();
        // The side widths are known only after layout, so the margins are set in a pre-draw
        // listener.
        viewTreeObserver.addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {

            @Override
            public boolean onPreDraw() {
                // Despite its name, this value sets both margins: the wider of the navigation
                // button and the item group. For example, a 52dp button and a 104dp group give
                // 104dp on each side, keeping the title centered.
                int leftMarginWidth = 0;
                if (navButton != null) {
                    leftMarginWidth = navButton.getWidth();
                }
                if (endContainer != null) {
                    leftMarginWidth = Math.max(endContainer.getWidth(), leftMarginWidth);
                }
                // While both widths are still zero, the listener stays registered and tries again
                // before each draw.
                if (leftMarginWidth > 0) {

                    ViewTreeObserver viewTreeObserver = titleContainer.getViewTreeObserver();
                    if (viewTreeObserver.isAlive()) {
                        viewTreeObserver.removeOnPreDrawListener(this);
                    }

                    RelativeLayout.LayoutParams layoutParams = (LayoutParams) titleContainer.getLayoutParams();
                    // Margins only grow, so they do not shrink when side content becomes narrower.
                    if (layoutParams.leftMargin < leftMarginWidth) {
                        layoutParams.leftMargin = leftMarginWidth;
                        layoutParams.rightMargin = leftMarginWidth;
                        titleContainer.setLayoutParams(layoutParams);
                    }
                }
                // Returning true lets the current frame draw.
                return true;
            }
        });
    }

    protected RelativeLayout.LayoutParams newLayoutParams() {
        // Wrap-width, full-height params shared by the title column, button, item group and tab
        // row.
        return new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.MATCH_PARENT);
    }

    protected int getMinItemWidth() {
        // Minimum width of a navigation button or item, 52dp converted to pixels.
        return ClickUtils.dp2px(52);
    }

    private boolean isViewHidden(View view) {
        if (view.getParent() == this) return true; // 该 View 为 父布局中的直接子节点
        return view.getVisibility() == View.VISIBLE ? false : true;
    }

    /**
     * Tab taps report onTabReselected when the tapped tab was already current, and onTabSelected
     * otherwise.
     */
    public interface TabSelectionListener {
        void onTabSelected(int tabPosition);

        void onTabReselected(int tabPosition);
    }

}
