package app.auth.listener;

import android.content.DialogInterface;

import app.dialog.UploadCertificatesDialog;

import com.jallalix.me.module.auth.RealNameAuthActivity;
import com.jallalix.me.module.common.activity.OCRCameraActivity;

/**
 * Opens the OCR camera for whichever ID photo slot is being uploaded.
 */
public class IdCardPhotoPickListener implements UploadCertificatesDialog.UploadCertificatesDialogBuilder.ButtonListener {
    public final RealNameAuthActivity activity;

    public IdCardPhotoPickListener(RealNameAuthActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog) {
        dialog.dismiss();
        // Slot 3 uses request code 4, not 3. Any other value only closes the dialog.
        switch (activity.uploadImageType) {
            case 1:
                OCRCameraActivity.startForResult(activity, 1);
                break;
            case 2:
                OCRCameraActivity.startForResult(activity, 2);
                break;
            case 3:
                OCRCameraActivity.startForResult(activity,4);
                break;
        }
    }
}
