package app.common.ui;

import android.content.DialogInterface;

import com.jallalix.me.module.common.activity.OCRCameraActivity;

/**
 * Acts the same as OcrExitDialogListener: any button click dismisses the dialog and finishes
 * OCRCameraActivity.
 */
public class OcrFinishDialogListener implements DialogInterface.OnClickListener {
    public final OCRCameraActivity activity;

    public OcrFinishDialogListener(OCRCameraActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        activity.finish();
    }
}
