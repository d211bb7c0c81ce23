package app.user.ui;

import android.content.DialogInterface;
import android.content.Intent;

import com.jallalix.anew.activity.DistroyAccount;
import com.jallalix.me.module.user.SettingActivity;

/**
 * Dialog button on the settings screen that closes the dialog and opens the DistroyAccount screen.
 */
public class DestroyAccountDialogListener implements DialogInterface.OnClickListener {
    public final SettingActivity activity;

    public DestroyAccountDialogListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        // The new screen is started from the settings activity, which stays on the back stack.
        Intent intent = new Intent(activity, DistroyAccount.class);
        activity.startActivity(intent);
    }
}
