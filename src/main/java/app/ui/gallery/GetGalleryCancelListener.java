/*
 * Dialog button listener that dismisses the dialog and then cancels the held permission request.
 * The request's own cancel chooses what happens next.
 */
package app.ui.gallery;

import android.content.DialogInterface;

import com.jallalix.me.base.GetGalleryActivity;

import permissions.dispatcher.PermissionRequest;

public class GetGalleryCancelListener implements DialogInterface.OnClickListener {

    public final GetGalleryActivity activity;
    public final PermissionRequest callback;

    public GetGalleryCancelListener(GetGalleryActivity activity, PermissionRequest callback) {
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        // Ordered after dismiss, so the dialog is closed even when cancel throws.
        callback.cancel();
    }
}
