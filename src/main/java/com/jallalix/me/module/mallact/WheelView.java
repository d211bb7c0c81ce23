/*
 * Keeps the wheel's position as two numbers, selectedIndex and scrollOffset, and draws row i at
 * the vertical centre plus (i - selectedIndex) rows plus scrollOffset. Dragging changes the
 * offset, and settleIndex folds whole rows into the index. A fling moves the index ahead at once
 * and adds the same distance to the offset, so nothing jumps. Every new data set, touch-down and
 * detach calls stopScroll first, so a timer from an earlier gesture never keeps stepping.
 */
package com.jallalix.me.module.mallact;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;

import com.jallalix.me.model.mall.CityBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import app.mall.listener.WheelDividerDrawable;
import app.mall.listener.WheelScrollHandler;

/**
 * 滚轮选择控件：三行可见，中间一行为选中项（WheelDividerDrawable 画出中间的选中条）。
 * 手指拖动时 scrollOffset 跟随移动，越过半行就换到相邻项；松手或快速滑动后由定时器驱动
 * WheelScrollHandler 把 scrollOffset 逐步归零，归零后回调 WheelSelectListener.onSelect。
 */
public class WheelView extends View {

    /**
     * 可见行数，与 WheelDividerDrawable 画出的中间三分之一一致
     */
    public static final int VISIBLE_ITEMS = 3;
    /**
     * 定时器每隔多少毫秒让 WheelScrollHandler 走一步
     */
    public static final long SCROLL_PERIOD = 5;

    /**
     * Rows to show; never null after setWheelItemList, which puts an empty list in place of null.
     */
    public List<CityBean> itemList = new ArrayList<>();
    /**
     * Index of the row at the centre; settleIndex and the fling clamp keep it within 0 to size - 1
     * while the list is not empty.
     */
    public int selectedIndex = 0;
    /**
     * 当前行相对中间位置的偏移（像素），正数表示内容向下移
     */
    public float scrollOffset = 0;

    /**
     * textPaint draws the other rows at 14sp grey and selectedPaint the row nearest the centre at
     * 16sp; dividerPaint is only read through getDividerPaint.
     */
    public Paint textPaint, selectedPaint, dividerPaint;
    public int dividerTop;
    /**
     * Height of one row in pixels; it starts at 2.5 times 16sp and is replaced by a third of the
     * real height in onSizeChanged.
     */
    public float itemHeight;

    public Timer timer;
    public TimerTask task;
    public WheelScrollHandler scrollHandler;
    public WheelSelectListener selectListener;

    public float lastY;
    public VelocityTracker velocityTracker;
    /**
     * System minimum fling speed in pixels per second; a slower release only settles to the
     * nearest row.
     */
    public int minimumFlingVelocity;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WheelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setColor(Color.parseColor("#999999"));
        textPaint.setTextSize(sp(14));

        selectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        selectedPaint.setTextAlign(Paint.Align.CENTER);
        selectedPaint.setColor(Color.parseColor("#333333"));
        selectedPaint.setTextSize(sp(16));

        dividerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        dividerPaint.setColor(Color.parseColor("#F2F2F2"));
        dividerPaint.setStyle(Paint.Style.FILL);

        itemHeight = sp(16) * 2.5F;
        scrollHandler = new WheelScrollHandler(this);
        minimumFlingVelocity = ViewConfiguration.get(context).getScaledMinimumFlingVelocity();
        setBackgroundDrawable(new WheelDividerDrawable(this));
    }

    public float sp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, value, getResources().getDisplayMetrics());
    }

    /**
     * 设置滚轮数据，选中第一项
     */
    public void setData(List<CityBean> data) {
        setWheelItemList(data);
    }

    /**
     * 替换滚轮数据（上级滚轮选中变化时调用），回到第一项
     */
    public void setWheelItemList(List<CityBean> data) {
        stopScroll();
        // Stopping first keeps a running settle from moving the new list; null becomes an empty
        // list, so onDraw and onTouchEvent can test isEmpty.
        itemList = data != null ? data : new ArrayList<CityBean>();
        selectedIndex = 0;
        scrollOffset = 0;
        invalidate();
    }

    public void setOnSelectListener(WheelSelectListener listener) {
        this.selectListener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = resolveSize((int) (itemHeight * VISIBLE_ITEMS), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (h > 0) {
            // Rows follow the real height, so a view laid out at 300px gets 100px rows; a zero
            // height keeps the old value.
            itemHeight = h / (float) VISIBLE_ITEMS;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (itemList == null || itemList.isEmpty() || itemHeight <= 0) {
            return;
        }
        float centerX = getWidth() / 2F;
        float centerY = getHeight() / 2F;
        // 偏移可能大于一行（快速滑动后），需要多画几行
        int extra = (int) Math.ceil(Math.abs(scrollOffset) / itemHeight) + VISIBLE_ITEMS / 2 + 1;
        // Example: an offset of 250 with 100px rows gives extra = 3 + 1 + 1 = 5, so rows
        // selectedIndex - 5 to selectedIndex + 5 are tried; indexes outside the list are skipped.
        for (int i = selectedIndex - extra; i <= selectedIndex + extra; i++) {
            if (i < 0 || i >= itemList.size()) {
                continue;
            }
            float itemCenter = centerY + (i - selectedIndex) * itemHeight + scrollOffset;
            if (itemCenter < -itemHeight || itemCenter > getHeight() + itemHeight) {
                continue;
            }
            // At most one row, the one whose centre is within half a row of the middle, gets the
            // larger dark paint, so the highlight moves as the offset passes half a row.
            Paint paint = Math.abs(itemCenter - centerY) < itemHeight / 2 ? selectedPaint : textPaint;
            Paint.FontMetrics fm = paint.getFontMetrics();
            // Ascent is negative and descent positive, so subtracting their mean centres the
            // glyphs on itemCenter; an ascent of -30 and a descent of 8 put the baseline 11px
            // below it.
            float baseline = itemCenter - (fm.ascent + fm.descent) / 2;
            String text = itemList.get(i).getName();
            canvas.drawText(text == null ? "" : text, centerX, baseline, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (itemList == null || itemList.isEmpty()) {
            return super.onTouchEvent(event);
        }
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // A new touch halts any settle in progress and keeps the parent from taking the
                // vertical drag.
                stopScroll();
                lastY = event.getY();
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                float y = event.getY();
                scrollOffset += y - lastY;
                lastY = y;
                settleIndex();
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Velocity in pixels per second; the tracker is recycled and cleared here, and a
                // new one is obtained on the next event.
                velocityTracker.computeCurrentVelocity(1000);
                float velocity = velocityTracker.getYVelocity();
                velocityTracker.recycle();
                velocityTracker = null;
                // Only a real release flings; a cancel just settles back to the nearest row.
                if (event.getAction() == MotionEvent.ACTION_UP
                        && Math.abs(velocity) >= minimumFlingVelocity) {
                    // 快速滑动：按速度多走几行（约 0.2 秒的惯性距离）。选中项立即换到目标行，
                    // 偏移同步折算，画面不跳，再由定时器滚到目标行
                    int rows = Math.round((scrollOffset + velocity * 0.2F) / itemHeight);
                    // Example with 100px rows: an offset of 20 and a velocity of -1500 give
                    // round((20 - 300) / 100) = -3, so the target is three rows further down the
                    // list, clamped to its ends, and the offset becomes 320.
                    int target = Math.max(0, Math.min(itemList.size() - 1, selectedIndex - rows));
                    scrollOffset += (target - selectedIndex) * itemHeight;
                    selectedIndex = target;
                }
                startScroll();
                break;
            default:
                break;
        }
        return true;
    }

    /**
     * 偏移超过半行时换到相邻项，并把偏移折算回来；到头尾时只留半行的回弹余量
     */
    public void settleIndex() {
        // Example with 100px rows: an offset of 130 at index 5 becomes index 4 with an offset of
        // 30; at index 0 the same offset stays and is cut to 50 below.
        while (scrollOffset > itemHeight / 2 && selectedIndex > 0) {
            selectedIndex--;
            scrollOffset -= itemHeight;
        }
        while (scrollOffset < -itemHeight / 2 && selectedIndex < itemList.size() - 1) {
            selectedIndex++;
            scrollOffset += itemHeight;
        }
        if (scrollOffset > itemHeight / 2) {
            scrollOffset = itemHeight / 2;
        } else if (scrollOffset < -itemHeight / 2) {
            scrollOffset = -itemHeight / 2;
        }
    }

    /**
     * 启动定时器，由 WheelScrollHandler 把偏移逐步归零并在结束时回调 onScrollFinished
     */
    public void startScroll() {
        // Only one timer may run, so any earlier one is stopped first.
        stopScroll();
        timer = new Timer();
        task = new TimerTask() {
            @Override
            public void run() {
                // The task runs on the Timer's own thread, so it only posts message 0 and leaves
                // the work to the handler.
                scrollHandler.sendEmptyMessage(0);
            }
        };
        timer.schedule(task, 0, SCROLL_PERIOD);
    }

    public void stopScroll() {
        if (task != null) {
            task.cancel();
            task = null;
        }
        if (timer != null) {
            timer.cancel();
            timer.purge();
            timer = null;
        }
        // Removing queued message 0 as well keeps a step that was already posted from running
        // after the stop.
        scrollHandler.removeMessages(0);
    }

    @Override
    protected void onDetachedFromWindow() {
        stopScroll();
        super.onDetachedFromWindow();
    }

    // 供 WheelDividerDrawable、WheelScrollHandler 读写内部状态
    public static Paint getDividerPaint(WheelView wheelView) {
        return wheelView.dividerPaint;
    }

    public static int getDividerTop(WheelView wheelView) {
        return wheelView.dividerTop;
    }

    public static void setDividerTop(WheelView wheelView, int dividerTop) {
        wheelView.dividerTop = dividerTop;
    }

    public static float getScrollOffset(WheelView wheelView) {
        return wheelView.scrollOffset;
    }

    public static void setScrollOffset(WheelView wheelView, float scrollOffset) {
        wheelView.scrollOffset = scrollOffset;
    }

    public static Timer getTimer(WheelView wheelView) {
        return wheelView.timer;
    }

    public static void setTimer(WheelView wheelView, Timer timer) {
        wheelView.timer = timer;
    }

    public static TimerTask getTask(WheelView wheelView) {
        return wheelView.task;
    }

    public static void setTask(WheelView wheelView, TimerTask task) {
        wheelView.task = task;
    }

    /**
     * 滚动停稳后把选中项（下标、名称、id）交给监听器
     */
    public static void onScrollFinished(WheelView wheelView) {
        // The bounds check means an empty list, or an index no longer in the list, gives no
        // callback.
        if (wheelView.selectListener != null && wheelView.itemList != null
                && wheelView.selectedIndex >= 0 && wheelView.selectedIndex < wheelView.itemList.size()) {
            CityBean bean = wheelView.itemList.get(wheelView.selectedIndex);
            wheelView.selectListener.onSelect(wheelView.selectedIndex, bean.getName(), bean.getId());
        }
    }

    public interface WheelSelectListener {
        void onSelect(int index, String text, String id);
    }
}
