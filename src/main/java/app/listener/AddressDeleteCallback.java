/*
 * Handles the reply to a delete-address request. A zero code with Success true shows a toast,
 * returns result code 700 to the caller with an empty Intent and finishes the screen. Success
 * false shows the server's Message.
 */
package app.listener;

import android.content.Intent;
import android.widget.Toast;

import com.jallalix.anew.activity.AddAddressDetail;

import app.network.api.ResultCallback;

import org.json.JSONException;
import org.json.JSONObject;

public class AddressDeleteCallback implements ResultCallback {
    public final AddAddressDetail addressDetail;

    public AddressDeleteCallback(AddAddressDetail addressDetail) {
        this.addressDetail = addressDetail;
    }

    @Override
    public void onResult(int code, String result) {
        if (code == 0) {
            try {
                JSONObject json = new JSONObject(result);
                boolean sucess = json.getBoolean("Success");
                if (sucess) {
                    // The success toast is built from the screen's context field, while the
                    // failure toast below uses the activity itself.
                    Toast.makeText(addressDetail.context, "删除地址成功", Toast.LENGTH_SHORT).show();
                    Intent intent2 = new Intent();
                    addressDetail.setResult(700, intent2);
                    addressDetail.finish();
                } else {
                    Toast.makeText(addressDetail, json.getString("Message"), Toast.LENGTH_SHORT).show();
                }
            } catch (JSONException e) {
                // Malformed JSON or a missing Success or Message key is only printed, so the user
                // sees nothing and the screen stays open.
                e.printStackTrace();
            }
        }
    }
}
