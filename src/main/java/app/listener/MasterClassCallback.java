/*
 * Builds the category rows of the master screen from the class-list reply. On a zero error code,
 * it stores the parsed data on the activity. For each category, it inflates a row showing the type
 * name and a grid of that category's classification items. Each grid gets its own ClassifyAdapter
 * and a GridItemClickListener sharing the same item list, so clicks toggle items in place. The row
 * is then appended to llContainer.
 */
package app.listener;

import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.jallalix.anew.activity.MasterActivity;
import com.jallalix.anew.bean.MasterClass;
import com.jallalix.me.R;
import com.jallalix.me.widget.MyGridView;

import java.util.List;

import app.adapter.ClassifyAdapter;
import app.net.json.JsonUtil;
import app.network.api.ResultCallback;

/**
 * 功能描述: 大师 Class 回调
 */
public class MasterClassCallback implements ResultCallback {

    private final MasterActivity activity;

    public MasterClassCallback(MasterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(int errorCode, String response) {
        if (errorCode == 0) {
            final MasterClass masterClass = JsonUtil.parseBean(response, MasterClass.class);
            activity.data = masterClass.getData();
            for (int i = 0; i < activity.data.size(); i++) {

                View view = View.inflate(activity.getBaseContext(), R.layout.master_item, null);
                // The cast needs the layout's gradview to be a MyGridView; after that it is used
                // only as a GridView.
                GridView gradview = (MyGridView) view.findViewById(R.id.gradview);
                TextView item_name = (TextView) view.findViewById(R.id.item_name);
                List items = activity.data.get(i).getMaintenanceClassifyList();
                item_name.setText(activity.data.get(i).getMaintenanceType().getTypeName());
                ClassifyAdapter gridAdapter = new ClassifyAdapter(activity.getBaseContext(), items);
                gradview.setAdapter(gridAdapter);
                gradview.setOnItemClickListener(new GridItemClickListener(this, items, gridAdapter));
                activity.llContainer.addView(view);
            }
        }
    }
}
