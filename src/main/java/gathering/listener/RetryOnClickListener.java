/*
 * Handles a dialog button by closing the dialog and proceeding with the pending permission
 * request; for the screenshot callback, proceed asks the system for storage permission again.
 */
package gathering.listener;

import android.content.DialogInterface;

import com.jallalix.me.module.gathering.fragment.CollectMoneyCodeFragment;

import permissions.dispatcher.PermissionRequest;

public class RetryOnClickListener implements DialogInterface.OnClickListener {
    public final CollectMoneyCodeFragment fragment;
    public final PermissionRequest helper;

    public RetryOnClickListener(CollectMoneyCodeFragment fragment, PermissionRequest helper) {
        this.fragment = fragment;
        this.helper = helper;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        // The screenshot callback's proceed does nothing if its fragment has already been
        // collected.
        helper.proceed();
    }
}
