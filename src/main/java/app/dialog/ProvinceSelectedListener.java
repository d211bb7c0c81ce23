/*
 * Handles a province wheel change in AreaPickerDialog. It reloads that province's cities and then
 * the first city's districts. Both lower wheels are rebuilt over the refreshed name lists and
 * reset to their first entry.
 */
package app.dialog;

import com.jallalix.me.model.entity.AreaInfo;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.bigkoo.pickerview.listener.OnItemSelectedListener;

public class ProvinceSelectedListener implements OnItemSelectedListener {
    public final AreaPickerDialog picker;

    public ProvinceSelectedListener(AreaPickerDialog picker) {
        this.picker = picker;
    }

    @Override
    public void onItemSelected(int i) {
        AreaInfo areaInfo = (AreaInfo) AreaPickerDialog.getProvinces(picker).get(i);
        AreaPickerDialog.loadCities(picker, areaInfo.getCode());
        AreaPickerDialog.getCityWheel(picker).setAdapter(new ArrayWheelAdapter<String>(AreaPickerDialog.getCityNames(picker)));
        AreaPickerDialog.getCityWheel(picker).setCurrentItem(0);
        // A province with no cities clears only the district names, so the district wheel shows
        // nothing. districtCounties keeps its old entries, but submit does not use them because
        // cities is empty.
        if (AreaPickerDialog.getCities(picker).size() != 0) {
            AreaInfo city = (AreaInfo) AreaPickerDialog.getCities(picker).get(0);
            AreaPickerDialog.loadDistricts(picker, city.getCode());
        } else {
            AreaPickerDialog.getDistrictCountyNames(picker).clear();
        }
        AreaPickerDialog.getDistrictWheel(picker).setAdapter(new ArrayWheelAdapter<String>(AreaPickerDialog.getDistrictCountyNames(picker)));
        AreaPickerDialog.getDistrictWheel(picker).setCurrentItem(0);
    }
}
