/*
 * Click handler for the forgot-pay-password link: it opens FindPayPassActivity with the popup's
 * context, then cancels the password dialog.
 */
package app.listener;

import android.view.View;

import com.jallalix.me.module.security.FindPayPassActivity;

import app.ui.dialog.CenteredDialog;

/**
 * 功能描述: 找回支付密码 监听
 */
public class FindPayPassClickListener implements View.OnClickListener {

    private final PayPasswordPopup popup;
    private final CenteredDialog dialog;

    public FindPayPassClickListener(PayPasswordPopup popup, CenteredDialog dialog) {
        this.popup = popup;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        FindPayPassActivity.start(popup.context);
        dialog.cancel();
    }
}
