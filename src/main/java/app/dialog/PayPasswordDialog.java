/*
 * Bottom-anchored, full-screen dialog for entering a payment password on a custom number keyboard.
 * initViews inflates the layout, sizes the window and wires the close and forget-password buttons
 * to onClick and the keyboard to PayPasswordKeyListener. That listener fills the PwdInputView;
 * once the input reaches the keyboard's password length, it dismisses the dialog and passes the
 * password to PasswordInputListener. The static getters exist for that listener.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.jallalix.me.R;
import com.jallalix.me.module.security.ForgetPassActivity;
import com.jallalix.me.widget.NumberKeyBoardView;
import com.jallalix.me.widget.PwdInputView;

public class PayPasswordDialog extends Dialog implements View.OnClickListener {

    public String title; //dialog标题

    public PasswordInputListener listener; //密码输入监听

    public TextView titleView; //dialog标题控件

    public TextView closeButton; //关闭弹窗按钮

    public NumberKeyBoardView keyboard; //自定义键盘

    public PwdInputView pwdInput; //密码输入控件

    public TextView forgetPassButton; //忘记密码

    public PayPasswordDialog(@android.support.annotation.NonNull Context context, String title, PasswordInputListener listener) {
        super(context, R.style.dialog_style);
        this.title = title;
        this.listener = listener;
        initViews();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.input_pay_pass_tv_close: //关闭弹窗
                dismiss();
                break;

            case R.id.input_pay_pass_tv_forget_pass: //忘记密码
                // Opens the password reset screen and closes this dialog without calling the
                // listener.
                ForgetPassActivity.start(getContext());
                dismiss();
                break;
        }
    }

    private void initViews() {
        //初始化数据
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_input_pay_pass, null);
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.dialog_screen_enter_exit_animation);
        // Zeroes only the left and right decor padding so the content spans the full width; the
        // top and bottom padding are kept.
        window.getDecorView().setPadding(0, window.getDecorView().getPaddingTop(), 0, window.getDecorView().getPaddingBottom());
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);
        setContentView(view);
        forgetPassButton = (TextView) view.findViewById(R.id.input_pay_pass_tv_forget_pass);
        keyboard = (NumberKeyBoardView) view.findViewById(R.id.input_pay_pass_nkbv);
        pwdInput = (PwdInputView) view.findViewById(R.id.input_pay_pass_piv);
        // Looked up on the dialog after setContentView rather than on the inflated view; both
        // searches cover the same content.
        titleView = (TextView) findViewById(R.id.input_pay_pass_tv_title);
        closeButton = (TextView) findViewById(R.id.input_pay_pass_tv_close);
        //初始化ui
        titleView.setText(title);
        // The keyboard's completion length comes from the input view's maximum length, so the two
        // stay in step.
        keyboard.setPasswordLength(pwdInput.getMaxLength());
        //设置监听
        forgetPassButton.setOnClickListener(this);
        closeButton.setOnClickListener(this);
        keyboard.setOnItemClickCallback(new PayPasswordKeyListener(this));
    }

    /**
     * Receives the trimmed password after the dialog has already been dismissed.
     */
    public interface PasswordInputListener {
        /**
         * 输入完成
         *
         * @param pwd 输入的密码
         */
        void onPasswordComplete(String pwd);
    }

    /**
     * Static getters used by PayPasswordKeyListener.
     */
    public static PwdInputView getPwdInput(PayPasswordDialog dialog) {
        return dialog.pwdInput;
    }

    public static NumberKeyBoardView getKeyboard(PayPasswordDialog dialog) {
        return dialog.keyboard;
    }

    public static PasswordInputListener getListener(PayPasswordDialog dialog) {
        return dialog.listener;
    }
}
