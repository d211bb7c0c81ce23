/*
 * Forwards a prompt-dialog button click to its DialogInterface listener, always passing
 * BUTTON_POSITIVE as the button.
 */
package app.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;

public class ButtonClickListener implements View.OnClickListener {

    public final PromptDialog.PromptDialogBuilder builder;

    public final DialogInterface.OnClickListener listener;

    public final Dialog dialog;

    public ButtonClickListener(PromptDialog.PromptDialogBuilder builder, DialogInterface.OnClickListener listener, Dialog dialog) {
        this.builder = builder;
        this.listener = listener;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // The dialog is not dismissed here, so a listener that wants the dialog closed must call
        // dismiss itself.
        listener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
    }
}
