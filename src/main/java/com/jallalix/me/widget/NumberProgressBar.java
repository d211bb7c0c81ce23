/*
 * Horizontal progress bar with a percentage. The setters keep 0 <= progress <= max with max > 0
 * and ask for a redraw. Across the padded width at the vertical middle, onDraw lays out a reached
 * bar, the text and an unreached bar, or only the two bars when the text is hidden. Text size and
 * bar heights are in pixels.
 */
package com.jallalix.me.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * 带数字的进度条: a reached bar, the percentage text (unless hidden) and the unreached bar, left to
 * right along the view's middle.
 */
public class NumberProgressBar extends View {

    /** 进度文字是否显示 */
    public enum ProgressTextVisibility {
        Visible, Invisible
    }

    private int max = 100;
    private int progress = 0;
    private int reachedBarColor = Color.rgb(66, 145, 241);
    private int unreachedBarColor = Color.rgb(204, 204, 204);
    private int progressTextColor = Color.rgb(66, 145, 241);
    private float progressTextSize = 30f;
    private float reachedBarHeight = 4f;
    private float unreachedBarHeight = 2f;
    private boolean progressTextVisible = true;

    private final Paint reachedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint unreachedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public NumberProgressBar(Context context) {
        this(context, null);
    }

    public NumberProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMax(int max) {
        if (max > 0) {
            this.max = max;
            // Lowering max pulls progress down with it, so progress stays in range. A max of zero
            // or less is ignored, which also keeps onDraw from dividing by zero.
            if (progress > max) {
                progress = max;
            }
            invalidate();
        }
    }

    public void setProgress(int progress) {
        // Out-of-range values are dropped and the previous progress stays.
        if (progress >= 0 && progress <= max) {
            this.progress = progress;
            invalidate();
        }
    }

    public int getProgress() {
        return progress;
    }

    public void setReachedBarColor(int color) {
        this.reachedBarColor = color;
        invalidate();
    }

    public void setProgressTextColor(int color) {
        this.progressTextColor = color;
        invalidate();
    }

    public void setProgressTextSize(float size) {
        this.progressTextSize = size;
        invalidate();
    }

    public void setReachedBarHeight(float height) {
        this.reachedBarHeight = height;
        invalidate();
    }

    public void setUnreachedBarHeight(float height) {
        this.unreachedBarHeight = height;
        invalidate();
    }

    public void setProgressTextVisibility(ProgressTextVisibility visibility) {
        this.progressTextVisible = visibility == ProgressTextVisibility.Visible;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float left = getPaddingLeft();
        float right = getWidth() - getPaddingRight();
        float centerY = getHeight() / 2f;
        float width = right - left;
        // The float width keeps the fraction, e.g. width 200 with progress 50 of 100 gives
        // reachedEnd = left + 100.
        float reachedEnd = left + width * progress / max;

        reachedPaint.setColor(reachedBarColor);
        unreachedPaint.setColor(unreachedBarColor);

        if (progressTextVisible) {
            // The integer percent is rounded down, e.g. progress 1 of max 3 shows "33%".
            String text = progress * 100 / max + "%";
            textPaint.setColor(progressTextColor);
            textPaint.setTextSize(progressTextSize);
            float textWidth = textPaint.measureText(text);
            float offset = 4f;
            // The text starts 4 px right of the reached end but never runs past the right edge.
            // E.g. with width 200 and text 40 px wide, it starts at 104 at 50% and at 160 at 100%.
            float textStart = Math.min(reachedEnd + offset, right - textWidth);
            // At 0% the text starts at left + 4, which leaves no room, so no reached bar is drawn.
            if (textStart - offset > left) {
                canvas.drawRect(left, centerY - reachedBarHeight / 2f, textStart - offset, centerY + reachedBarHeight / 2f, reachedPaint);
            }
            // Ascent is negative, so subtracting half of descent + ascent centres the glyphs on
            // centerY.
            canvas.drawText(text, textStart, centerY - (textPaint.descent() + textPaint.ascent()) / 2f, textPaint);
            float unreachedStart = textStart + textWidth + offset;
            // At 100% the text ends at the right edge, so the unreached bar would start past it
            // and is skipped.
            if (unreachedStart < right) {
                canvas.drawRect(unreachedStart, centerY - unreachedBarHeight / 2f, right, centerY + unreachedBarHeight / 2f, unreachedPaint);
            }
        } else {
            canvas.drawRect(left, centerY - reachedBarHeight / 2f, reachedEnd, centerY + reachedBarHeight / 2f, reachedPaint);
            canvas.drawRect(reachedEnd, centerY - unreachedBarHeight / 2f, right, centerY + unreachedBarHeight / 2f, unreachedPaint);
        }
    }
}
