package app.ui.gallery;

import android.content.DialogInterface;

import com.jallalix.me.base.BaseGalleryActivity;

import k.a.g_2;

public class GalleryActivityCancelListener implements DialogInterface.OnClickListener {

    public final BaseGalleryActivity activity;
    public final g_2 callback;

    public GalleryActivityCancelListener(BaseGalleryActivity activity, g_2 callback) {
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The dialog is dismissed before callback.cancel() runs, so it stays closed even if that
        // call throws.
        dialog.dismiss();
        callback.cancel();
    }
}
