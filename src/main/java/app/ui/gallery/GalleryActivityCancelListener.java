/*
 * Dialog button listener that dismisses the dialog and then calls cancel on the held permission
 * request. The request's own cancel decides what follows.
 */
package app.ui.gallery;

import android.content.DialogInterface;

import com.jallalix.me.base.BaseGalleryActivity;

import permissions.dispatcher.PermissionRequest;

public class GalleryActivityCancelListener implements DialogInterface.OnClickListener {

    public final BaseGalleryActivity activity;
    public final PermissionRequest callback;

    public GalleryActivityCancelListener(BaseGalleryActivity activity, PermissionRequest callback) {
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        // Runs after dismiss, so the dialog is already closed even if cancel throws.
        callback.cancel();
    }
}
