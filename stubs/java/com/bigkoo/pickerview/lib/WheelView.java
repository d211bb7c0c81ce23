// Stand-in for Android-PickerView (com.bigkoo.pickerview, not served by any registry): an
// iOS-style wheel that shows a few items of its adapter around a centre line, scrolls and
// flings with the finger, settles on the nearest item and reports it to its
// OnItemSelectedListener. Written from the project's callers and the library's public docs.
package com.bigkoo.pickerview.lib;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.DecelerateInterpolator;

import com.bigkoo.pickerview.adapter.WheelAdapter;
import com.bigkoo.pickerview.listener.OnItemSelectedListener;

public class WheelView extends View {

    private static final int ITEMS_VISIBLE = 7;
    private static final float LINE_SPACING_MULTIPLIER = 2.0f;

    private WheelAdapter adapter;
    private OnItemSelectedListener onItemSelectedListener;
    private boolean isLoop = true;

    private final Paint paintOuterText = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint paintCenterText = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint paintIndicator = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float itemHeight;

    /** Scroll position in pixels; item i is centred at i * itemHeight. */
    private float totalScrollY;

    private VelocityTracker velocityTracker;
    private ValueAnimator animator;
    private float lastTouchY;
    private float downY;
    private final int touchSlop;
    private final int minFlingVelocity;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        touchSlop = configuration.getScaledTouchSlop();
        minFlingVelocity = configuration.getScaledMinimumFlingVelocity();
        paintOuterText.setColor(0xFFA8A8A8);
        paintOuterText.setTextAlign(Paint.Align.CENTER);
        paintCenterText.setColor(0xFF2A2A2A);
        paintCenterText.setTextAlign(Paint.Align.CENTER);
        paintIndicator.setColor(0xFFD5D5D5);
        paintIndicator.setStrokeWidth(1f);
        setTextSize(15f);
    }

    public final void setAdapter(WheelAdapter adapter) {
        this.adapter = adapter;
        requestLayout();
        invalidate();
    }

    public final WheelAdapter getAdapter() {
        return adapter;
    }

    public final void setCyclic(boolean cyclic) {
        isLoop = cyclic;
        invalidate();
    }

    public final void setCurrentItem(int currentItem) {
        cancelAnimation();
        totalScrollY = currentItem * itemHeight;
        invalidate();
    }

    /** The index of the item on the centre line. */
    public final int getCurrentItem() {
        int count = getItemsCount();
        if (count == 0) {
            return 0;
        }
        return normalize(Math.round(totalScrollY / itemHeight), count);
    }

    public final void setOnItemSelectedListener(OnItemSelectedListener listener) {
        onItemSelectedListener = listener;
    }

    /** Text size in dp. */
    public final void setTextSize(float size) {
        if (size > 0f) {
            float px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, size, getResources().getDisplayMetrics());
            float position = itemHeight > 0f ? totalScrollY / itemHeight : 0f;
            paintOuterText.setTextSize(px);
            paintCenterText.setTextSize(px);
            itemHeight = px * LINE_SPACING_MULTIPLIER;
            totalScrollY = position * itemHeight;
            requestLayout();
            invalidate();
        }
    }

    private int getItemsCount() {
        return adapter == null ? 0 : adapter.getItemsCount();
    }

    private int normalize(int index, int count) {
        if (isLoop) {
            int value = index % count;
            return value < 0 ? value + count : value;
        }
        return Math.max(0, Math.min(count - 1, index));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int wanted = (int) Math.ceil(itemHeight * ITEMS_VISIBLE);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(wanted, heightMeasureSpec));
    }

    /**
     * This stub lays the items out flat, at an even pitch and with no scaling, while the library's
     * wheel draws them around a cylinder, so rows away from the centre line look squeezed.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        float centerY = getHeight() / 2f;
        float centerX = getWidth() / 2f;
        canvas.drawLine(0, centerY - itemHeight / 2f, getWidth(), centerY - itemHeight / 2f, paintIndicator);
        canvas.drawLine(0, centerY + itemHeight / 2f, getWidth(), centerY + itemHeight / 2f, paintIndicator);
        int count = getItemsCount();
        if (count == 0 || itemHeight <= 0f) {
            return;
        }
        float position = totalScrollY / itemHeight;
        int first = (int) Math.floor(position) - ITEMS_VISIBLE / 2 - 1;
        int last = (int) Math.ceil(position) + ITEMS_VISIBLE / 2 + 1;
        for (int i = first; i <= last; i++) {
            if (!isLoop && (i < 0 || i >= count)) {
                continue;
            }
            Object item = adapter.getItem(normalize(i, count));
            if (item == null) {
                continue;
            }
            float distance = i - position;
            float y = centerY + distance * itemHeight;
            Paint paint = Math.abs(distance) < 0.5f ? paintCenterText : paintOuterText;
            Paint.FontMetrics metrics = paint.getFontMetrics();
            float baseline = y - (metrics.ascent + metrics.descent) / 2f;
            canvas.drawText(String.valueOf(item), centerX, baseline, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (getItemsCount() == 0) {
            return super.onTouchEvent(event);
        }
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                cancelAnimation();
                downY = lastTouchY = event.getY();
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                totalScrollY = clampScroll(totalScrollY + lastTouchY - event.getY());
                lastTouchY = event.getY();
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                velocityTracker.computeCurrentVelocity(1000);
                float velocity = velocityTracker.getYVelocity();
                velocityTracker.recycle();
                velocityTracker = null;
                float target;
                if (Math.abs(event.getY() - downY) < touchSlop && event.getActionMasked() == MotionEvent.ACTION_UP) {
                    // a tap moves the tapped row to the centre
                    float rows = Math.round((event.getY() - getHeight() / 2f) / itemHeight);
                    target = totalScrollY + rows * itemHeight;
                } else if (Math.abs(velocity) > minFlingVelocity) {
                    target = totalScrollY - velocity * 0.25f;
                } else {
                    target = totalScrollY;
                }
                smoothScrollTo(clampScroll(Math.round(target / itemHeight) * itemHeight));
                break;
            default:
                break;
        }
        return true;
    }

    private float clampScroll(float scroll) {
        if (isLoop) {
            return scroll;
        }
        return Math.max(0f, Math.min((getItemsCount() - 1) * itemHeight, scroll));
    }

    private void smoothScrollTo(float target) {
        cancelAnimation();
        animator = ValueAnimator.ofFloat(totalScrollY, target);
        animator.setDuration(Math.min(600, 150 + (long) (Math.abs(target - totalScrollY) / Math.max(1f, itemHeight) * 40)));
        animator.setInterpolator(new DecelerateInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                totalScrollY = (Float) animation.getAnimatedValue();
                invalidate();
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            private boolean cancelled;

            @Override
            public void onAnimationCancel(Animator animation) {
                cancelled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (!cancelled) {
                    onScrollFinished();
                }
            }
        });
        animator.start();
    }

    private void cancelAnimation() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
    }

    private void onScrollFinished() {
        int count = getItemsCount();
        if (count == 0) {
            return;
        }
        // keep the position small in loop mode so it never drifts far from the items
        int item = getCurrentItem();
        totalScrollY = item * itemHeight;
        invalidate();
        if (onItemSelectedListener != null) {
            onItemSelectedListener.onItemSelected(item);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        cancelAnimation();
        super.onDetachedFromWindow();
    }
}
