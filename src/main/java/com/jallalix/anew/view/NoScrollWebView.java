/*
 * WebView that measures itself at its full content height, so an outer scrolling container scrolls
 * it instead of the WebView scrolling its own content. It also logs screen-state, over-scroll and
 * scroll changes under the tag TTTT, passing each call on to WebView unchanged.
 */
package com.jallalix.anew.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;

public class NoScrollWebView extends  WebView{

    @SuppressLint("NewApi")
    public NoScrollWebView(Context context, AttributeSet attrs,
                           int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public NoScrollWebView(Context context, AttributeSet attrs,
                           int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public NoScrollWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NoScrollWebView(Context context) {
        super(context);
    }

    /**
     * 设置不滚动
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // An AT_MOST spec with a very large size, kept small enough to fit the size bits a
        // MeasureSpec holds beside its mode, lets the content report its full height instead of
        // being cut to the parent's height.
        int expandSpec = View.MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,
                View.MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }

    @Override
    public void onScreenStateChanged(int screenState) {
        Log.i("TTTT", "screenState" + screenState);
        super.onScreenStateChanged(screenState);
    }


    @Override
    public boolean overScrollBy(int deltaX, int deltaY, int scrollX, int scrollY, int scrollRangeX, int scrollRangeY, int maxOverScrollX, int maxOverScrollY, boolean isTouchEvent) {
         Log.i("TTTT", "NoScrollWebView+overScrollBy");
       return  super.overScrollBy(deltaX, deltaY, scrollX, scrollY, scrollRangeX, scrollRangeY, maxOverScrollX, maxOverScrollY, isTouchEvent);
    }

    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        Log.i("TTTT", oldt + "--onScrollChanged--" + t);
        super.onScrollChanged(l, t, oldl, oldt);
    }


}
