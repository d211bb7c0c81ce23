/*
 * Area picker handler on the debit card form. It stores the chosen province, city and town as
 * comma-joined codes and names, and shows the names run together.
 */
package app.auth.listener;

import app.dialog.AreaPickerDialog;

import com.jallalix.me.model.entity.AreaInfo;
import com.jallalix.me.module.auth.InputDebitCardActivity;

public class DebitCardAreaSelectListener implements AreaPickerDialog.OnAreaSelectedListener {
    public final InputDebitCardActivity activity;

    public DebitCardAreaSelectListener(InputDebitCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAreaSelected(AreaInfo provinceInfo, AreaInfo cityInfo, AreaInfo townInfo) {
        // The order is always province, city, town; for example, codes A, B and C are stored as
        // "A,B,C".
        activity.areaCodes = provinceInfo.getCode().concat(",").concat(cityInfo.getCode()).concat(",").concat(townInfo.getCode());
        activity.areaNames = provinceInfo.getName().concat(",").concat(cityInfo.getName()).concat(",").concat(townInfo.getName());
        // This label joins names with no separator, unlike the stored areaNames.
        activity.tv_city.setText(provinceInfo.getName().concat(cityInfo.getName()).concat(townInfo.getName()));
    }
}
