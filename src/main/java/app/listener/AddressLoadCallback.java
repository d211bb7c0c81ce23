/*
 * Handles the response to an address-list request for the address screen. A zero code with a
 * parsed status of 200 replaces the activity's data list. A non-empty list hides the empty-state
 * view and is handed to the activity's adapter setup, while an empty list shows the empty-state
 * view instead. Other codes or statuses leave the screen untouched.
 */
package app.listener;

import android.view.View;

import app.net.json.JsonUtil;
import app.network.api.ResultCallback;
import com.jallalix.anew.activity.AddAddress;
import com.jallalix.anew.bean.AddressList;

public class AddressLoadCallback implements ResultCallback {

    public final AddAddress address;

    public AddressLoadCallback(AddAddress address) {
        this.address = address;
    }

    @Override
    public void onResult(int code, String data) {
        if (code == 0) {
            AddressList bean = JsonUtil.parseBean(data, AddressList.class);
            if (bean.getStatusCode() == 200) {
                address.data = bean.getData();
                if (address.data.size() > 0) {
                    // The views are only toggled while the empty view is showing, so repeated
                    // loads that return data do not touch them.
                    if (address.rlGone.getVisibility() == View.VISIBLE) {
                        address.rlGone.setVisibility(View.GONE);
                        address.content.setVisibility(View.VISIBLE);
                    }
                    address.setAdapter(address.data);
                } else {
                    address.content.setVisibility(View.GONE);
                    address.rlGone.setVisibility(View.VISIBLE);
                }
            }
        }
    }
}
