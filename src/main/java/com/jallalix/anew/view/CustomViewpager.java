package com.jallalix.anew.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.ViewGroup;

/**
 * ViewPager whose height can be set to the screen height minus the status bar, so that its pages
 * fill the screen below a header that scrolls away.
 */
public class CustomViewpager extends ViewPager {

    public CustomViewpager(Context context) {
        super(context);
    }

    public CustomViewpager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 重置高度为屏幕高度减去状态栏高度
     */
    public void resetHeight(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        int statusBarHeight = 0;
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            statusBarHeight = context.getResources().getDimensionPixelSize(resourceId);
        }
        ViewGroup.LayoutParams params = getLayoutParams();
        if (params == null) {
            params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0);
        }
        params.height = metrics.heightPixels - statusBarHeight;
        setLayoutParams(params);
    }
}
