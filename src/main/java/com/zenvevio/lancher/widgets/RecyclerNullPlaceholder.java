/*
 * Shows an empty-list placeholder made of a logo, a reminder text and a button, inflated from a
 * layout into this RelativeLayout. The constructor reads the three values from XML attributes
 * before inflating, so initView can apply them. After that, the setters change the text or the
 * logo directly. Button clicks are passed on to the ExperienceClickListener registered through
 * setOnItemClickListener.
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

public class RecyclerNullPlaceholder extends RelativeLayout{

    private String remindString;
    private String buttonString;
    private Drawable logoDrawable;
    private ExperienceClickListener itemClickListener;
    private ImageView logoImage;
    private TextView experienceButton;
    private TextView remindText;
    private Context context;

    public void setOnItemClickListener(ExperienceClickListener listener){
        itemClickListener=listener;
    }

    public RecyclerNullPlaceholder(Context context) {
        // Chains down to the three-argument constructor, so every path runs loadAttributes and
        // initView; with null attrs all three values come back null, giving empty texts and no
        // logo.
        this(context,null);
    }

    public RecyclerNullPlaceholder(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public RecyclerNullPlaceholder(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    this.context=context;
        loadAttributes(context,attrs);
        initView();
    }

    private void loadAttributes(Context context, AttributeSet attrs) {
    // Values are read by position (0 button text, 1 logo, 2 reminder), so the order of attributes
    // in the styleable must match these indexes; any attribute left unset yields null.
    TypedArray array =context.obtainStyledAttributes(attrs,R.styleable.RecyclerNullPlaceholder);
        remindString = array.getString(2);
        buttonString=array.getString(0);
        logoDrawable=array.getDrawable(1);
        // recycle() hands the TypedArray back for reuse, so it must not be read after this line.
        array.recycle();
    }

    private void initView() {
        System.out.println("-----------------------------------");
        View view ;
        // Passing this as the root attaches the inflated children to this view and returns this,
        // so the findViewById calls below search those children.
        view=LayoutInflater.from(getContext()).inflate(R.layout.include_recycler_null_placeholder,this);
        remindText = view.findViewById(R.id.iv_remind);
        logoImage = view.findViewById(R.id.iv_logo);
        experienceButton = view.findViewById(R.id.iv_experience);
        remindText.setText(remindString);
        experienceButton.setText(buttonString);
        logoImage.setBackground(logoDrawable);
 experienceButton.setOnClickListener(view1 -> {
     // A click before setOnItemClickListener is ignored.
     if (itemClickListener != null) {
         itemClickListener.onClick();
     }
 });
    }

    public void setRemindString(String s){
       remindText.setText(s);
    }
    /**
     * Like initView, this sets the logo as a background, so the image is stretched to the view's
     * bounds.
     */
    public void setRemindDrawable(int id){logoImage.setBackgroundResource(id);}
/**
 * No-argument callback fired when the button is tapped.
 */
public interface ExperienceClickListener{
        void onClick();
}

}
