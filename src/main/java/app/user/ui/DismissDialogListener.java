package app.user.ui;

import android.content.DialogInterface;

import com.jallalix.me.module.user.SettingActivity;

/**
 * Dialog button that only closes its dialog and leaves the settings screen unchanged.
 */
public class DismissDialogListener implements DialogInterface.OnClickListener {

    public final SettingActivity activity;

    public DismissDialogListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
