/*
 * Draws a six-box password field in which the text itself is never painted, only a grey grid and
 * one black dot per character held. init caps the text at MAX_LENGTH and turns off the cursor and
 * the system keyboard, so text is expected to arrive through setText. onDraw reads only the
 * current text length on each redraw.
 */
package com.jallalix.me.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.InputFilter;
import android.util.AttributeSet;
import android.widget.EditText;

import app.dialog.PwdInputLongClickListener;

/**
 * 密码输入框: a row of boxes, one dot per entered digit. The digits come from NumberKeyBoardView
 * through setText.
 */
public class PwdInputView extends EditText {

    /** 密码位数 */
    private static final int MAX_LENGTH = 6;

    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();

    public PwdInputView(Context context) {
        super(context);
        init();
    }

    public PwdInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public PwdInputView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(MAX_LENGTH)});
        // Input comes from the number keyboard only: no cursor, no system keyboard, no paste menu.
        setCursorVisible(false);
        setShowSoftInputOnFocus(false);
        setLongClickable(false);
        // setOnLongClickListener makes the view long-clickable again, so the
        // setLongClickable(false) just before it does not stop long presses from reaching
        // PwdInputLongClickListener.
        setOnLongClickListener(new PwdInputLongClickListener(this));
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(2);
        borderPaint.setColor(Color.LTGRAY);
        dotPaint.setStyle(Paint.Style.FILL);
        dotPaint.setColor(Color.BLACK);
    }

    public int getMaxLength() {
        return MAX_LENGTH;
    }

    /**
     * Skips super.onDraw, so the characters never show. Example: a 600 x 100 view gives boxWidth
     * 100, five dividers at x = 100 to 500, radius min(100, 100) / 8 = 12.5, and the third dot
     * centred at (250, 50).
     */
    @Override
    protected void onDraw(Canvas canvas) {
        int width = getWidth();
        int height = getHeight();
        float boxWidth = (float) width / MAX_LENGTH;
        // The 2px stroke is centred on the rectangle's edge, and insetting by 1 keeps it inside
        // the view bounds.
        rect.set(1, 1, width - 1, height - 1);
        canvas.drawRect(rect, borderPaint);
        for (int i = 1; i < MAX_LENGTH; i++) {
            canvas.drawLine(boxWidth * i, 0, boxWidth * i, height, borderPaint);
        }
        int length = getText() == null ? 0 : getText().length();
        float radius = Math.min(boxWidth, height) / 8f;
        // Stops at whichever is smaller, the text length or the six boxes, so no dot is drawn past
        // the last box.
        for (int i = 0; i < length && i < MAX_LENGTH; i++) {
            canvas.drawCircle(boxWidth * i + boxWidth / 2f, height / 2f, radius, dotPaint);
        }
    }
}
