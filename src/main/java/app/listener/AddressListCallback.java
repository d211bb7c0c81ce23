/*
 * Handles the address-list reply on the repair appointment screen. On a zero error code and status
 * 200, it finds the default address, stores it on the screen and shows its detail text.
 */
package app.listener;

import com.jallalix.anew.activity.AppointmentFix;
import com.jallalix.anew.bean.AddressList;

import java.util.List;

import app.net.json.JsonUtil;
import app.network.api.ResultCallback;

/**
 * 功能描述: 地址列表回调
 */
public class AddressListCallback implements ResultCallback {
    private final AppointmentFix fix;

    public AddressListCallback(AppointmentFix fix) {
        this.fix = fix;
    }

    @Override
    public void onResult(int errorCode, String response) {
        if (errorCode == 0) {
            AddressList addressList = JsonUtil.parseBean(response, AddressList.class);
            if (addressList.getStatusCode() == 200) {
                List<AddressList.DataBean> list = addressList.getData();
                for (int i = 0; i < list.size(); i++) {
                    // Each entry flagged 1 overwrites the one before it, so with several defaults
                    // the last one wins; with none, location and the text stay as they were.
                    if (list.get(i).getIsDefault() == 1) {
                        fix.location = list.get(i);
                        fix.tvLocation.setText(fix.location.getAddressDetail());
                    }
                }
            }
        }
    }
}
