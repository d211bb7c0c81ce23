/*
 * Builds the reject-reason list for rejectOrder from the server reply. Each string in the Data
 * array becomes a CheckBoxBean, and the new list is wrapped in a fresh CheckBoxAdapter that is set
 * on the screen's ListView.
 */
package app.listener;

import com.jallalix.anew.activity.rejectOrder;
import com.jallalix.anew.bean.CheckBoxBean;

import app.adapter.CheckBoxAdapter;
import app.network.api.ResultCallback;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RejectOrderLoadCallback implements ResultCallback {
    public final rejectOrder rejectOrderActivity;

    public RejectOrderLoadCallback(rejectOrder rejectOrderActivity) {
        this.rejectOrderActivity = rejectOrderActivity;
    }

    @Override
    public void onResult(int code, String result) {
        if (code == 0) {
            try {
                JSONObject jsonObject = new JSONObject(result);
                JSONArray jsonArray = jsonObject.getJSONArray("Data");
                // texts and adapter are replaced together because RejectOrderItemClickListener
                // indexes texts by row and redraws through adapter.
                rejectOrderActivity.texts = new ArrayList<CheckBoxBean>();
                for (int i = 0; i < jsonArray.length(); i++) {
                    CheckBoxBean t = new CheckBoxBean(jsonArray.getString(i));
                    rejectOrderActivity.texts.add(t);
                }
                rejectOrderActivity.adapter = new CheckBoxAdapter(rejectOrderActivity, rejectOrderActivity.texts);
                rejectOrderActivity.lv.setAdapter(rejectOrderActivity.adapter);
            } catch (JSONException e) {
                // A failure inside the loop leaves texts partly filled while the previous adapter
                // stays in place.
                e.printStackTrace();
            }
        }
    }
}
