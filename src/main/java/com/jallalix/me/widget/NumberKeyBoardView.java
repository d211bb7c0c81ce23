/*
 * Numeric keypad built in code: four rows of three TextView keys share one click handler, which
 * tells the keys apart by their label. Digits build an entry of at most passwordLength and delete
 * removes the last digit. After each change the whole entry goes to both callback types, where
 * set; cancel instead empties the entry and signals clear or close. Once an entry reaches full
 * length it is reported and then emptied for the next round.
 */
package com.jallalix.me.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 数字键盘 (1-9, 取消, 0, 删除). It keeps the digits entered so far, at most the password length,
 * and reports the whole entry after every key.
 */
public class NumberKeyBoardView extends LinearLayout implements View.OnClickListener {

    /** 支付密码弹窗使用的回调 */
    public interface OnItemClickCallback {
        void onNumberInput(String number);

        void onClear();
    }

    /** 修改支付密码页面使用的回调 */
    public interface OnKeyBoardListener {
        void onInput(String string);

        void onClose();
    }

    private static final String KEY_CLOSE = "取消";
    private static final String KEY_DELETE = "删除";
    /**
     * Keys in grid order, read as row * 3 + col, so the bottom row is cancel, 0, delete.
     */
    private static final String[] KEYS = {"1", "2", "3", "4", "5", "6", "7", "8", "9", KEY_CLOSE, "0", KEY_DELETE};

    private final StringBuilder input = new StringBuilder();
    private int passwordLength = 6;
    private OnItemClickCallback itemClickCallback;
    private OnKeyBoardListener keyBoardListener;

    public NumberKeyBoardView(Context context) {
        this(context, null);
    }

    public NumberKeyBoardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        initKeys(context);
    }

    private void initKeys(Context context) {
        int keyHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 52, getResources().getDisplayMetrics());
        for (int row = 0; row < 4; row++) {
            LinearLayout rowLayout = new LinearLayout(context);
            rowLayout.setOrientation(HORIZONTAL);
            addView(rowLayout, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, keyHeight));
            for (int col = 0; col < 3; col++) {
                TextView key = new TextView(context);
                key.setText(KEYS[row * 3 + col]);
                key.setGravity(Gravity.CENTER);
                key.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
                key.setTextColor(Color.BLACK);
                key.setBackgroundColor(Color.WHITE);
                key.setOnClickListener(this);
                LayoutParams params = new LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1);
                // Weight 1 on zero width splits each row into thirds, and the 1 px margins let the
                // light grey background show as lines between the white keys.
                params.setMargins(1, 1, 1, 1);
                rowLayout.addView(key, params);
            }
        }
        setBackgroundColor(Color.LTGRAY);
    }

    public void setOnItemClickCallback(OnItemClickCallback callback) {
        this.itemClickCallback = callback;
    }

    public void setOnItemClickCallback(OnKeyBoardListener listener) {
        this.keyBoardListener = listener;
    }

    public int getPasswordLength() {
        return passwordLength;
    }

    public void setPasswordLength(int passwordLength) {
        // Any value is accepted; at zero or less every digit is ignored, because the entry length
        // is already at or above it.
        this.passwordLength = passwordLength;
    }

    @Override
    public void onClick(View v) {
        String key = ((TextView) v).getText().toString();
        if (KEY_CLOSE.equals(key)) {
            input.setLength(0);
            if (itemClickCallback != null) {
                itemClickCallback.onClear();
            }
            if (keyBoardListener != null) {
                keyBoardListener.onClose();
            }
            return;
        }
        if (KEY_DELETE.equals(key)) {
            // Delete on an empty entry reports nothing.
            if (input.length() == 0) {
                return;
            }
            input.deleteCharAt(input.length() - 1);
        } else {
            // Digits past the full length are dropped without any callback.
            if (input.length() >= passwordLength) {
                return;
            }
            input.append(key);
        }
        String number = input.toString();
        if (itemClickCallback != null) {
            itemClickCallback.onNumberInput(number);
        }
        if (keyBoardListener != null) {
            keyBoardListener.onInput(number);
        }
        // A complete entry starts over, so the next round begins empty.
        if (input.length() == passwordLength) {
            // Example with length 6: the sixth digit reports "123456" to the callbacks and the
            // entry then clears, so the next digit reports "7".
            input.setLength(0);
        }
    }
}
