/*
 * Click handler that only dismisses the dialog it was built with. Whatever view it is attached to
 * closes that dialog without calling into the fragment.
 */
package app.repair.listener2;

import android.app.Dialog;
import android.view.View;

import com.jallalix.me.module.repair.fragment.FootOrderFragment;

public class DialogDismissClickListener implements View.OnClickListener{
    private final Dialog dialog;
    private final FootOrderFragment fragment;

    public DialogDismissClickListener(FootOrderFragment fragment, Dialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        this.dialog.dismiss();
    }
}
