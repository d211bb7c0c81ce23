/*
 * Pay dialog callback for SkipWebView that clears its isShow flag when the dialog is dismissed. A
 * pay result triggers nothing here.
 */
package app.repair.mend.listener;

import app.listener.PayWayDialog;

import com.jallalix.me.module.repair.mend.SkipWebView;

public class KeyboardListener implements PayWayDialog.PayCallback{
    private final SkipWebView view;

    public KeyboardListener(SkipWebView view) {
        this.view = view;
    }

    @Override
    public void onDismiss() {
        view.isShow = false;
    }

    @Override
    public void onPayResult(boolean success) {

    }
}
