/*
 * Click listener that finishes the BaseActivity it was given at construction, whichever view was
 * clicked.
 */
package app.ui.gallery;

import android.view.View;

import com.jallalix.me.base.BaseActivity;

public class ActivityCloseListener implements View.OnClickListener {
    public final BaseActivity activity;

    public ActivityCloseListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
