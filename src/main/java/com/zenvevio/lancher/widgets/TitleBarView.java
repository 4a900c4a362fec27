/*
 * Provides a reusable title bar built by inflating a layout into this RelativeLayout. It has an
 * optional back icon, a centered title and a right-hand text view with an optional icon. XML
 * attributes are read once into fields, then initView applies them to the inflated children. Click
 * listeners are read at tap time, so they can be set at any point after construction. Public
 * setters change the children directly afterwards.
 */
package com.zenvevio.lancher.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenvevio.lancher.R;

public class TitleBarView extends RelativeLayout {
    private static final String TAG = "TitleBarView";

    private OnBackClickListener backClickListener;
    private OnRightClickListener rightClickListener;

    private Context context;

    private RelativeLayout titleBar;
    private ImageView backImageButton;
    private TextView centerTitle;
    private TextView rightTextView;

    private String title, rightText;
    private boolean showBackButton;//是否显示返回ImageButton
    private Drawable rightDrawable;//右侧button的icon
    /**
     * The 25f initializer is always overwritten in initAttributes, by the attribute or by the x23
     * dimension; the value is used as both width and height of the right icon.
     */
    private float iconSize = 25f;//右侧button的icon大小
    private int backgroundColor;
    private int titleColor;

    /**
     * The other constructors delegate here with null attrs and style 0. initAttributes must run
     * before initView, because initView reads the fields it fills.
     */
    public TitleBarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initAttributes(context, attrs);
        initView();
    }

    public TitleBarView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TitleBarView(Context context) {
        this(context, null);
    }

    /**
     * 初始化属性
     */
    private void initAttributes(Context context, AttributeSet attrs) {
        // Values are read by index, so each index must match the attribute's position in
        // R.styleable.TitleBarView; reordering the declared attributes would swap values. Without
        // attributes: back hidden, null texts, no icon, default dimension and colors.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TitleBarView);
        showBackButton = a.getBoolean(0, false);
        title = a.getString(1);
        rightText = a.getString(5);
        rightDrawable = a.getDrawable(3);
        iconSize = a.getDimension(4,getResources().getDimension(R.dimen.x23));
        backgroundColor = a.getColor(6, getResources().getColor(R.color.bg_gray));
        titleColor = a.getColor(2, getResources().getColor(R.color.text_title));
        // The TypedArray is returned to the pool after all reads and must not be used afterwards.
        a.recycle();
    }

    private void initView() {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        // Passing this as the root attaches the layout's views as children of this view; the
        // lookups below go through the returned view.
        View mView = inflater.inflate(R.layout.include_title_bar, this);
        backImageButton = (ImageView) mView.findViewById(R.id.back_image_button);
        centerTitle = (TextView) mView.findViewById(R.id.center_title);
        rightTextView = (TextView) mView.findViewById(R.id.right_text);
        titleBar = (RelativeLayout) mView.findViewById(R.id.rl_title_bar);
        // The color is applied to the inner bar, not to this view itself.
        titleBar.setBackgroundColor(backgroundColor);
        // The listener is read at each click, so a tap before setOnBackClickListener does nothing.
        backImageButton.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                if (backClickListener != null) {
                    backClickListener.onBackClick();
                }
            }
        });
        if (showBackButton) {
            backImageButton.setVisibility(VISIBLE);
        } else {
            backImageButton.setVisibility(GONE);
        }
        centerTitle.setTextColor(titleColor);
        // A null attribute title becomes empty text; setTitle later passes its argument through
        // unchanged.
        centerTitle.setText(title == null ? "" : title);

        rightTextView.setText(rightText == null ? "" : rightText);
        if (rightDrawable != null) {
            // setCompoundDrawables uses the drawable's bounds, so they are set first to an
            // iconSize square; the icon sits left of the text.
            rightDrawable.setBounds(0,0,(int)iconSize,(int)iconSize);
            rightTextView.setCompoundDrawables(rightDrawable,null,null,null);
        }
        rightTextView.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                if (rightClickListener != null)
                    rightClickListener.onRightClick();
            }
        });
    }

    public void setOnBackClickListener(OnBackClickListener backClickListener) {
        this.backClickListener = backClickListener;
    }

    public void setOnRightClickListener(OnRightClickListener rightClickListener) {
        this.rightClickListener = rightClickListener;
    }

    public void setTitle(String title) {
        centerTitle.setText(title);
    }

    public void setTitle(int titleId) {
        centerTitle.setText(getResources().getString(titleId));
    }

    public TextView getRightTextView() {
        return rightTextView;
    }

    public void setRightTextViewString(String text) {
        rightTextView.setText(text);
    }

    public void setRightTextViewSize(int size) {
        // The TextView's default unit for a bare size is sp.
        rightTextView.setTextSize(size);
    }

    public void setRightTextViewString(int textId) {
        rightTextView.setText(getResources().getString(textId));
    }

    /**
     * 设置右侧button图标icon
     * @param id
     * @param direction 1:左侧图标  2：右侧图标
     */
    public void setRightDrawable(int id, int direction) {
        // Bounds come from the drawable's minimum size, not iconSize. Direction 1 puts the icon
        // left of the text and any other value puts it right; the stored rightDrawable is
        // replaced.
        rightDrawable = getContext().getResources().getDrawable(id);
        rightDrawable.setBounds(0, 0, rightDrawable.getMinimumWidth(), rightDrawable.getMinimumHeight());
        if (direction == 1) {
            rightTextView.setCompoundDrawables(rightDrawable, null, null, null);
        } else {
            rightTextView.setCompoundDrawables(null, null, rightDrawable, null);
        }
    }

    /**
     * Places the icon on the left side of the right text view, not on the back button.
     */
    public void setLeftIcon(int resourceId) {
        setRightDrawable(resourceId, 1);
    }

    public void setTitleVisible(boolean visible) {
        // INVISIBLE keeps the title's space in the layout, unlike GONE.
        if (centerTitle != null)
            centerTitle.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    }

    public interface OnBackClickListener {
        public void onBackClick();
    }

    public interface OnRightClickListener {
        public void onRightClick();
    }
}
