/*
 * Takes the result of the city picker dialog for the appointment screen. On confirm it writes the
 * three chosen ids into the screen's fields and shows the joined names. On cancel it closes the
 * picker.
 */
package app.repair.mend.listener;

import com.jallalix.me.module.repair.mend.AppointMentActivity;

import app.dialog.CityPickerDialog.CityPickerListener;

/**
 * 预约区域选择监听器
 */
public class AppointRegionListener implements CityPickerListener {

    public final AppointMentActivity activity;

    public AppointRegionListener(AppointMentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm(String province, String city, String district, String provinceId, String cityId, String districtId) {
        System.out.println("--------"+provinceId+"------"+cityId+"------"+districtId);
        // The ids go onto the activity while the label gets only names. For example, province "A",
        // city "B" and district "C" show as "ABC" with no separator.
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
