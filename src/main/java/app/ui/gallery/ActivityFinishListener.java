/*
 * Click listener that finishes the BaseGalleryActivity it holds. It ignores the clicked view, so
 * several views can share one instance.
 */
package app.ui.gallery;

import android.view.View;

import com.jallalix.me.base.BaseGalleryActivity;

public class ActivityFinishListener implements View.OnClickListener {
    public final BaseGalleryActivity activity;

    public ActivityFinishListener(BaseGalleryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
