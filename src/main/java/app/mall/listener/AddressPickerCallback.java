package app.mall.listener;

import app.dialog.CityPickerDialog;

import com.jallalix.me.module.mallact.AddressActivity;

public class AddressPickerCallback implements CityPickerDialog.CityPickerListener {
    public final AddressActivity activity;

    public AddressPickerCallback(AddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm(String s, String s1, String s2, String cityId0, String cityId1, String cityId2) {
        System.out.println("--------" + cityId0 + "------" + cityId1 + "------" + cityId2);
        // The ids map to cId1..cId3 in order, and the names are joined without a separator.
        activity.cId1 = cityId0;
        activity.cId2 = cityId1;
        activity.cId3 = cityId2;
        activity.textchose.setText(s + s1 + s2);
    }

    @Override
    public void onCancel() {
        activity.mCityDilog.dismiss();
    }
}
