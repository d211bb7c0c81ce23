/*
 * Area picker handler on the real-name auth screen that stores province, city and town as
 * comma-joined codes and names on the activity, where the submit step reads them.
 */
package app.auth.listener;

import app.dialog.AreaPickerDialog;

import com.jallalix.me.model.entity.AreaInfo;
import com.jallalix.me.module.auth.RealNameAuthActivity;

public class RealNameAreaSelectListener implements AreaPickerDialog.OnAreaSelectedListener {
    public final RealNameAuthActivity activity;

    public RealNameAreaSelectListener(RealNameAuthActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAreaSelected(AreaInfo provinceInfo, AreaInfo cityInfo, AreaInfo townInfo) {
        activity.areaCodes = provinceInfo.getCode().concat(",").concat(cityInfo.getCode()).concat(",").concat(townInfo.getCode());
        activity.areaNames = provinceInfo.getName().concat(",").concat(cityInfo.getName()).concat(",").concat(townInfo.getName());
        // The visible address joins names with no comma; for example, names X, Y and Z show as XYZ
        // but are stored as X,Y,Z.
        activity.real_name_auth_tv_id_address.setText(provinceInfo.getName().concat(cityInfo.getName()).concat(townInfo.getName()));
    }
}
