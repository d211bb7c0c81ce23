package app.common.ui;

import android.content.DialogInterface;

import com.jallalix.me.module.common.activity.TableCodeActivity;

import permissions.dispatcher.PermissionRequest;

/**
 * Dialog button handler for TableCodeActivity that dismisses the dialog and then calls proceed on
 * the permission request given at construction, which must be non-null.
 */
public class TableCodeRetryListener implements DialogInterface.OnClickListener {
    public final TableCodeActivity activity;
    public final PermissionRequest retryCallback;

    public TableCodeRetryListener(TableCodeActivity activity, PermissionRequest retryCallback) {
        this.activity = activity;
        this.retryCallback = retryCallback;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        retryCallback.proceed();
    }
}
