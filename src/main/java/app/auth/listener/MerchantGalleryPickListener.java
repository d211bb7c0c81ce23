/*
 * Gallery button handler in the upload dialog on the merchant auth screen. It dismisses the dialog
 * and calls the activity's startOpenGalleryWithCheck with true and false, the same flags the
 * camera path passes to startTakePhotoWithCheck.
 */
package app.auth.listener;

import android.content.DialogInterface;

import app.dialog.UploadCertificatesDialog;

import com.jallalix.me.module.auth.MerchantAuthActivity;

public class MerchantGalleryPickListener implements UploadCertificatesDialog.UploadCertificatesDialogBuilder.ButtonListener {
    public final MerchantAuthActivity activity;

    public MerchantGalleryPickListener(MerchantAuthActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog) {
        dialog.dismiss();
        activity.startOpenGalleryWithCheck(true, false);
    }
}
