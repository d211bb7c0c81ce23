package app.ui.gallery;

import android.content.DialogInterface;

import com.jallalix.me.base.GetGalleryActivity;

import k.a.g_2;

public class GetGalleryConfirmListener implements DialogInterface.OnClickListener {

    public final GetGalleryActivity activity;
    public final g_2 callback;

    public GetGalleryConfirmListener(GetGalleryActivity activity, g_2 callback) {
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The dialog is dismissed before callback.a() runs, so it stays closed even if that call
        // throws.
        dialog.dismiss();
        callback.a();
    }
}
