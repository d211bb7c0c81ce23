/*
 * Click handler for the photo-source dialog: it closes the dialog it was given, then has the
 * appointment screen start the camera through that screen's check-first method.
 */
package app.repair.mend.listener;

import android.app.Dialog;
import android.view.View;

import com.jallalix.me.module.repair.mend.AppointMentActivity;

/**
 * 拍照点击监听器
 */
public class AppointTakePhotoClickListener implements View.OnClickListener {

    public final AppointMentActivity activity;
    public final Dialog dialog;

    public AppointTakePhotoClickListener(AppointMentActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View p1) {
        // Dismissing comes first, so the dialog is already closed when the camera request starts.
        dialog.dismiss();
        activity.startTakePhotoWithCheck(true, false);
    }
}
