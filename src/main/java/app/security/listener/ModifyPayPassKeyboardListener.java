/*
 * Feeds input from the on-screen number keyboard into the modify-pay-password field. Once the
 * field holds six characters, it submits them with the logged-in user's id for checking. Closing
 * the keyboard clears the field and finishes the activity.
 */
package app.security.listener;

import com.jallalix.me.application.App;
import com.jallalix.me.module.security.ModifyPayPassActivity;
import com.jallalix.me.widget.NumberKeyBoardView;

public class ModifyPayPassKeyboardListener implements NumberKeyBoardView.OnKeyBoardListener {
    public final ModifyPayPassActivity activity;

    public ModifyPayPassKeyboardListener(ModifyPayPassActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onInput(String string) {
        activity.modify_pay_pass_piv.setText(string);

        // The submit fires only at exactly six characters after trimming, and the length is
        // checked again on every input.
        if (activity.modify_pay_pass_piv.getText().toString().trim().length() == 6) {
            //获取输入的支付密码，调用校验接口
            activity.validatePayPasswordPresenter.submitPayPassword(App.getInstance().getLoginInfo().getId(), activity.modify_pay_pass_piv.getText().toString().trim());
        }
    }

    @Override
    public void onClose() {
        // The field is cleared before finish so no typed digits remain in the view.
        activity.modify_pay_pass_piv.setText("");
        activity.finish();
    }
}
