/*
 * Handles the reply to an edit-address request for AddAddressDetail. A zero code with Success true
 * shows a toast, sends result code 700 with an empty Intent to the caller and finishes the screen.
 * Success false shows the server's Message and keeps the screen open. Non-zero codes are dropped
 * without feedback.
 */
package app.listener;

import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import com.jallalix.anew.activity.AddAddressDetail;

import app.network.api.ResultCallback;

import org.json.JSONException;
import org.json.JSONObject;

public class AddressEditCallback implements ResultCallback {
    public final AddAddressDetail addressDetail;

    public AddressEditCallback(AddAddressDetail addressDetail) {
        this.addressDetail = addressDetail;
    }

    @Override
    public void onResult(int code, String result) {
        if (code == 0) {
            try {
                JSONObject json = new JSONObject(result);
                boolean sucess = json.getBoolean("Success");
                if (sucess) {
                    Toast.makeText(addressDetail, "修改地址成功", Toast.LENGTH_SHORT).show();
                    Intent intent2 = new Intent();
                    addressDetail.setResult(700, intent2);
                    addressDetail.finish();
                } else {
                    Toast.makeText(addressDetail, json.getString("Message"), Toast.LENGTH_SHORT).show();
                }
            } catch (JSONException e) {
                // JSON errors are logged with their stack trace and answered with a failure toast,
                // leaving the form open for another try.
                Log.e("AddressEditCallback", "Invalid edit-address response", e);
                Toast.makeText(addressDetail, "修改地址失败", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
