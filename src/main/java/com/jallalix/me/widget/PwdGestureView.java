/*
 * Pattern-lock view. onSizeChanged lays out nine point centres and a radius, and onTouchEvent adds
 * the point under the finger to an ordered selection and redraws. onDraw shows the selected
 * points, the lines joining them and a line to the finger. On lift or cancel, finishGesture turns
 * the selection into digits and reports it. The selection is cleared at each new touch and after
 * each report, so the grid is drawn empty once a gesture ends.
 */
package com.jallalix.me.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * 手势密码: a 3x3 grid of points, numbered 1-9 row by row. Dragging across points draws the
 * password (the numbers in order). When the finger is lifted, a password of at least four points
 * is reported together with whether it equals the one set through setOldPwd; a shorter one is
 * reported as too short.
 */
public class PwdGestureView extends View {

    /** 手势绘制完成的回调 */
    public interface OnGestureListener {
        void onGesture(boolean matched, String password);

        void onPasswordTooShort();
    }

    private static final int MIN_LENGTH = 4;

    private final Paint circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Indices 0-8 of the chosen points, in the order touched; a point appears at most once.
     */
    private final List<Integer> selected = new ArrayList<>();
    private final float[] centersX = new float[9];
    private final float[] centersY = new float[9];
    private float radius;
    private float touchX;
    private float touchY;
    private boolean drawing;
    /**
     * Outline colour of unselected points; colorNomalLine colours selected points and every line.
     */
    private int colorNomalBg = Color.GRAY;
    private int colorNomalLine = Color.BLUE;
    private String oldPwd;
    private OnGestureListener onGestureListener;

    public PwdGestureView(Context context) {
        this(context, null);
    }

    public PwdGestureView(Context context, AttributeSet attrs) {
        super(context, attrs);
        circlePaint.setStyle(Paint.Style.STROKE);
        circlePaint.setStrokeWidth(3);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(6);
        linePaint.setStrokeCap(Paint.Cap.ROUND);
    }

    public void setColorNomalBg(int color) {
        this.colorNomalBg = color;
        invalidate();
    }

    public void setColorNomalLineg(int color) {
        this.colorNomalLine = color;
        invalidate();
    }

    /** 设置用于比较的密码, null for none */
    public void setOldPwd(String oldPwd) {
        this.oldPwd = oldPwd;
    }

    public void setOnGestureListener(OnGestureListener listener) {
        this.onGestureListener = listener;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The grid is a square of the shorter side, centred in the view. E.g. 300x400 gives cell
        // 100, top 50 and radius 25, and index 4 (column 1, row 1) is centred at (150, 200).
        float size = Math.min(w, h);
        float cell = size / 3f;
        float left = (w - size) / 2f;
        float top = (h - size) / 2f;
        radius = cell / 4f;
        for (int i = 0; i < 9; i++) {
            centersX[i] = left + cell * (i % 3) + cell / 2f;
            centersY[i] = top + cell * (i / 3) + cell / 2f;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        for (int i = 0; i < 9; i++) {
            boolean on = selected.contains(i);
            circlePaint.setColor(on ? colorNomalLine : colorNomalBg);
            // A selected point gets a filled dot of half the radius and then a full-size ring; an
            // unselected point gets the ring alone.
            circlePaint.setStyle(on ? Paint.Style.FILL_AND_STROKE : Paint.Style.STROKE);
            canvas.drawCircle(centersX[i], centersY[i], on ? radius / 2f : radius, circlePaint);
            if (on) {
                circlePaint.setStyle(Paint.Style.STROKE);
                canvas.drawCircle(centersX[i], centersY[i], radius, circlePaint);
            }
        }
        linePaint.setColor(colorNomalLine);
        for (int i = 1; i < selected.size(); i++) {
            int from = selected.get(i - 1);
            int to = selected.get(i);
            canvas.drawLine(centersX[from], centersY[from], centersX[to], centersY[to], linePaint);
        }
        // While the finger is down, a loose line runs from the last chosen point to the finger.
        if (drawing && !selected.isEmpty()) {
            int last = selected.get(selected.size() - 1);
            canvas.drawLine(centersX[last], centersY[last], touchX, touchY, linePaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        touchX = event.getX();
        touchY = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                selected.clear();
                drawing = true;
                selectPointAt(touchX, touchY);
                break;
            case MotionEvent.ACTION_MOVE:
                selectPointAt(touchX, touchY);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                drawing = false;
                finishGesture();
                break;
            default:
                break;
        }
        invalidate();
        // Returning true claims the whole gesture, so the moves and the lift keep coming to this
        // view.
        return true;
    }

    private void selectPointAt(float x, float y) {
        for (int i = 0; i < 9; i++) {
            float dx = x - centersX[i];
            float dy = y - centersY[i];
            // A point is taken only when a reported touch position lies within its radius, so
            // points crossed between two move events are not added.
            if (dx * dx + dy * dy <= radius * radius && !selected.contains(i)) {
                selected.add(i);
                return;
            }
        }
    }

    private void finishGesture() {
        // A lift with no point chosen reports nothing, not even too short.
        if (selected.isEmpty()) {
            return;
        }
        StringBuilder password = new StringBuilder();
        for (int point : selected) {
            // Point numbers are index + 1, e.g. indices 0, 4 and 8 give "159".
            password.append(point + 1);
        }
        selected.clear();
        // Without a listener the finished gesture is dropped.
        if (onGestureListener == null) {
            return;
        }
        // Fewer than four points reports only too short, e.g. "159".
        if (password.length() < MIN_LENGTH) {
            onGestureListener.onPasswordTooShort();
            return;
        }
        // When oldPwd is null, equals gives false, so matched is false for any password.
        onGestureListener.onGesture(password.toString().equals(oldPwd), password.toString());
    }
}
