/*
 * Dialog button handler on the real-name auth screen that dismisses the dialog and opens the OCR
 * camera for a result, in a mode chosen by the activity's uploadImageType.
 */
package app.auth.listener;

import android.content.DialogInterface;

import app.dialog.UploadCertificatesDialog;

import com.jallalix.me.module.auth.RealNameAuthActivity;
import com.jallalix.me.module.common.activity.OCRCameraActivity;

public class IdCardPhotoPickListener implements UploadCertificatesDialog.UploadCertificatesDialogBuilder.ButtonListener {
    public final RealNameAuthActivity activity;

    public IdCardPhotoPickListener(RealNameAuthActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog) {
        dialog.dismiss();
        // Any other value only closes the dialog.
        switch (activity.uploadImageType) {
            case 1:
                OCRCameraActivity.startForResult(activity, OCRCameraActivity.ID_CARD_POSITIVE);
                break;
            case 2:
                OCRCameraActivity.startForResult(activity, OCRCameraActivity.ID_CARD_BACKGROUND);
                break;
            case 3:
                OCRCameraActivity.startForResult(activity, OCRCameraActivity.HAND_IDENTITY);
                break;
        }
    }
}
