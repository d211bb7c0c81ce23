/*
 * Closes a dialog on click; PromptDialog attaches it to any shown button whose click listener was
 * left null, so such buttons only dismiss.
 */
package app.dialog;

import android.app.Dialog;
import android.view.View;

public class DialogDismissListener implements View.OnClickListener {

    public final PromptDialog.PromptDialogBuilder builder;

    public final Dialog dialog;

    public DialogDismissListener(PromptDialog.PromptDialogBuilder builder, Dialog dialog) {
        this.builder = builder;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
