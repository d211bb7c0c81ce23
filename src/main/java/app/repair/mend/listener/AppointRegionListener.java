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
    public void onConfirm(String cityId, String str, String st, String strproid, String strcityid, String strareaid) {
        System.out.println("--------"+strproid+"------"+strcityid+"------"+strareaid);
        // The three trailing ids are stored and the first three arguments only form the label.
        activity.cId1 = strproid;
        activity.cId2 = strcityid;
        activity.cId3 = strareaid;
        // Label is the plain concatenation with no separator, e.g. "A"+"B"+"C" gives "ABC".
        activity.textchose.setText(cityId + str + st);
    }

    @Override
    public void onCancel() {
        // Cancel only closes the picker and keeps earlier ids and label.
        activity.mCityDilog.dismiss();
    }
}
