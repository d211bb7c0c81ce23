/*
 * GridView for single selection. A click paints the previously selected cell with the normal
 * background and the clicked cell with the selected one, then reports the grid's id and the
 * position to an optional listener. Both backgrounds come from XML attributes, with drawable
 * defaults. onMeasure asks for the full height, so all cells are laid out instead of the grid
 * scrolling inside a scrolling parent.
 */
package com.jallalix.anew.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import com.jallalix.me.R;

/**
 * Description:<br>
 * GridView单选控件，点击行之后更换背景
 */
public class RadioGridView extends GridView implements
        AdapterView.OnItemClickListener {

    public int selectedBackground;
    public int normalBackground;
    public OnRadioItemClickListener listener;
    /**
     * Starts at 0, but no background is applied to that cell until the first click.
     */
    public int selectedPosition = 0;

    public RadioGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs);
    }

    private void initAttributes(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs,
                R.styleable.RadioGridView);
        selectedBackground = a.getResourceId(
                R.styleable.RadioGridView_selectedBackground,
                R.drawable.button_press_shape);
        normalBackground = a.getResourceId(
                R.styleable.RadioGridView_normalBackground,
                R.drawable.button_shape);
        a.recycle();
        // The grid listens to its own item clicks, so another setOnItemClickListener call would
        // replace this selection handling.
        this.setOnItemClickListener(this);
    }

    /*
     * GridView的点击事件
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        int oldSelected = selectedPosition;
        selectedPosition = position;
        // 之前位置更换成普通状态的背景色
        parent.getChildAt(oldSelected).setBackgroundResource(normalBackground);
        view.setBackgroundResource(selectedBackground);
        // 如果自定义的监听器不为空
        if (listener != null) {
            // getId() is the grid's own view id, which lets one listener tell several grids apart.
            listener.onRadioItemClick(getId(), position);
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,
                MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }

    /*
     * 单选事件的监听器接口
     */
    public interface OnRadioItemClickListener {
        void onRadioItemClick(int id, int position);
    }

    /*
     * 设置单行的点击事件监听器
     */
    public void setOnRadioItemClickListener(OnRadioItemClickListener listener) {
        this.listener = listener;
    }
}
