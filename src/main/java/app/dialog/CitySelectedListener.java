package app.dialog;

import com.jallalix.me.model.entity.AreaInfo;

import c.c.a.a.a_2;
import c.c.a.c.b_2;

/**
 * When the city changes, its districts are reloaded and the district wheel resets to entry 0.
 */
public class CitySelectedListener implements b_2 {

    public final AreaPickerDialog picker;

    public CitySelectedListener(AreaPickerDialog picker) {
        this.picker = picker;
    }

    @Override
    public void a(int i) {
        // The wheel index matches the cities list because cityNames is built from cities in the
        // same order.
        AreaInfo currentCity = (AreaInfo) AreaPickerDialog.getCities(picker).get(i);
        AreaPickerDialog.loadDistricts(picker, currentCity.getCode());
        AreaPickerDialog.getDistrictWheel(picker).setAdapter(new a_2<String>(AreaPickerDialog.getDistrictCountyNames(picker)));
        AreaPickerDialog.getDistrictWheel(picker).setCurrentItem(0);
    }
}
