/*
 * A SwitchButton that reports each touch-down to an OnSwitchClickListener instead of toggling
 * itself by touch.
 */
package com.jallalix.me.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.suke.widget.SwitchButton;

public class MySwitchButton extends SwitchButton {
    public MySwitchButton(Context context) {
        super(context);
    }

    public MySwitchButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MySwitchButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public MySwitchButton(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public interface OnSwitchClickListener {
        void clickSwitchButton(View v);
    }

    public OnSwitchClickListener clickListener;

    public void setOnClickSwitchButtonListener(OnSwitchClickListener clickListener) {
        this.clickListener = clickListener;

    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        // super.onTouchEvent is never called, so the base class handles no touches. Returning
        // false on ACTION_DOWN means the rest of the gesture is not delivered here, so the
        // listener fires once per touch. Any change of state must come from the listener code.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            if (clickListener != null) {
                clickListener.clickSwitchButton(this);
            }
        }

        return false;
    }
}
