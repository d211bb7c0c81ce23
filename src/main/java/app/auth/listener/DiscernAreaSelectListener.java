/*
 * Area picker handler for DiscernPage, reached through the click listener that opened the picker.
 * It writes comma-joined province, city and town codes and names to the page, and shows the names
 * joined without separators.
 */
package app.auth.listener;

import app.dialog.AreaPickerDialog;

import com.jallalix.me.model.entity.AreaInfo;

public class DiscernAreaSelectListener implements AreaPickerDialog.OnAreaSelectedListener {

    /**
     * Only this object's page field is used, as the route to DiscernPage.
     */
    public final DiscernAreaPickClickListener outter;

    public DiscernAreaSelectListener(DiscernAreaPickClickListener discernAreaPickClickListener) {
        this.outter = discernAreaPickClickListener;
    }

    @Override
    public void onAreaSelected(AreaInfo provinceInfo, AreaInfo cityInfo, AreaInfo townInfo) {
        outter.page.areaCodes = provinceInfo.getCode().concat(",").concat(cityInfo.getCode()).concat(",").concat(townInfo.getCode());
        outter.page.areaNames = provinceInfo.getName().concat(",").concat(cityInfo.getName()).concat(",").concat(townInfo.getName());
        outter.page.real_name_auth_tv_id_address.setText(provinceInfo.getName().concat(cityInfo.getName()).concat(townInfo.getName()));
    }
}
