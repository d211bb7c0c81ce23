/*
 * Drives an inflated keypad that builds an arithmetic expression string and evaluates it. Each key
 * press sends the key's trimmed label to handleInput, which appends it or, for "=", evaluates. The
 * evaluator splits the string recursively on operators and formats the result as money through
 * TextFormterUtil. Every change to the expression is reported through
 * KeyboardCallback.onExpressionChanged, and the confirm key only calls onConfirm. onClick ignores
 * every key until a callback is set, and handleInput relies on that because it calls the callback
 * without a null check.
 */
package com.jallalix.me.widget;

import android.content.Context;
import android.support.annotation.AttrRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.jallalix.me.R;
import com.jallalix.me.util.TextFormterUtil;
import com.jallalix.me.util.ToastUtils;

/**
 * 数字键盘
 */
public class CollectMoneyView extends FrameLayout implements View.OnClickListener {

    /**
     * Null until setOnItemClickCallback, and while it is null onClick returns before handling any
     * key.
     */
    public KeyboardCallback callback;

    public TextView oneKey;
    public TextView twoKey;
    public TextView threeKey;
    public TextView equalKey;
    public TextView fourKey;
    public TextView fiveKey;
    public TextView sixKey;
    public ImageView deleteKey;
    public TextView sevenKey;
    public TextView eightKey;
    public TextView nineKey;
    public TextView zeroKey;
    public TextView concatKey;
    public TextView pointKey;
    public TextView confirmKey;

    /**
     * The only input state. It starts empty, grows one key label at a time, and is replaced by the
     * formatted result after "=".
     */
    public String expression = "";

    public CollectMoneyView(@NonNull Context context) {
        super(context);
        initViews();
    }

    public CollectMoneyView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public CollectMoneyView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    private void handleInput(String text) {
        if ("=".equals(text)) {
            try {
                // For "1+2*3" there is no bracket, the first '+' splits it into evaluate("1") +
                // evaluate("2*3"), which is 1 + 6 = 7.0, and the result is then formatted.
                expression = String.valueOf(evaluate(expression));
                expression = TextFormterUtil.formatMoney(expression);
                callback.onExpressionChanged(expression);
            } catch (Exception e) {
                ToastUtils.showShortToast("输入错误");
            }
        } else {
            // String.matches must match the whole input, so only single-character labels +, -, *,
            // / or . are tested. The check compares them only with the last character, so "5+-"
            // cannot be typed, but "1.2.3" can and later fails to parse.
            if (!TextUtils.isEmpty(expression) && text.matches("^[+]|[-]|[*]|[/]|[.]$")
                    && expression.substring(expression.length() - 1, expression.length()).matches("^[+]|[-]|[*]|[/]|[.]$")) {
                return; // 上一个字符已是运算符或小数点时不再追加
            }
            // The key label itself is appended, so the layout's key texts decide what the
            // expression contains.
            expression = expression.concat(text);
            callback.onExpressionChanged(expression);
        }
    }

    private void initViews() {
        // The layout is inflated without a root and then added, so findViewById on this view finds
        // the keys inside it.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.view_collect_money_keyboard, null);
        addView(view);

        oneKey = (TextView) findViewById(R.id.tv_one);
        twoKey = (TextView) findViewById(R.id.tv_two);
        threeKey = (TextView) findViewById(R.id.tv_three);
        equalKey = (TextView) findViewById(R.id.tv_equal);
        fourKey = (TextView) findViewById(R.id.tv_four);
        fiveKey = (TextView) findViewById(R.id.tv_five);
        sixKey = (TextView) findViewById(R.id.tv_six);
        deleteKey = (ImageView) findViewById(R.id.iv_del);
        sevenKey = (TextView) findViewById(R.id.tv_seven);
        eightKey = (TextView) findViewById(R.id.tv_eight);
        nineKey = (TextView) findViewById(R.id.tv_nine);
        zeroKey = (TextView) findViewById(R.id.tv_zero);
        concatKey = (TextView) findViewById(R.id.tv_concat);
        pointKey = (TextView) findViewById(R.id.tv_point);
        confirmKey = (TextView) findViewById(R.id.tv_confirm);

        oneKey.setOnClickListener(this);
        twoKey.setOnClickListener(this);
        threeKey.setOnClickListener(this);
        equalKey.setOnClickListener(this);
        fourKey.setOnClickListener(this);
        fiveKey.setOnClickListener(this);
        sixKey.setOnClickListener(this);
        deleteKey.setOnClickListener(this);
        sevenKey.setOnClickListener(this);
        eightKey.setOnClickListener(this);
        nineKey.setOnClickListener(this);
        zeroKey.setOnClickListener(this);
        concatKey.setOnClickListener(this);
        pointKey.setOnClickListener(this);
        confirmKey.setOnClickListener(this);
    }

    public void calculate() {
        handleInput("=");
    }

    @Override
    public void onClick(View v) {
        if (callback == null) {
            return;
        }
        switch (v.getId()) {
            case R.id.tv_one:
            case R.id.tv_two:
            case R.id.tv_three:
            // Each of these keys, including the equal key, is routed by its label text;
            // handleInput evaluates only when the label is exactly "=".
            case R.id.tv_equal:
            case R.id.tv_four:
            case R.id.tv_five:
            case R.id.tv_six:
            case R.id.tv_seven:
            case R.id.tv_eight:
            case R.id.tv_nine:
            case R.id.tv_zero:
            case R.id.tv_concat:
            case R.id.tv_point: {
                handleInput(((TextView) v).getText().toString().trim());
            }
            break;
            case R.id.iv_del: { // 删除
                // Deleting removes one character, and an empty expression stays empty. After "="
                // it shortens the formatted result one character at a time.
                expression = TextUtils.isEmpty(expression) ? "" : expression.substring(0, expression.length() - 1);
                callback.onExpressionChanged(expression);
            }
            break;
            case R.id.tv_confirm: { // 确认
                // Confirm only notifies and does not evaluate; calculate() is what runs the
                // evaluation.
                callback.onConfirm();
            }
            break;
        }
    }

    /**
     * Unlike handleInput, this checks for a null callback, so it can be called before one is set.
     */
    public void clear() {
        expression = "";
        if (callback != null) {
            callback.onExpressionChanged(expression);
        }
    }

    /**
     * 收起键盘
     */
    public void hideKeyboard() {
        // Hiding keeps the current expression, and GONE also frees the keypad's layout space.
        setVisibility(View.GONE);
    }

    /**
     * 显示键盘
     */
    public void showKeyboard() {
        setVisibility(View.VISIBLE);
    }

    public void setOnItemClickCallback(KeyboardCallback callback) {
        this.callback = callback;
    }

    /**
     * Recursive evaluator on double. An empty or blank string counts as 0, so a leading minus
     * works: "-3" is 0 - 3.
     */
    private double evaluate(String str) throws Exception {
        // A blank piece returns 0. This is what makes a leading minus work and also makes a
        // trailing operator harmless, so "5+" evaluates as 5 + 0.
        if (str == null || "".equals(str.trim())) {
            return 0;
        }
        // Precedence comes from which operator the string is split at. Brackets come first, then
        // the first '+', then the last '-', then the first '*', then the last '/'. Splitting at
        // the lowest-precedence operator lets * and / bind tighter, so "2*3-1" becomes
        // evaluate("2*3") - 1 = 5.
        int indexAdd = str.indexOf("+");// 加法运算符所在的索引位置，如果-1表示没有这个运算符
        int indexSub = str.lastIndexOf("-");// 减法
        int indexMult = str.indexOf("*");// 乘法
        int indexDiv = str.lastIndexOf("/");// 除法
        int indexBrackets = str.indexOf("(");// 左括号
        // No operator left, so the string must parse as a double. Otherwise NumberFormatException
        // propagates to handleInput.
        if (indexAdd == -1 && indexSub == -1 && indexMult == -1 && indexDiv == -1) {
            if (str.trim() == null || "".equals(str.trim())) {
                throw new Exception("operate error");
            }
            return Double.parseDouble(str.trim());// 去掉空格后转换成数值
        } else {
            // This branch is reached only when some operator is present as well. "(5)" alone has
            // none and goes to parseDouble, which throws.
            if (indexBrackets != -1) {
                int lastIndexBrackets = str.indexOf(")");// 第一个右括号
                if (lastIndexBrackets == -1) {
                    throw new Exception("括号不匹配");
                } else {
                    // 如果最外层有括号,则把先把括号里面的算完.先取出括号
                    String frontStr = str.substring(indexBrackets + 1, lastIndexBrackets).trim();
                    // The text between the first '(' and the first ')' is evaluated alone. For
                    // "(1+2)*3" the inner part gives 3.0.
                    double frontNum = evaluate(frontStr);
                    // 再用括号算完的结果替换掉刚才表达式
                    String changeStr = str.replace(str.substring(indexBrackets, lastIndexBrackets + 1), String.valueOf(frontNum));
                    // The bracket text is replaced by its value, so "(1+2)*3" becomes "3.0*3",
                    // which recurses to 9.0.
                    return evaluate(changeStr);
                }
            } else if (indexAdd != -1) {
                // The first '+' splits the string, and both sides recurse and may still hold -, *
                // or /.
                double indexAddBefore = evaluate(str.substring(0, indexAdd));// 加号前面的数
                double indexAddAfter = evaluate(str.substring(indexAdd + 1, str.length()));// 加号后面的数
                return indexAddBefore + indexAddAfter;
            } else if (indexSub != -1) {
                // The last '-' keeps subtraction left-to-right: "8-3-2" becomes evaluate("8-3") -
                // 2 = 3.
                double indexSubBefore = evaluate(str.substring(0, indexSub));
                double indexSubAfter = evaluate(str.substring(indexSub + 1, str.length()));
                return indexSubBefore - indexSubAfter;
            } else if (indexMult != -1) {
                // The first '*' splits the string, so "2*3*4" is 2 * evaluate("3*4") = 24, and
                // order does not change the product.
                double indexMultBefore = evaluate(str.substring(0, indexMult));
                double indexMultAfter = evaluate(str.substring(indexMult + 1, str.length()));
                return indexMultBefore * indexMultAfter;
            } else if (indexDiv != -1) {
                // The last '/' keeps division left-to-right: "8/4/2" becomes evaluate("8/4") / 2 =
                // 1.
                double indexDivBefore = evaluate(str.substring(0, indexDiv));
                double indexDivAfter = 0;
                String temp = str.substring(indexDiv + 1, str.length());
                try {
                    indexDivAfter = evaluate(temp);
                } catch (Exception e) {
                    throw e;
                }
                // Double division by zero returns Infinity or NaN instead of throwing, so the catch
                // in handleInput does not fire for "5/0".
                return indexDivBefore / indexDivAfter;
            }
        }
        return Integer.parseInt(str.trim());

    }

    /**
     * onExpressionChanged gets the whole current expression each time, not just the key that
     * changed it.
     */
    public interface KeyboardCallback {
        void onExpressionChanged(String expression);

        void onConfirm();
    }
}
