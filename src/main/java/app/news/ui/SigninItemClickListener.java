/*
 * Handles a tap in the SigninActivity list by opening PastRecordsActivity for the tapped lottery.
 */
package app.news.ui;

import android.view.View;
import android.widget.AdapterView;

import com.jallalix.me.module.news.activity.PastRecordsActivity;
import com.jallalix.me.module.news.activity.SigninActivity;

/**
 * Opens the past records of the clicked lottery.
 */
public class SigninItemClickListener implements AdapterView.OnItemClickListener {

    public final SigninActivity activity;

    public SigninItemClickListener(SigninActivity activity) {
        super();
        this.activity = activity;
    }

    /**
     * position indexes activity.data, so that list must match the adapter's order; only the
     * lottery id is passed on.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        //往期记录
        PastRecordsActivity.start(activity.context,
                activity.data.get(position).getLottery_id());
    }

}
