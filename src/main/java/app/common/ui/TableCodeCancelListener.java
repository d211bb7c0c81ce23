package app.common.ui;

import android.content.DialogInterface;

import com.jallalix.me.module.common.activity.TableCodeActivity;

import permissions.dispatcher.PermissionRequest;

/**
 * Dialog button handler for TableCodeActivity that dismisses the dialog and then calls cancel on
 * the permission request given at construction, which must be non-null.
 */
public class TableCodeCancelListener implements DialogInterface.OnClickListener {
    public final TableCodeActivity activity;
    public final PermissionRequest cancelCallback;

    public TableCodeCancelListener(TableCodeActivity activity, PermissionRequest cancelCallback) {
        this.activity = activity;
        this.cancelCallback = cancelCallback;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        cancelCallback.cancel();
    }
}
