package app.mall.listener;

import app.dialog.CityPickerDialog;

import com.jallalix.me.module.mallact.AddressActivity;

public class AddressPickerCallback implements CityPickerDialog.CityPickerListener {
    public final AddressActivity activity;

    public AddressPickerCallback(AddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm(String province, String city, String district, String provinceId, String cityId, String districtId) {
        System.out.println("--------" + provinceId + "------" + cityId + "------" + districtId);
        // The ids map to provinceId, cityId and districtId in order, and the names are joined without a separator.
        activity.provinceId = provinceId;
        activity.cityId = cityId;
        activity.districtId = districtId;
        activity.textchose.setText(province + city + district);
    }

    @Override
    public void onCancel() {
        activity.mCityDilog.dismiss();
    }
}
