/*
 * Fills FixDetailActivity from the fix-detail response. On a zero code and status 200 it stores
 * the item list, marks the entry at activity.last as checked and shows the list in a grid adapter.
 * It then builds one table row per material of the first item and passes that item to setData. Any
 * other status toasts the server's message.
 */
package app.listener;

import android.view.View;
import android.widget.TextView;

import com.jallalix.anew.activity.FixDetailActivity;
import com.jallalix.anew.bean.FixDetail;
import com.jallalix.me.R;
import com.jallalix.me.util.ToastUtils;

import app.net.json.JsonUtil;
import app.adapter.FixGridAdapter;
import app.network.api.ResultCallback;

public class FixDetailResponseHandler implements ResultCallback {
    public final FixDetailActivity activity;

    public FixDetailResponseHandler(FixDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(int code, String result) {
        if (code == 0) {
            FixDetail fixDetail = JsonUtil.parseBean(result, FixDetail.class);
            if (fixDetail.getStatusCode() == 200) {
                activity.dataBeans = fixDetail.getData();
                // A null list returns before anything is touched, leaving the grid and table as
                // they were.
                if (activity.dataBeans == null) {
                    return;
                }
                // activity.last must be a valid index into the newly received list.
                activity.dataBeans.get(activity.last).setIscheck(true);
                activity.adapter = new FixGridAdapter(activity, activity.dataBeans);
                activity.gradview.setAdapter(activity.adapter);
                activity.dataBean = activity.dataBeans.get(0);
                activity.materialList = activity.dataBean.getMaterialList();
                // Each material becomes one inflated tableview row showing its name and price.
                // With no materials, the whole table is hidden instead.
                if (activity.materialList != null && activity.materialList.size() > 0) {
                    for (int i = 0; i < activity.materialList.size(); i++) {
                        View view = View.inflate(activity, R.layout.tableview, null);
                        TextView name = (TextView) view.findViewById(R.id.name);
                        TextView price = (TextView) view.findViewById(R.id.price);
                        name.setText(activity.materialList.get(i).getMaterialName());
                        // Appending "" turns the price into its string form, whatever numeric type
                        // the getter returns.
                        price.setText(activity.materialList.get(i).getPrice() + "");
                        // Rows are added to tableContent without clearing it first, so a repeated
                        // response adds another set of rows.
                        activity.tableContent.addView(view);
                    }
                } else {
                    activity.table.setVisibility(View.GONE);
                }
                activity.setData(activity.dataBean);
            } else {
                ToastUtils.showShortToast(fixDetail.getMessage());
            }
        }
    }
}
