/*
 * Click handler that closes the dialog and then starts camera capture through FootOrderFragment's
 * permission-checked entry, passing true and false. It is the camera counterpart of
 * GalleryClickListener.
 */
package app.repair.listener2;

import android.app.Dialog;
import android.view.View;

import com.jallalix.me.module.repair.fragment.FootOrderFragment;

public class TakePhotoClickListener implements View.OnClickListener{
    private final Dialog dialog;
    private final FootOrderFragment fragment;

    public TakePhotoClickListener(FootOrderFragment fragment, Dialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        this.dialog.dismiss();
        this.fragment.startTakePhotoWithCheck(true, false);
    }
}
