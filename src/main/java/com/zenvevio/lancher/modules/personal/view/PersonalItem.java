/*
 * A reusable row view that inflates item_personal into itself through data binding and, when built
 * from XML, fills its left icon, right icon, two texts, their colors and a dot marker from the
 * PersonalItem styleable attributes. The attribute reading happens in init, which only the two
 * constructors receiving an AttributeSet call. After that, callers can replace or read the
 * right-hand text through setTextRight and getTextRight.
 */
package com.zenvevio.lancher.modules.personal.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.StringRes;
import android.support.constraint.ConstraintLayout;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import com.zenvevio.lancher.R;
import com.zenvevio.lancher.databinding.ItemPersonalBinding;

public class PersonalItem extends ConstraintLayout {
    /**
     * Assigned in init; every accessor below reads the child views through it.
     */
    private ItemPersonalBinding binding;

    public PersonalItem(Context context) {
        super(context);
    }

    public PersonalItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public PersonalItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        // attachToRoot is true, so the layout's views become direct children of this
        // ConstraintLayout.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_personal, this, true);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.PersonalItem);
        // The numeric indices are positions within the PersonalItem styleable array, and each read
        // supplies its own default when the attribute is absent: the right icon shows and the dot
        // hides by default.
        Drawable icon = ta.getDrawable(0);
        Drawable rightIcon = ta.getDrawable(1);
        CharSequence textLeft = ta.getText(6);
        CharSequence textRight = ta.getText(7);
        boolean isShowRightIcon = ta.getBoolean(3, true);
        boolean isShowDot = ta.getBoolean(2, false);
        int textRightColor = ta.getColor(5, Color.LTGRAY);
        int textLeftColor = ta.getColor(4, 0xFF333333);
        // Recycling hands the TypedArray back, so every attribute read must come before this line.
        ta.recycle();

        if (icon != null) {
            binding.ivIcon.setImageDrawable(icon);
            binding.ivIcon.setVisibility(VISIBLE);
        } else {
            binding.ivIcon.setVisibility(GONE);
        }

        // Without a right-icon attribute, the drawable set in the layout itself stays in place.
        if (rightIcon != null) {
            binding.ivRight.setImageDrawable(rightIcon);
        }

        binding.tvLeft.setText(textLeft);
        binding.tvRight.setText(textRight);
        // INVISIBLE keeps the right icon's space in the layout, whereas the left icon and the dot
        // use GONE and collapse.
        binding.ivRight.setVisibility(isShowRightIcon ? VISIBLE : INVISIBLE);
        binding.viewDot.setVisibility(isShowDot ? VISIBLE : GONE);
        binding.tvLeft.setTextColor(textLeftColor);
        binding.tvRight.setTextColor(textRightColor);

    }

    public void setTextRight(@NonNull String str) {
        binding.tvRight.setText(str);
    }

    public void setTextRight(@StringRes int id) {
        binding.tvRight.setText(id);
    }

    public CharSequence getTextRight() {
        return binding.tvRight.getText();
    }
}
