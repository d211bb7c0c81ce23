/*
 * Dialog button listener for a fragment gallery. It closes the dialog first and then cancels the
 * held permission request, whose cancel decides the outcome.
 */
package app.ui.gallery;

import android.content.DialogInterface;

import com.jallalix.me.base.BaseFragmentGallery;

import permissions.dispatcher.PermissionRequest;

public class GalleryDialogCancelListener implements DialogInterface.OnClickListener {

    public final BaseFragmentGallery gallery;
    public final PermissionRequest callback;

    public GalleryDialogCancelListener(BaseFragmentGallery gallery, PermissionRequest callback) {
        this.gallery = gallery;
        this.callback = callback;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        // Because dismiss comes first, the dialog stays closed even if cancel throws.
        callback.cancel();
    }
}
