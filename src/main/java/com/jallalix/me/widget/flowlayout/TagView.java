/*
 * Checkable tag whose whole area acts as one button. A borderless CheckBox fills the frame and
 * shows the text and the checked state, but only the frame takes clicks. A click goes to the
 * OnTagClickListener if one is set, which receives the CheckBox and decides about the state;
 * without one, the click toggles it. Every change of the checked state, whether from a click or
 * from setChecked, goes first to the layout's listener and then to the adapter's callback.
 */
package com.jallalix.me.widget.flowlayout;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;

/**
 * 流式布局中的标签: a checkable text label. A tap goes to the OnTagClickListener, which decides
 * whether the checked state changes; state changes are reported to the layout's listener and to
 * the adapter's OnChangeCheckCallback.
 */
public class TagView extends FrameLayout {

    /** 选中状态变化的回调 */
    public interface OnChangeCheckCallback {
        void onCheckedChanged(CompoundButton checkButton, boolean isChecked);
    }

    /** 标签点击的回调 */
    public interface OnTagClickListener {
        void onTagClick(CompoundButton buttonView);
    }

    private CheckBox checkView;
    /** 标签在流式布局中的位置 */
    private int position;
    private OnTagClickListener onTagClickListener;
    private CompoundButton.OnCheckedChangeListener onCheckedChangeListener;
    private OnChangeCheckCallback onChangeCheckCallback;

    public TagView(Context context) {
        this(context, null);
    }

    public TagView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TagView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        checkView = new CheckBox(context);
        // Removes the check box graphic, leaving only the text.
        checkView.setButtonDrawable((Drawable) null);
        checkView.setGravity(Gravity.CENTER);
        // The label itself takes no taps: the whole tag is clicked and the listener decides.
        checkView.setClickable(false);
        checkView.setFocusable(false);
        // Index 0 puts the label under any child views added later.
        addView(checkView, 0, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        checkView.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            // CheckBox reports only real changes, so this runs only when the state flips. The
            // layout's listener is called first, then the adapter's callback.
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (onCheckedChangeListener != null) {
                    onCheckedChangeListener.onCheckedChanged(buttonView, isChecked);
                }
                if (onChangeCheckCallback != null) {
                    onChangeCheckCallback.onCheckedChanged(buttonView, isChecked);
                }
            }
        });
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onTagClickListener != null) {
                    // The listener gets the inner CheckBox rather than this view, so it can read
                    // and set the check state directly.
                    onTagClickListener.onTagClick(checkView);
                } else {
                    checkView.toggle();
                }
            }
        });
    }

    public void setText(CharSequence text) {
        checkView.setText(text);
    }

    public void setChecked(boolean checked) {
        checkView.setChecked(checked);
    }

    public boolean isTagChecked() {
        return checkView.isChecked();
    }

    /** 根据选中状态刷新显示 (selected drawables follow the checked state) */
    public void updateCheckedState() {
        // Copies the checked state to the frame's selected state so that selector backgrounds
        // follow it. This does not happen on its own when the state changes.
        setSelected(checkView.isChecked());
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setOnTagClickListener(OnTagClickListener listener) {
        this.onTagClickListener = listener;
    }

    public void setOnCheckedChangeListener(CompoundButton.OnCheckedChangeListener listener) {
        this.onCheckedChangeListener = listener;
    }

    public void setOnChangeCheckCallback(OnChangeCheckCallback callback) {
        this.onChangeCheckCallback = callback;
    }
}
