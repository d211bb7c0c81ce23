/*
 * Click listener that finishes RankLayPage, closing the page when the attached view is clicked.
 */
package app.listener;

import android.view.View;

import com.jallalix.anew.activity.RankLayPage;

public class RankPageCloseListener implements View.OnClickListener{
    public RankPageCloseListener(RankLayPage activity) {
        this.activity = activity;
    }

    public final RankLayPage activity;
    @Override
    public void onClick(View v) {
        activity.finish();

    }
}
