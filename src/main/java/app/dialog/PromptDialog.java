/*
 * Builds a centred prompt with an optional title, message, custom view and up to three buttons.
 * PromptDialogBuilder gathers settings through chained setters; create() then inflates the layout,
 * makes visible only the parts that were given, chooses button backgrounds and divider lines from
 * which buttons exist, and sets the width, 250dp unless set. A button with a listener calls it as
 * BUTTON_POSITIVE, and one without a listener just dismisses the dialog. The builder's view fields
 * are filled by create(), so they refer to the most recently built dialog.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.jallalix.me.R;
import com.jallalix.me.util.DensityUtil;

/**
 * 提示框
 */
public class PromptDialog extends Dialog {

    /**
     * create() uses this constructor with the rounded-corner prompt theme.
     */
    public PromptDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public PromptDialog(Context context) {
        super(context);
    }

    /**
     * A builder can build more than once, but each create() overwrites the view fields and stores
     * the default width back into width, so later builds keep that width.
     */
    public static class PromptDialogBuilder {

        /**
         * Used to read string resources and to inflate the layout.
         */
        public Context context;

        public String message;

        /**
         * Left null, the matching button dismisses the dialog when clicked.
         */
        public DialogInterface.OnClickListener leftListener;

        public DialogInterface.OnClickListener centerListener;

        public DialogInterface.OnClickListener rightListener;

        /** 默认为false，(点击外部、点击手机上的 返回键、以及点击搜索键)都不会取消对话框 */
        public boolean cancelable = false;

        /**
         * A button is shown only when its text is neither null nor empty; a listener alone does
         * not make it appear.
         */
        public String leftText;

        public String centerText;

        public String rightText;

        public String title;

        /**
         * Added to the content container by create(); it must have no parent yet, since addView
         * throws IllegalStateException otherwise, which also happens if create() runs twice with
         * the same view.
         */
        public View customView;

        /**
         * Width in pixels; null makes create() use 250dp and write that value back here.
         */
        public Integer width;

        /** 消息内容的对齐方式，-1 表示不设置 */
        public int gravity = -1;

        /** 对话框标题显示控件 */
        public TextView titleView;

        /** 对话框左侧按钮显示控件 */
        public TextView leftView;

        /** 对话框中间按钮显示控件 */
        public TextView centerView;

        /** 对话框右侧按钮显示控件 */
        public TextView rightView;

        /** 对话框消息内容显示控件 */
        public TextView messageView;

        /** 自定义布局容器 */
        public FrameLayout contentContainer;

        /**
         * Nothing is built until create() is called.
         */
        public PromptDialogBuilder(Context context) {
            this.context = context;
        }

        /**
         * 设置提示显示文字
         *
         * @param message 显示的文字
         * @return 对话框构建者
         */
        public PromptDialogBuilder setMessage(String message) {
            this.message = message;
            return this;
        }

        /**
         * 设置对话框宽度
         *
         * @param width 对话框宽度（px）
         * @return 对话框构建者
         */
        public PromptDialogBuilder setWidth(int width) {
            this.width = width;
            return this;
        }

        /**
         * 设置提示显示文字
         *
         * @param messageRes 显示的文字资源id
         * @return 对话框构建者
         */

        public PromptDialogBuilder setMessageRes(int messageRes) {
            // getText returns a CharSequence; the cast needs a plain string resource, because
            // styled text comes back as a spanned type and throws ClassCastException here, and the
            // same applies to the other resource setters.
            this.message = (String) context.getText(messageRes);
            return this;
        }

        /**
         * 设置提示的标题
         *
         * @param titleRes 标题的文字资源id
         * @return 对话框构建者
         */

        public PromptDialogBuilder setTitleRes(int titleRes) {
            this.title = (String) context.getText(titleRes);
            return this;
        }

        /**
         * 设置点击对话框外侧是否可以消失
         *
         * @param cancelable true 能消失，false 不能消失
         * @return 对话框构建者
         */
        public PromptDialogBuilder setCancelable(boolean cancelable) {
            // Passed to Dialog.setCancelable in create(), which covers back-key and outside-touch
            // cancelling.
            this.cancelable = cancelable;
            return this;
        }

        /**
         * 设置提示的标题
         *
         * @param title 标题的文字
         * @return 对话框构建者
         */
        public PromptDialogBuilder setTitle(String title) {
            this.title = title;
            return this;
        }

        /**
         * 显示右侧按钮，未设置单击行为时点击按钮对话框消失
         *
         * @param rightText 按钮显示文字
         * @param onClickListener 单击行为
         * @return 对话框构建者
         */
        public PromptDialogBuilder setRightButton(String rightText, DialogInterface.OnClickListener onClickListener) {
            this.rightText = rightText;
            this.rightListener = onClickListener;
            return this;
        }

        /**
         * 设置自定义布局
         *
         * @param customView 自定义布局
         * @return 对话框构建者
         */
        public PromptDialogBuilder setCustomView(View customView) {
            this.customView = customView;
            return this;
        }

        /**
         * 显示左侧按钮，未设置单击行为时点击按钮对话框消失
         *
         * @param leftText 按钮显示文字
         * @param onClickListener 单击行为
         * @return 对话框构建者
         */
        public PromptDialogBuilder setLeftButton(String leftText, DialogInterface.OnClickListener onClickListener) {
            this.leftText = leftText;
            this.leftListener = onClickListener;
            return this;
        }

        /**
         * 显示中间按钮，未设置单击行为时点击按钮对话框消失
         *
         * @param centerText 按钮显示文字
         * @param onClickListener 单击行为
         * @return 对话框构建者
         */
        public PromptDialogBuilder setCenterButton(String centerText, DialogInterface.OnClickListener onClickListener) {
            this.centerText = centerText;
            this.centerListener = onClickListener;
            return this;
        }

        /**
         * 显示右侧按钮，未设置单击行为时点击按钮对话框消失
         *
         * @param rightTextRes 按钮显示文字资源
         * @param onClickListener 单击行为
         * @return 对话框构建者
         */
        public PromptDialogBuilder setRightButtonRes(int rightTextRes, DialogInterface.OnClickListener onClickListener) {
            this.rightText = (String) context.getText(rightTextRes);
            this.rightListener = onClickListener;
            return this;
        }

        /**
         * 显示左侧按钮，未设置单击行为时点击按钮对话框消失
         *
         * @param leftTextRes 按钮显示文字资源
         * @param onClickListener 单击行为
         * @return 对话框构建者
         */
        public PromptDialogBuilder setLeftButtonRes(int leftTextRes, DialogInterface.OnClickListener onClickListener) {
            this.leftText = (String) context.getText(leftTextRes);
            this.leftListener = onClickListener;
            return this;
        }

        /**
         * 显示中间按钮，未设置单击行为时点击按钮对话框消失
         *
         * @param centerTextRes 按钮显示文字资源
         * @param onClickListener 单击行为
         * @return 对话框构建者
         */
        public PromptDialogBuilder setCenterButtonRes(int centerTextRes, DialogInterface.OnClickListener onClickListener) {
            this.centerText = (String) context.getText(centerTextRes);
            this.centerListener = onClickListener;
            return this;
        }


        public PromptDialogBuilder setGravity(int gravity) {
            // A Gravity constant for the message text, such as Gravity.CENTER; -1 leaves the
            // layout's own gravity.
            this.gravity = gravity;
            return this;
        }

        public PromptDialog create() {
            // Each call makes a new dialog; settings changed after this call do not reach it.
            final PromptDialog dialog = new PromptDialog(context, R.style.prompt_dialog_round_corner);

            // Inflated without a parent, so the root's layout params are replaced by the ones
            // passed to setContentView below.
            View inflate = LayoutInflater.from(context).inflate(R.layout.dialog_prompt, null);
            titleView = (TextView) inflate.findViewById(R.id.dialog_title);
            contentContainer = (FrameLayout) inflate.findViewById(R.id.dialog_common_tip_fl_content_view);
            leftView = (TextView) inflate.findViewById(R.id.dialog_left_tv);
            centerView = (TextView) inflate.findViewById(R.id.dialog_center_tv);
            rightView = (TextView) inflate.findViewById(R.id.dialog_right_tv);
            messageView = (TextView) inflate.findViewById(R.id.dialog_content_tv);
            View lineOne = inflate.findViewById(R.id.line_one);
            View lineTwo = inflate.findViewById(R.id.line_two);

            // Views are only ever made visible here, never hidden, so parts left empty keep the
            // visibility the layout gives them.
            if (!TextUtils.isEmpty(title)) {
                titleView.setVisibility(View.VISIBLE);
                titleView.setText(title);
            }

            if (!TextUtils.isEmpty(message)) {
                messageView.setVisibility(View.VISIBLE);
                messageView.setText(message);
            }

            // Applied even when no message is shown.
            if (gravity != -1) {
                messageView.setGravity(gravity);
            }

            // A lone button gets the single-button background and no divider; lineOne appears when
            // the left button has a neighbour, lineTwo when the centre one does, and the right
            // button adds none, so left plus right shows only lineOne, centre plus right only
            // lineTwo, and all three show both.
            if (!TextUtils.isEmpty(leftText)) {
                leftView.setVisibility(View.VISIBLE);
                leftView.setText(leftText);
                if (TextUtils.isEmpty(centerText) && TextUtils.isEmpty(rightText)) {
                    leftView.setBackgroundResource(R.drawable.prompt_dialog_single_btn_selector);
                } else {
                    lineOne.setVisibility(View.VISIBLE);
                }
                bindClick(dialog, leftView, leftListener);
            }

            if (!TextUtils.isEmpty(centerText)) {
                centerView.setVisibility(View.VISIBLE);
                centerView.setText(centerText);
                if (TextUtils.isEmpty(leftText) && TextUtils.isEmpty(rightText)) {
                    centerView.setBackgroundResource(R.drawable.prompt_dialog_single_btn_selector);
                } else {
                    lineTwo.setVisibility(View.VISIBLE);
                }
                bindClick(dialog, centerView, centerListener);
            }

            if (!TextUtils.isEmpty(rightText)) {
                rightView.setVisibility(View.VISIBLE);
                rightView.setText(rightText);
                if (TextUtils.isEmpty(leftText) && TextUtils.isEmpty(centerText)) {
                    rightView.setBackgroundResource(R.drawable.prompt_dialog_single_btn_selector);
                }
                bindClick(dialog, rightView, rightListener);
            }

            // The custom view is shown in addition to the message, not instead of it.
            if(null != customView){
                contentContainer.setVisibility(View.VISIBLE);
                contentContainer.addView(customView);
            }

            // Taken from the builder at build time only.
            dialog.setCancelable(cancelable);


            // 未指定宽度时默认为 250dp
            if (width == null) {
                // The pixel value is stored in the field, so the builder keeps it for later
                // create() calls.
                width = DensityUtil.dp2px(context, 250);
            }
            dialog.setContentView(inflate, new ViewGroup.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT));
            return dialog;
        }

        /**
         * With a listener, the button calls it and stays open until the listener dismisses;
         * without one, the click only dismisses the dialog.
         */
        private void bindClick(Dialog dialog, View view, DialogInterface.OnClickListener listener) {
            if(listener != null){
                view.setOnClickListener(new ButtonClickListener(this, listener, dialog));
            }else{
                view.setOnClickListener(new DialogDismissListener(this, dialog));
            }
        }
    }
}
