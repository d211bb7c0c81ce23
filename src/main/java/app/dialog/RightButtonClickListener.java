/*
 * Handles the right button of an upload-certificates dialog: with no right ButtonListener on the
 * builder it dismisses the dialog, otherwise it hands the dialog to that listener.
 */
package app.dialog;

import android.view.View;

public class RightButtonClickListener implements View.OnClickListener {

    public final UploadCertificatesDialog.UploadCertificatesDialogBuilder builder;

    public final UploadCertificatesDialog dialog;

    public RightButtonClickListener(UploadCertificatesDialog.UploadCertificatesDialogBuilder builder, UploadCertificatesDialog dialog) {
        this.builder = builder;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // The listener is read from the builder on each click, so one set after create() still
        // takes effect.
        if(UploadCertificatesDialog.UploadCertificatesDialogBuilder.getRightListener(builder) == null){
            dialog.dismiss();
        }else{
            UploadCertificatesDialog.UploadCertificatesDialogBuilder.getRightListener(builder).onClick(dialog);
        }
    }
}
