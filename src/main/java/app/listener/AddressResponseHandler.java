/*
 * Parses the fix-address response into AddressFixBean and installs its rows as both activity.data
 * and a new list adapter. The row click listener indexes the same activity.data, so the two stay
 * aligned.
 */
package app.listener;

import com.jallalix.anew.activity.SelectFixAddress;
import com.jallalix.anew.adapter.AddressFixAdapter;
import com.jallalix.anew.bean.AddressFixBean;

import app.net.json.JsonUtil;
import app.network.api.ResultCallback;

public class AddressResponseHandler implements ResultCallback {
    public final SelectFixAddress activity;

    public AddressResponseHandler(SelectFixAddress activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(int code, String result) {
        // Nonzero codes, unparsable bodies and missing data all return early and leave the
        // previous list in place.
        if (code != 0) {
            return;
        }
        AddressFixBean bean = JsonUtil.parseBean(result, AddressFixBean.class);
        if (bean == null || bean.getData() == null) {
            return;
        }
        activity.data = bean.getData();
        AddressFixAdapter adapter = new AddressFixAdapter(activity, activity.data);
        activity.listview.setAdapter(adapter);
    }
}
