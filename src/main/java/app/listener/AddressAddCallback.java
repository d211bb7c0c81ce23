/*
 * Handles the server reply to an add-address request for the AddAddressDetail screen. On a zero
 * code it parses the JSON body. When its Success flag is true it shows a toast, hands result code
 * 700 with a "flag" extra back to the caller and closes the screen. When Success is false it shows
 * the server's Message and the screen stays open. Non-zero codes are ignored.
 */
package app.listener;

import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import com.jallalix.anew.activity.AddAddressDetail;

import app.network.api.ResultCallback;

import org.json.JSONException;
import org.json.JSONObject;

public class AddressAddCallback implements ResultCallback {
    public final AddAddressDetail addressDetail;

    public AddressAddCallback(AddAddressDetail addressDetail) {
        this.addressDetail = addressDetail;
    }

    @Override
    public void onResult(int code, String result) {
        if (code == 0) {
            try {
                JSONObject json = new JSONObject(result);
                boolean sucess = json.getBoolean("Success");
                if (sucess) {
                    Toast.makeText(addressDetail, "添加地址成功", Toast.LENGTH_SHORT).show();
                    Intent intent2 = new Intent();
                    // Unlike the edit and delete callbacks, which return an empty Intent, this
                    // path adds the "flag" extra, so the caller can tell an add from the other two
                    // results that share code 700.
                    intent2.putExtra("flag", "flag");
                    addressDetail.setResult(700, intent2);
                    addressDetail.finish();
                } else {
                    Toast.makeText(addressDetail, json.getString("Message"), Toast.LENGTH_SHORT).show();
                }
            } catch (JSONException e) {
                // JSON errors leave the screen open and show a failure toast.
                Log.e("AddressAddCallback", "Invalid add-address response", e);
                Toast.makeText(addressDetail, "添加地址失败", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
