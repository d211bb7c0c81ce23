/*
 * Camera button handler in the upload dialog on the merchant auth screen. After dismissing the
 * dialog, it branches on the activity's uploadImageType.
 */
package app.auth.listener;

import android.content.DialogInterface;

import app.dialog.UploadCertificatesDialog;

import com.jallalix.me.module.auth.MerchantAuthActivity;
import com.jallalix.me.module.common.activity.OCRCameraActivity;

/**
 * Upload type 1 uses the OCR camera for the licence. Other types use a plain photo.
 */
public class MerchantCameraPickListener implements UploadCertificatesDialog.UploadCertificatesDialogBuilder.ButtonListener {
    public final MerchantAuthActivity activity;

    public MerchantCameraPickListener(MerchantAuthActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog) {
        dialog.dismiss();
        // Type 1 opens the OCR camera for a result in LINSENCE mode. Any other value calls
        // startTakePhotoWithCheck with true and false.
        if(activity.uploadImageType==1) {
            OCRCameraActivity.startForResult(activity, OCRCameraActivity.LINSENCE);
        }else{
            activity.startTakePhotoWithCheck(true, false);
        }
    }
}
