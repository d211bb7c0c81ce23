/*
 * Opens HistDetail for a tapped history item, looking the item up in the activity's adapter by
 * position and passing only its _id.
 */
package app.news.ui;

import android.view.View;
import android.widget.AdapterView;

import com.jallalix.me.model.news.HistBean;
import com.jallalix.me.module.news.activity.HistDetail;
import com.jallalix.me.module.news.activity.ThatYearActivity;

public class ThatYearItemClick implements AdapterView.OnItemClickListener {
    public final ThatYearActivity activity;

    public ThatYearItemClick(ThatYearActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The cast relies on the adapter holding HistBean result entries, which ThatYearCallback
        // puts into the activity's data.
        HistBean.data.result data = (HistBean.data.result) activity.mdapter.getItem(position);
        String _id = data.get_id();
        HistDetail.start(activity.context, _id);
    }
}
