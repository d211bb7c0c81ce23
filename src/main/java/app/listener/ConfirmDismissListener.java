/*
 * Closes the prompt dialog shown by SubmitResponseHandler when its button is pressed. The stored
 * owner is not used in onClick.
 */
package app.listener;

import android.content.DialogInterface;

public class ConfirmDismissListener implements DialogInterface.OnClickListener {

    public final SubmitResponseHandler owner;

    public ConfirmDismissListener(SubmitResponseHandler owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
