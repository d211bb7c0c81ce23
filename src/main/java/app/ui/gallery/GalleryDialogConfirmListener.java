package app.ui.gallery;

import android.content.DialogInterface;

import com.jallalix.me.base.BaseFragmentGallery;

import k.a.g_2;

public class GalleryDialogConfirmListener implements DialogInterface.OnClickListener {

    public final BaseFragmentGallery gallery;
    public final g_2 callback;

    public GalleryDialogConfirmListener(BaseFragmentGallery gallery, g_2 callback) {
        this.gallery = gallery;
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
