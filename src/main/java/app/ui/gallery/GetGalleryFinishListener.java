/*
 * Click listener that finishes the GetGalleryActivity it was constructed with. The clicked view is
 * ignored, so several views can share one instance.
 */
package app.ui.gallery;

import android.view.View;

import com.jallalix.me.base.GetGalleryActivity;

public class GetGalleryFinishListener implements View.OnClickListener {
    public final GetGalleryActivity activity;

    public GetGalleryFinishListener(GetGalleryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
