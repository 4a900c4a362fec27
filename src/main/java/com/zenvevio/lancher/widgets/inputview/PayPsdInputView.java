/*
 * EditText that hides its own text and paints one cell per allowed character in one of three
 * styles: a bordered box split into cells with a focus outline, a row of underlines, or rounded
 * cells that show the typed characters. The constructor reads the attributes first, then builds
 * the paints and applies a length filter from maxLength. onSizeChanged derives the cell geometry
 * that onDraw relies on. onTextChanged tracks the length and focus cell and, once the text is
 * exactly maxLength long, reports it to the listener, compared against comparePassword when one is
 * set.
 */
package com.zenvevio.lancher.widgets.inputview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.InputFilter;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.EditText;

import com.zenvevio.lancher.R;

/**
 * 密码输入框,可以设置显示方式和焦点边框颜色
 */
public class PayPsdInputView extends EditText {
    /**
     * Values of displayMode, read from attribute index 6; for any other value, onDraw paints
     * nothing.
     */
    private static final int MODE_BOX = 0;
    private static final int MODE_LINE = 1;
    private static final int MODE_TEXT = 2;
    private Context context;
    private int maxLength = 6;
    private int dotColor = Color.BLACK;
    private int dotRadius = 10;
    private Paint dotPaint;
    private int textLength = 0;
    private int viewHeight;
    private int viewWidth;
    private int underlineWidth;
    private float centerY, lineX;
    private int lineColor = Color.GRAY, underlineColor = Color.GRAY;
    private Paint underlinePaint;
    private Paint borderPaint;
    private int dividerWidth = 2;
    private Paint dividerPaint;
    private int borderColor = Color.GRAY;
    private RectF rectF = new RectF();
    private RectF focusRectF = new RectF();
    private int cellWidth;
    private int displayMode = 0;
    /**
     * Gap in pixels between cells, used only by the text style.
     */
    private float cellSpacing = 48;
    private Paint textPaint;
    private int textColor = Color.BLACK;
    private float cellHalfWidth;
    /**
     * Cell that gets the focus outline: the caret offset after the last edit, which equals the
     * text length while the caret is kept at the end.
     */
    private int focusIndex = 0;
    private Paint cellBorderPaint;
    private int cellBorderColor = Color.GRAY;
    private int focusColor = Color.BLUE;
    private int cornerRadius = 0;
    /**
     * When null or empty, a full entry goes to onPasswordEntered instead of being compared.
     */
    private String comparePassword = null;
    private OnPasswordInputListener listener;

    public PayPsdInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        readAttributes(attrs);
        initPaints();
        setBackgroundColor(Color.TRANSPARENT);
        setCursorVisible(false);
        // Set after readAttributes, so a length given as an attribute also caps typing.
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
    }

    private void readAttributes(AttributeSet attrs) {
        final TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.PayPsdInputView);
        //属性在R.styleable.PayPsdInputView中的下标
        maxLength = typedArray.getInt(5, maxLength);
        dotColor = typedArray.getColor(1, dotColor);
        underlineColor = typedArray.getColor(0, underlineColor);
        dotRadius = typedArray.getDimensionPixelOffset(7, dotRadius);
        dividerWidth = typedArray.getDimensionPixelSize(3, dividerWidth);
        lineColor = typedArray.getColor(2, lineColor);
        displayMode = typedArray.getInt(6, displayMode);
        cornerRadius = typedArray.getDimensionPixelOffset(8, cornerRadius);
        focusColor = typedArray.getColor(4, focusColor);
        typedArray.recycle();
    }

    private void initPaints() {
        dotPaint = createPaint(5, Paint.Style.FILL, dotColor);
        underlinePaint = createPaint(2, Paint.Style.FILL, underlineColor);
        borderPaint = createPaint(3, Paint.Style.STROKE, borderColor);
        dividerPaint = createPaint(dividerWidth, Paint.Style.FILL, borderColor);
        textPaint = createPaint(5, Paint.Style.FILL, textColor);
        cellBorderPaint = createPaint(1, Paint.Style.STROKE, cellBorderColor);
    }

    /**
     * The dotColor parameter is the color for whichever paint is being built.
     */
    private Paint createPaint(int strokeWidth, Paint.Style fill, int dotColor) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStrokeWidth(strokeWidth);
        paint.setStyle(fill);
        paint.setColor(dotColor);
        paint.setAntiAlias(true);
        return paint;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        this.viewHeight = h;
        this.viewWidth = w;

        // Integer division: with w 600 and maxLength 6, cellWidth is 100, cellHalfWidth 50 and
        // underlineWidth 600/8 = 75. With w 605, the 5 leftover pixels stay unused at the right.
        cellWidth = w / maxLength;
        cellHalfWidth = (w / maxLength) / 2;
        centerY = h / 2;
        underlineWidth = w / (maxLength + 2);
        rectF.set(0, 0, viewWidth, viewHeight);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        switch (displayMode) {
            case MODE_BOX://绘制每一个单元格
                drawDividers(canvas);
                drawFocus(canvas, focusIndex);
                drawDots(canvas);
                break;
            case MODE_LINE://绘制每个单元格底部的下划线
                drawUnderlines(canvas);
                drawDots(canvas);
                break;
            case MODE_TEXT://绘制每个单元格边框
                drawPasswordText(canvas);
                break;
        }
    }

    private void drawPasswordText(Canvas canvas) {
        String textStr = getPasswordString();
        final int textLength = TextUtils.isEmpty(textStr) ? 0 : textStr.length();
        // Cells share the padded width left after the gaps. A width of 600 with no padding, six
        // cells and 48 spacing gives (600-240)/6 = 60 px per cell and a text size of 54.
        final float cellWidth = (viewWidth - cellSpacing * (maxLength - 1) - getPaddingStart() - getPaddingEnd()) / maxLength;
        final float viewHeightM = viewHeight - getPaddingTop() - getPaddingBottom();

        textPaint.setTextSize(cellWidth * 0.9f);
        textPaint.setTextAlign(Paint.Align.CENTER);
        Paint.FontMetrics textPaintFontMetrics = textPaint.getFontMetrics();
        for (int index = 0; index < maxLength; index++) {
            final float cellLeftM = getPaddingStart() + index * (cellWidth + cellSpacing);
            final float cellRightM = cellLeftM + cellWidth;
            final float cellTopM = getPaddingTop();
            final float cellBottomM = cellTopM + viewHeightM;
            RectF rectF = new RectF(cellLeftM, cellTopM, cellRightM, cellBottomM);
            canvas.drawRoundRect(rectF, 10, 10, cellBorderPaint);
            if (index < textLength) {
                // FontMetrics top is negative and bottom is positive, so this baseline puts the
                // glyph's vertical middle on the cell's middle.
                final float textTopM = (cellBottomM + cellTopM - textPaintFontMetrics.bottom - textPaintFontMetrics.top) / 2;
                canvas.drawText(String.valueOf(textStr.charAt(index)), (cellLeftM + cellRightM) / 2, textTopM, textPaint);
            }
        }
    }

    private void drawDividers(Canvas canvas) {
        canvas.drawRoundRect(rectF, cornerRadius, cornerRadius, borderPaint);

        //绘制间隔线，分割矩形,只需要绘制maxLength - 1个分割线
        for (int i = 0; i < maxLength - 1; i++) {
            // Lines sit at whole multiples of cellWidth, so with 100-px cells they fall at 100
            // through 500.
            canvas.drawLine(cellWidth * (i + 1), 0, cellWidth * (i + 1), viewHeight, dividerPaint);
        }
    }

    private void drawFocus(Canvas canvas, int focusIndex) {
        // Once the last cell is filled, focusIndex equals maxLength and no outline is drawn.
        if (focusIndex > maxLength - 1) {
            return;
        }
        focusRectF.set(focusIndex * cellWidth, 0, (focusIndex + 1) * cellWidth, viewHeight);
        canvas.drawRoundRect(focusRectF, cornerRadius, cornerRadius, createPaint(3, Paint.Style.STROKE, focusColor));
    }

    private void drawUnderlines(Canvas canvas) {
        for (int i = 0; i < maxLength; i++) {
            // lineX is the center of cell i. With 100-px cells and a 75-px underline, cell 0's
            // line runs from 13 to 87 along the bottom edge, because underlineWidth/2 truncates to
            // 37.
            lineX = cellHalfWidth + i * 2 * cellHalfWidth;
            canvas.drawLine(lineX - underlineWidth / 2, viewHeight, lineX + underlineWidth / 2, viewHeight, underlinePaint);
        }
    }

    private void drawDots(Canvas canvas) {
        // One dot per entered character, centered in its cell; textLength comes from
        // onTextChanged.
        for (int i = 0; i < textLength; i++) {
            canvas.drawCircle(cellHalfWidth + i * 2 * cellHalfWidth, centerY, dotRadius, dotPaint);
        }
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        focusIndex = start + lengthAfter;
        textLength = text.toString().length();
        // Fires only when the length lands exactly on maxLength, so deleting and retyping the last
        // character reports again. The text reported and compared is trimmed, while textLength
        // counts spaces.
        if (textLength == maxLength) {
            if (listener != null) {
                if (TextUtils.isEmpty(comparePassword)) {
                    listener.onPasswordEntered(getPasswordString());
                } else {
                    if (TextUtils.equals(comparePassword, getPasswordString())) {
                        listener.onPasswordMatch(getPasswordString());
                    } else {
                        listener.onPasswordMismatch(comparePassword, getPasswordString());
                    }
                }
            }
        }
        invalidate();
    }

    @Override
    protected void onSelectionChanged(int selStart, int selEnd) {
        super.onSelectionChanged(selStart, selEnd);
        //保证没有选中文字,光标始终在末尾
        if (selStart == selEnd) {
            setSelection(getText().length());
        }
    }

    public String getPasswordString() {
        return getText().toString().trim();
    }

    public void setComparePasswordAndListener(String comparePassword, OnPasswordInputListener listener) {
        this.comparePassword = comparePassword;
        this.listener = listener;
    }

    /**
     * Sets only the listener; comparePassword keeps its current value.
     */
    public void setComparePassword(OnPasswordInputListener listener) {
        this.listener = listener;
    }

    public void setComparePassword(String password) {
        comparePassword = password;
    }

    public void clearInput() {
        // Setting empty text runs onTextChanged, which resets textLength and focusIndex to 0 and
        // repaints.
        setText("");
    }

    public interface OnPasswordInputListener {
        void onPasswordMatch(String psd);

        void onPasswordMismatch(String comparePassword, String inputPsd);

        void onPasswordEntered(String psd);//password entered but not compared with anything
    }
}
