/*
 * An EditText with its own default text sizes and an optional decimal-only input mode, read from
 * the HintEditText XML attributes. init runs from each constructor after the field initializers,
 * so inputType is already TEXT and mDecimalNumber is 2 when attributes are read. A
 * DecimalInputFilter is installed only in NUMBER_DECIMAL mode, while a HintTextWatcher is attached
 * in every mode.
 */
package com.jallalix.me.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.InputFilter;
import android.util.AttributeSet;
import android.util.TypedValue;

import app.dialog.DecimalInputFilter;
import app.dialog.HintTextWatcher;

import com.jallalix.me.R;
import com.jallalix.me.util.DensityUtil;

public class HintEditText extends android.support.v7.widget.AppCompatEditText {
    public HintEditText(Context context) {
        super(context);
        init(null);
    }

    public HintEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public HintEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    final public int NUMBER_DECIMAL = 1;
    final public int TEXT           = 2;
    public int  inputType   = TEXT;
    public float textSize;
    public float hintTextSize;

    public int mDecimalNumber = 2;

    private void init(AttributeSet attrs) {
        textSize = DensityUtil.sp2px(getContext(), 18);
        hintTextSize = DensityUtil.sp2px(getContext(), 15);

        // Applied before the attributes are read, so the size set here is the 18sp default; the
        // attribute values only update the fields.
        this.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        if (attrs != null) {
            // 读取属性
            TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.HintEditText);
            // getDimensionPixelSize takes an int default, so the pixel default is truncated, e.g.
            // 40.5 becomes 40.
            textSize = typedArray.getDimensionPixelSize(R.styleable.HintEditText_textSize, (int) textSize);
            hintTextSize = typedArray.getDimensionPixelSize(R.styleable.HintEditText_hintTextSize, (int) hintTextSize);
            // Expects 1 or 2 to match NUMBER_DECIMAL or TEXT; any other value gets no filter.
            inputType = typedArray.getInt(R.styleable.HintEditText_inputType, inputType);
            typedArray.recycle();
        }

        if (inputType == NUMBER_DECIMAL) {
            setFilters(new InputFilter[]{new DecimalInputFilter(this)});
        }

        addTextChangedListener(new HintTextWatcher(this));
    }
}
