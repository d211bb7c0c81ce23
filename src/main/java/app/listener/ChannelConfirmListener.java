/*
 * Handles the confirm button of a dialog on the bank-channel screen. It closes the dialog, then
 * starts the authentication flow through AuthGuard for the channel activity at the stored index.
 */
package app.listener;

import android.content.DialogInterface;

import app.auth.dialog.AuthGuard;
import com.jallalix.anew.activity.MyChannel;

public class ChannelConfirmListener implements DialogInterface.OnClickListener {

    public final MyChannel channel;
    public final int index;

    public ChannelConfirmListener(MyChannel channel, int index) {
        this.channel = channel;
        this.index = index;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        AuthGuard.startAuthFlow(channel, index);
    }
}
