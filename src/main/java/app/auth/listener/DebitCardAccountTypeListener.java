/*
 * Menu handler on the debit card form that stores the chosen account type and shows the picked
 * label.
 */
package app.auth.listener;

import android.content.DialogInterface;

import app.dialog.MenuDialog;

import com.jallalix.me.module.auth.InputDebitCardActivity;

public class DebitCardAccountTypeListener implements MenuDialog.Builder.OnMenuItemClickListener {
    public final InputDebitCardActivity activity;

    public DebitCardAccountTypeListener(InputDebitCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onMenuItemClick(DialogInterface dialog, String selected, int index) {
        dialog.dismiss();
        // Menu index 0 maps to account type 2 and every other index maps to 1; for example, index
        // 1 gives 1.
        activity.accountType = index == 0 ? 2 : 1;
        activity.tv_account_type.setText(selected);
    }
}
