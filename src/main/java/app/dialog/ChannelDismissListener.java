/*
 * Reopens the card dialog behind a ChannelDialog each time that dialog is dismissed, by passing
 * the stored dialog to ChannelDialog.reloadFrom.
 */
package app.dialog;

import android.content.DialogInterface;

/**
 * 支付渠道选择列表的消失监听器
 *
 */
public class ChannelDismissListener implements DialogInterface.OnDismissListener {

    public final ChannelDialog dialog;

    public ChannelDismissListener(ChannelDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        ChannelDialog.reloadFrom(this.dialog);
    }
}
