/*
 * A GridView that lays out all of its rows at full height instead of scrolling internally. It logs
 * each touch event it sees and then leaves handling to GridView.
 */
package com.jallalix.me.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.widget.GridView;

public class MyGridView extends GridView {
    public MyGridView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public MyGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyGridView(Context context) {
        super(context);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // MeasureSpec keeps the mode in the top two bits, so the size must fit in the lower bits;
        // Integer.MAX_VALUE >> 2 fits, and AT_MOST lets the grid grow tall enough for every row.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {

        Log.i("ggggg", "MyGridView--onInterceptTouchEvent");

        return super.onInterceptTouchEvent(ev);

    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {

        Log.i("ggggg", "MyGridView--onTouchEvent");

        return super.onTouchEvent(ev);
    }
}
