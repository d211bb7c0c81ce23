/*
 * Counter control with a minus button, a plus button and a number text, inflated from a layout.
 * Each click steps the value by one within minValue and maxValue, then reports the new value to an
 * optional listener. XML attributes set the start value, the limits, and the backgrounds of both
 * buttons and the number. setValue, increment and decrement keep the shown text and the value
 * field in step, and getValue reparses the text so it returns what is displayed.
 */
package com.jallalix.anew.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jallalix.me.R;

public class NumberAddSubView extends LinearLayout implements
        View.OnClickListener {

    /**
     * Defaults are a value of 1 within the range 1 to 5.
     */
    public int value = 1;
    public int minValue = 1;
    public int maxValue = 5;
    public OnButtonClickListener listener;
    public TextView addButton;
    public TextView subButton;
    public TextView numberText;
    public Context context;

    public NumberAddSubView(Context context) {
        this(context, null);
    }

    private void initView(Context context) {
        View.inflate(context, R.layout.number_add_sub_view, this);
        subButton = (TextView) findViewById(R.id.btn_sub);
        addButton = (TextView) findViewById(R.id.btn_add);
        numberText = (TextView) findViewById(R.id.tv_num);
        subButton.setOnClickListener(this);
        addButton.setOnClickListener(this);
    }

    public NumberAddSubView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NumberAddSubView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        initView(context);
        // The one- and two-argument constructors both lead here; without attributes the field
        // defaults stay.
        if (attrs == null) {
            return;
        }
        TypedArray a = context.obtainStyledAttributes(attrs,
                R.styleable.NumberAddSubView);
        // A missing attribute keeps the field default for value, max and min.
        int value = a.getInt(R.styleable.NumberAddSubView_value, this.value);
        // setValue runs before the limits are read, and none of the setters clamp. A start value
        // outside the range is therefore shown as given: value 9 with max 5 stays 9, plus then
        // does nothing, and minus steps down to 8.
        setValue(value);
        int maxValue = a.getInt(R.styleable.NumberAddSubView_maxValue, this.maxValue);
        setMaxValue(maxValue);
        int minValue = a.getInt(R.styleable.NumberAddSubView_minValue, this.minValue);
        setMinValue(minValue);
        Drawable addButtonDrawable = a
                .getDrawable(R.styleable.NumberAddSubView_addButtonBackground);
        if (addButtonDrawable != null) {
            addButton.setBackgroundDrawable(addButtonDrawable);
        }
        Drawable subButtonDrawable = a
                .getDrawable(R.styleable.NumberAddSubView_subButtonBackground);
        if (subButtonDrawable != null) {
            subButton.setBackgroundDrawable(subButtonDrawable);
        }
        // The stepValue attribute is read as a drawable and used as the number text's background.
        Drawable textDrawable = a.getDrawable(R.styleable.NumberAddSubView_stepValue);
        if (textDrawable != null) {
            numberText.setBackgroundDrawable(textDrawable);
        }
        a.recycle();
    }

    /*
     * 得到显示的选中的值
     */
    public int getValue() {
        String value = numberText.getText().toString();
        if (value != null && !TextUtils.isEmpty(value)) {
            // Empty text leaves the field unchanged; text that is not a number makes
            // Integer.parseInt throw NumberFormatException.
            this.value = Integer.parseInt(value);
        }
        return this.value;
    }

    /*
     * 设置显示的值
     */
    public void setValue(int value) {
        this.value = value;
        numberText.setText(value + "");
    }

    public int getMinValue() {
        return minValue;
    }

    public void setMinValue(int minValue) {
        this.minValue = minValue;
    }

    /*
     * 得到设置的最大值
     */
    public int getMaxValue() {
        return maxValue;
    }

    /**
     * 设置最大值
     *
     * @param maxValue
     */
    public void setMaxValue(int maxValue) {
        this.maxValue = maxValue;
    }

    /*
     * 按钮的点击事件监听器
     */
    public void setOnButtonClickListenter(OnButtonClickListener listenter) {
        this.listener = listenter;
    }

    @Override
    public void onClick(View v) {
        // The listener is called on every click, even when a limit blocked the step, and then
        // receives the unchanged value; at max 5, plus reports 5 again.
        if (v.getId() == R.id.btn_sub) {
            decrement();
            if (listener != null) {
                listener.onSubClick(v, value);
            }

        } else if (v.getId() == R.id.btn_add) {
            increment();
            if (listener != null) {
                listener.onAddClick(v, value);
            }

        }

    }

    /*
     * 点击加的处理
     */
    private void increment() {
        // The strict comparison keeps the value inside the range: at 4 with max 5, one click
        // reaches 5 and the next does nothing.
        if (value < maxValue) {
            value=value+1;
            numberText.setText("" + value);
        }
    }

    /*
     * 点击减的处理
     */
    private void decrement() {
        if (value >minValue) {
            value=value-1;
            numberText.setText("" + value);
        }
    }

    /*
     * 监听接口
     */
    public interface OnButtonClickListener {
        void onAddClick(View v, int value);

        void onSubClick(View v, int value);

    }
}
