package com.zenvevio.chat.library.dependence.customview.dialog;

/**
 * What a {@link ConfirmDialog} shows. An empty button text hides that button; a colour of 0 keeps
 * the layout's colour; a gravity of 0 keeps the content centred.
 */
public class DialogConfig {

    public final String content;
    public final String firstButtonText;
    public final String secondButtonText;
    public final boolean hideTitle;
    public final int firstButtonColor;
    public final int secondButtonColor;
    public final int contentColor;
    public final int contentGravity;
    public final String title;
    public final boolean cancelable;
    public final int iconRes;

    /**
     * The arguments are positional and several share a type; content comes first and title ninth,
     * so swapped values still compile.
     */
    public DialogConfig(String content, String firstButtonText, String secondButtonText, boolean hideTitle,
                        int firstButtonColor, int secondButtonColor, int contentColor, int contentGravity,
                        String title, boolean cancelable, int iconRes) {
        this.content = content;
        this.firstButtonText = firstButtonText;
        this.secondButtonText = secondButtonText;
        this.hideTitle = hideTitle;
        this.firstButtonColor = firstButtonColor;
        this.secondButtonColor = secondButtonColor;
        this.contentColor = contentColor;
        this.contentGravity = contentGravity;
        this.title = title;
        this.cancelable = cancelable;
        this.iconRes = iconRes;
    }
}
