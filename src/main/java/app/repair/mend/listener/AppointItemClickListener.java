/*
 * Item click handler for AppointMentActivity that calls Showdialog on any item click. The clicked
 * position and id are not passed on.
 */
package app.repair.mend.listener;

import android.view.View;
import android.widget.AdapterView;

import com.jallalix.me.module.repair.mend.AppointMentActivity;

public class AppointItemClickListener implements AdapterView.OnItemClickListener{
    private final AppointMentActivity activity;

    public AppointItemClickListener(AppointMentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        this.activity.Showdialog();
    }
}
