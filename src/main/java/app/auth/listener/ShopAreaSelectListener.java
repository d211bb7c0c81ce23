/*
 * Area picker handler on the shop auth form. It stores comma-joined province, city and town codes
 * and names on the activity, and shows the names run together in the address label.
 */
package app.auth.listener;

import app.dialog.AreaPickerDialog;

import com.jallalix.me.model.entity.AreaInfo;
import com.jallalix.me.module.auth.ShopAuthActivity;

public class ShopAreaSelectListener implements AreaPickerDialog.OnAreaSelectedListener {
    public final ShopAuthActivity activity;

    public ShopAreaSelectListener(ShopAuthActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAreaSelected(AreaInfo provinceInfo, AreaInfo cityInfo, AreaInfo townInfo) {
        // Codes and names keep the same order, so the i-th code matches the i-th name.
        activity.areaCodes = provinceInfo.getCode().concat(",").concat(cityInfo.getCode()).concat(",").concat(townInfo.getCode());
        activity.areaNames = provinceInfo.getName().concat(",").concat(cityInfo.getName()).concat(",").concat(townInfo.getName());
        activity.shop_auth_tv_address.setText(provinceInfo.getName().concat(cityInfo.getName()).concat(townInfo.getName()));
    }
}
