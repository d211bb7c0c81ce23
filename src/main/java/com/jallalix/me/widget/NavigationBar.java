/*
 * A title bar inflated from the navigation_bar layout, with a title and optional left and right
 * text and image actions. The constructor takes attributes, so the bar is built from layouts. The
 * constructor finds all seven child views once, and each setter then writes straight to one of
 * them. applyStyle makes the status bar translucent and then colours the offset strip, the content
 * area and the text in one call.
 */
package com.jallalix.me.widget;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jaeger.library.StatusBarUtil;

import com.jallalix.me.R;

/**
 * 自定义NavigationBar
 */
public class NavigationBar extends RelativeLayout {

    /**
     * The only constructor; there is no single-argument version for creating the bar from code.
     */
    public NavigationBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    //----------------------------------------------------------------------------------------------
    // 获取Label
    //----------------------------------------------------------------------------------------------

    public ImageView leftImageView;
    /**
     * Same references that the getters below return; filled by initViews and null only if the
     * layout lacks that id.
     */
    public TextView  leftTextView;
    public TextView  rightTextView;
    public ImageView rightImageView;
    public TextView  titleTextView;


    

    /**
     * Coloured separately by applyStyle: the offset strip with offsetColor and the content area
     * with contentColor.
     */
    public View offsetView;
    public View contentView;

    //----------------------------------------------------------------------------------------------
    // 初始化
    //----------------------------------------------------------------------------------------------

    private void initViews(Context context) {
        // 初始化View
        View v = View.inflate(context, R.layout.navigation_bar, this);
        // Passing this as root attaches the layout's views under this bar and returns the bar
        // itself, so each lookup searches its new children. A missing id leaves that field null,
        // and its setters then throw a NullPointerException.
        offsetView = v.findViewById(R.id.navigation_bar_offset);
        contentView = v.findViewById(R.id.navigation_bar_rl_content);
        leftTextView = (TextView) v.findViewById(R.id.navigation_bar_tv_left);
        leftImageView = (ImageView) v.findViewById(R.id.navigation_bar_iv_left);
        titleTextView = (TextView) v.findViewById(R.id.navigation_bar_tv_title);
        rightTextView = (TextView) v.findViewById(R.id.navigation_bar_tv_right);
        rightImageView = (ImageView) v.findViewById(R.id.navigation_bar_iv_right);
    }

    //----------------------------------------------------------------------------------------------
    // 样式相关
    //----------------------------------------------------------------------------------------------

    public void setAllTextColor(int color) {

        // Only the three text views change colour; the images are left as they are.
        leftTextView.setTextColor(color);
        titleTextView.setTextColor(color);
        rightTextView.setTextColor(color);
    }

    public void setLeftImageView(int resdId) {

        leftImageView.setImageResource(resdId);
    }

    public void setLeftImageViewClickListener(OnClickListener listener) {
        leftImageView.setOnClickListener(listener);
    }

    public void setLeftImageViewShow(boolean show) {
        // GONE removes the view from layout, so RelativeLayout siblings placed against it can
        // move; INVISIBLE would keep its space.
        leftImageView.setVisibility(show ? VISIBLE : GONE);
        invalidate();
    }

    public void setLeftText(String text) {
        leftTextView.setText(text);
        invalidate();
    }

    public void setLeftTextViewClickListener(OnClickListener listener) {
        leftTextView.setOnClickListener(listener);
    }

    public void setLeftTextViewShow(boolean show) {
        leftTextView.setVisibility(show ? VISIBLE : GONE);
        invalidate();
    }

    /**
     * Colours only the content area; offsetView keeps its own colour.
     */
    public void setNavigationBarBackgroundColor(int color) {
        contentView.setBackgroundColor(color);
    }

    public void setOffsetViewBackgroundColor(int color) {
        offsetView.setBackgroundColor(color);
    }

    public void setRightImageView(int resdId) {
        rightImageView.setImageResource(resdId);
    }

    public void setRightImageViewClickListener(OnClickListener listener) {
        rightImageView.setOnClickListener(listener);
    }

    public void setRightImageViewShow(boolean show) {
        rightImageView.setVisibility(show ? VISIBLE : GONE);
        invalidate();
    }

    public void setRightText(String text) {

        // Logs every right-text change under the tag yyy before setting it.
        Log.i("yyy", "text__" + text);
        rightTextView.setText(text);
        invalidate();
    }

    public void setRightTextViewClickListener(OnClickListener listener) {
        rightTextView.setOnClickListener(listener);
    }

    public void setRightTextViewShow(boolean show) {
        rightTextView.setVisibility(show ? VISIBLE : GONE);
        invalidate();
    }

    public void setTitle(String title) {
        titleTextView.setText(title);
        invalidate();
    }

    /**
     * Changes the status bar first, passing 112 as the alpha argument and null in place of a view
     * to offset, then applies the three colours; textColor goes only to the text views.
     */
    public void applyStyle(Activity activity, int offsetColor, int contentColor, int textColor) {

        // 设置状态栏样式
        StatusBarUtil.setTranslucentForImageView(activity, 112, null);
        setOffsetViewBackgroundColor(offsetColor);
        setNavigationBarBackgroundColor(contentColor);
        setAllTextColor(textColor);
    }

    /**
     * The getters return the same views as the public fields.
     */
    public ImageView getLeftImageView() {
        return leftImageView;
    }

    public TextView getLeftTextView() {
        return leftTextView;
    }

    public ImageView getRightImageView() {
        return rightImageView;
    }

    public TextView getRightTextView() {
        return rightTextView;
    }

    public TextView getTitleTextView() {
        return titleTextView;
    }
}
