/*
 * Handles a city wheel change in AreaPickerDialog. It loads that city's districts, gives the
 * district wheel a new adapter over the refreshed names and moves that wheel back to its first
 * entry.
 */
package app.dialog;

import com.jallalix.me.model.entity.AreaInfo;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.bigkoo.pickerview.listener.OnItemSelectedListener;

public class CitySelectedListener implements OnItemSelectedListener {

    public final AreaPickerDialog picker;

    public CitySelectedListener(AreaPickerDialog picker) {
        this.picker = picker;
    }

    @Override
    public void onItemSelected(int i) {
        AreaInfo currentCity = (AreaInfo) AreaPickerDialog.getCities(picker).get(i);
        AreaPickerDialog.loadDistricts(picker, currentCity.getCode());
        AreaPickerDialog.getDistrictWheel(picker).setAdapter(new ArrayWheelAdapter<String>(AreaPickerDialog.getDistrictCountyNames(picker)));
        AreaPickerDialog.getDistrictWheel(picker).setCurrentItem(0);
    }
}
