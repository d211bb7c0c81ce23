/*
 * Click handler for the photo-source dialog: it closes the dialog it was given, then has the
 * appointment screen open the gallery through that screen's check-first method.
 */
package app.repair.mend.listener;

import android.app.Dialog;
import android.view.View;

import com.jallalix.me.module.repair.mend.AppointMentActivity;

/**
 * 打开相册点击监听器
 */
public class AppointGalleryClickListener implements View.OnClickListener {

    public final AppointMentActivity activity;
    public final Dialog dialog;

    public AppointGalleryClickListener(AppointMentActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View p1) {
        // Dismissing comes first, so the dialog is already closed when the gallery request starts.
        dialog.dismiss();
        activity.startOpenGalleryWithCheck(true, false);
    }
}
