/*
 * A ConstraintLayout tab that inflates an icon and a label through data binding and switches the
 * icon and text color between a selected and an unselected look. XML attributes supply the label,
 * two text colors, the unselected drawable and a selected SVGA asset, which is parsed
 * asynchronously. loadIcon and setDrawableUnSelected can later replace either drawable from a URL,
 * using SVGAParser or Glide. Each async callback stores the new drawable and repaints only if the
 * cached selected flag still matches. setSelected updates that flag at once and applies the visual
 * change on a posted runnable.
 */
package com.zenvevio.lancher.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.zenvevio.lancher.R;
import com.zenvevio.lancher.databinding.ItemMainTabBinding;

import java.net.MalformedURLException;
import java.net.URL;

public class MainTab extends ConstraintLayout {
    private static final String TAG = "MainTab";

    /**
     * Filled asynchronously by loadSvgaAsset or loadIcon, so it may be null, an SVGADrawable or
     * any Glide-loaded drawable.
     */
    private Drawable selectedDrawable;
    private Drawable unselectedDrawable;

    /**
     * Cached selection state that async load callbacks read to decide whether to repaint the icon
     * right away.
     */
    private boolean selected;

    private String text = "";
    private int selectedTextColor;
    private int unselectedTextColor;


    private ItemMainTabBinding binding;

    /**
     * Unlike the other two constructors, this one skips initAttributes, so no layout is inflated
     * and binding stays null.
     */
    public MainTab(Context context) {
        super(context);
    }

    public MainTab(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs);
    }

    public MainTab(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs);
    }

    private void initAttributes(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.MainTab);
        // Attributes are read by position, so these indices must match the attribute order in
        // R.styleable.MainTab.
        text = typedArray.getString(2);
        // Missing color attributes fall back to the bg_main and color_FF999999 resources.
        selectedTextColor = typedArray.getColor(3, getResources().getColor(R.color.bg_main));
        unselectedTextColor = typedArray.getColor(4, getResources().getColor(R.color.color_FF999999));

        unselectedDrawable = typedArray.getDrawable(0);

        String selectedIconUrl = typedArray.getString(1);
        // Parsing finishes asynchronously, so selectedDrawable can still be null when the tab is
        // first selected; the icon is then shown once parsing completes.
        loadSvgaAsset(context, selectedIconUrl);
        typedArray.recycle();

        // Inflation happens after all attributes are read; the tab starts with the unselected
        // drawable and no text color applied yet.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_main_tab, this, true);
        binding.tvName.setText(text);
        binding.ivIcon.setImageDrawable(unselectedDrawable);

    }

    private void loadSvgaAsset(Context context, String selectedIconUrl) {
        SVGAParser parser = new SVGAParser(context);
        //从 assets 目录加载动画
        parser.parse(selectedIconUrl, new SVGAParser.ParseCompletion() {
            @Override
            public void onComplete(@NonNull SVGAVideoEntity videoItem) {
                // Runs later than initAttributes, so a tab that was already selected is repainted
                // here.
                selectedDrawable = new SVGADrawable(videoItem);
                if (selected) {
                    updateSelection(true);
                }
            }

            @Override
            public void onError() {

            }
        });
    }


    @Override
    public void setSelected(boolean selected) {
        this.selected = selected;
        // The flag is set at once but the views change on a posted runnable, after any updates
        // already queued on this view.
        post(() -> updateSelection(selected));
    }

    private void updateSelection(boolean isSelected) {
        if (isSelected) {
            // If parsing hasn't finished, selectedDrawable is null and the icon is cleared until
            // the parse callback repaints it.
            binding.ivIcon.setImageDrawable(selectedDrawable);
            // Only SVGA drawables start an animation; a Glide-loaded bitmap from loadIcon is just
            // shown.
            if (selectedDrawable instanceof SVGADrawable) {
                binding.ivIcon.startAnimation();
            }
            binding.tvName.setTextColor(selectedTextColor);
        } else {
            binding.ivIcon.setImageDrawable(unselectedDrawable);
            binding.tvName.setTextColor(unselectedTextColor);
        }
    }

    /**
     * Only stores the color; it is shown at the next updateSelection call.
     */
    public void setTextColorSelected(int selectedColor) {
        this.selectedTextColor = selectedColor;
    }

    public void setTextColorUnSelected(int colorUnSeleted) {
        this.unselectedTextColor = colorUnSeleted;
    }

    /**
     * 加载icon
     */
    public void loadIcon(Context context, String iconUrl) {
        // Matches only the exact suffixes ".svga" and ".SVGA". For example, "a.Svga", null or an
        // empty URL goes to the Glide branch instead.
        if (!TextUtils.isEmpty(iconUrl) && (iconUrl.endsWith(".svga") || iconUrl.endsWith(".SVGA"))) {
            SVGAParser parser = new SVGAParser(context);
            try {
                URL url = new URL(iconUrl);
                parser.parse(url, new SVGAParser.ParseCompletion() {
                    @Override
                    public void onComplete(@NonNull SVGAVideoEntity videoItem) {
                        // Replaces only the selected icon; the text color is not changed here.
                        selectedDrawable = new SVGADrawable(videoItem);
                        if (selected) {
                            binding.ivIcon.setImageDrawable(selectedDrawable);
                            if (selectedDrawable instanceof SVGADrawable) {
                                binding.ivIcon.startAnimation();
                            }
                        }
                    }

                    @Override
                    public void onError() {

                    }
                });
            } catch (MalformedURLException e) {
                // A malformed URL is logged and the current selected icon stays as it is.
                e.printStackTrace();
            }

        } else {
            // Glide handles any non-SVGA URL; the drawable is kept for the next selection even if
            // the tab is not selected now.
            Glide.with(this).asDrawable().load(iconUrl).into(new SimpleTarget<Drawable>() {

                @Override
                public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                    selectedDrawable = resource;
                    if (selected) {
                        binding.ivIcon.setImageDrawable(selectedDrawable);
                    }
                }

            });
        }
    }


    public void setDrawableUnSelected(String iconUrl) {
        // Mirror of loadIcon's Glide branch for the unselected icon; it repaints only while the
        // tab is unselected.
        Glide.with(this).asDrawable().load(iconUrl).into(new SimpleTarget<Drawable>() {
            @Override
            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                unselectedDrawable = resource;
                if (!selected) {
                    binding.ivIcon.setImageDrawable(unselectedDrawable);
                }
            }

        });
    }
}
