/*
 * Copies the district wheel's selected index, name and id straight onto the picker; district is
 * the last level, so no other wheel is rebuilt.
 */
package app.dialog;

import com.jallalix.me.module.mallact.WheelView;

public class DistrictSelectListener implements WheelView.WheelSelectListener {
    public final CityPickerDialog picker;

    public DistrictSelectListener(CityPickerDialog picker) {
        this.picker = picker;
    }

    @Override
    public void onSelect(int index, String text, String id) {
        CityPickerDialog.setDistrictIndex(picker, index);
        CityPickerDialog.setDistrictName(picker, text);
        CityPickerDialog.setDistrictId(picker, id);
    }
}
