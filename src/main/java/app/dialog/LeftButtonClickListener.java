/*
 * Handles the left button of an upload-certificates dialog: with no left ButtonListener on the
 * builder it dismisses the dialog, otherwise it hands the dialog to that listener.
 */
package app.dialog;

import android.view.View;

public class LeftButtonClickListener implements View.OnClickListener {

    public final UploadCertificatesDialog.UploadCertificatesDialogBuilder builder;

    public final UploadCertificatesDialog dialog;

    public LeftButtonClickListener(UploadCertificatesDialog.UploadCertificatesDialogBuilder builder, UploadCertificatesDialog dialog) {
        this.builder = builder;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // The listener is read from the builder at click time, so one set on the builder after
        // create() is still used.
        if(UploadCertificatesDialog.UploadCertificatesDialogBuilder.getLeftListener(builder) == null){
            dialog.dismiss();
        }else{
            UploadCertificatesDialog.UploadCertificatesDialogBuilder.getLeftListener(builder).onClick(dialog);
        }
    }
}
