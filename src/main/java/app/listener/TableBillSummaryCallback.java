/*
 * Fills in the bill summary: when code is 0, it reads the all, today and yesterday strings from
 * the reply's data object into money, todayMoney and lastmoney.
 */
package app.listener;

import com.jallalix.anew.activity.TableBillActivity;

import app.network.api.ResultCallback;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 流水统计
 */
public class TableBillSummaryCallback implements ResultCallback {
    private final TableBillActivity activity;

    public TableBillSummaryCallback(TableBillActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onResult(int code, String result) {
        if (code == 0) {
            try {
                JSONObject object = new JSONObject(result);
                JSONObject data = object.getJSONObject("data");
                String all = data.getString("all");
                String today = data.getString("today");
                String yesterday = data.getString("yesterday");
                // All three values are read before any text is set, so a missing key throws
                // JSONException, which is only printed, and every field keeps its old text.
                activity.money.setText(all);
                activity.todayMoney.setText(today);
                activity.lastmoney.setText(yesterday);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
