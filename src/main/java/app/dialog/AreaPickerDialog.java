/*
 * A three-level area picker dialog. Provinces are loaded by level, and cities and districts are
 * loaded by their parent's code as the upper wheels change. Each level keeps an AreaInfo list and
 * a name list that are filled in step, so a wheel's current index selects both the name shown and
 * its AreaInfo. Construction reads the repository, fills the chain under the first province and
 * wires up the wheels. ProvinceSelectedListener and CitySelectedListener then reload the lower
 * levels through the static bridges at the end. Submit passes the three chosen areas to
 * OnAreaSelectedListener and closes the dialog.
 */
package app.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.bigkoo.pickerview.lib.WheelView;
import com.jallalix.me.R;
import com.jallalix.me.model.entity.AreaInfo;

import app.cache.AreaRepository;
import android.support.annotation.NonNull;
import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 地区选择器
 */
public class AreaPickerDialog extends com.bigkoo.pickerview.view.BasePickerView implements View.OnClickListener {

    // 省
    public List<AreaInfo> provinces = new ArrayList<>();
    /**
     * Filled in the same order as provinces, so a province wheel index selects both a name here
     * and its AreaInfo in provinces.
     */
    public List<String> provinceNames = new ArrayList<>();

    // 市
    public List<AreaInfo> cities = new ArrayList<>();
    public List<String> cityNames = new ArrayList<>();

    // 县/区
    public List<AreaInfo> districtCounties = new ArrayList<>();
    public List<String> districtCountyNames = new ArrayList<>();

    /**
     * The three wheels display the name lists. Only provinceWheel and cityWheel get selection
     * listeners; districtWheel is read only on submit.
     */
    public WheelView provinceWheel;
    public WheelView cityWheel;
    public WheelView districtWheel;
    public View cancelButton;
    public View submitButton;
    public AreaRepository areaRepository;
    public AreaPickerDialog.OnAreaSelectedListener listener;

    /**
     * Views are built and all three levels are read during construction, so the lists are ready
     * before the dialog is shown.
     */
    public AreaPickerDialog(@NonNull Context context) {
        super(context, R.style.dialog_style);
        initView();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnCancel:
                dismiss();
                break;
            case R.id.btnSubmit:
                // With no listener or no loaded provinces nothing is reported, but the dialog
                // still closes below.
                if (listener != null && !provinces.isEmpty()) {
                    // The current wheel indices index the info lists directly; an empty level
                    // reports the level above it, so the listeners always get three areas.
                    AreaInfo province = provinces.get(provinceWheel.getCurrentItem());
                    AreaInfo city = cities.isEmpty() ? province : cities.get(cityWheel.getCurrentItem());
                    // For example, a province that has cities, where the chosen city has no
                    // districts, reports that city as both the city and the district.
                    AreaInfo district = cities.isEmpty() || districtCounties.isEmpty() ? city : districtCounties.get(districtWheel.getCurrentItem());
                    listener.onAreaSelected(province, city, district);
                }
                dismiss();
                break;
        }
    }

    /**
     * 设置地区选择监听
     */
    public void setOnAreaSelectedListener(AreaPickerDialog.OnAreaSelectedListener listener) {
        this.listener = listener;
    }

    /**
     * 选择地区回调
     */
    public interface OnAreaSelectedListener {
        void onAreaSelected(AreaInfo provinceInfo, AreaInfo cityInfo, AreaInfo districtCountyInfo);
    }

    /**
     * Loads every area of level "1" as a province and rebuilds the names. It returns false when
     * there are none, so initSelection loads nothing below.
     */
    @SuppressWarnings("all")
    private boolean fillProvinces() {
        provinces.clear();
        provinceNames.clear();
        provinces.addAll(areaRepository.findByLevel("1"));
        for (AreaInfo areaInfo : provinces) {
            provinceNames.add(areaInfo.getName());
        }
        return provinces.size() != 0;
    }

    /**
     * Replaces both city lists with the children of provinceId and returns whether any city was
     * found.
     */
    private boolean fillCities(String provinceId) {
        cities.clear();
        cityNames.clear();
        cities.addAll(areaRepository.findByParentCode(provinceId));
        for (AreaInfo city : cities) {
            cityNames.add(city.getName());
        }
        return cities.size() != 0;
    }

    /**
     * Works like fillCities, except that the info list is replaced by the repository's result
     * rather than refilled in place. Nothing is returned because no level lies below districts.
     */
    private void fillDistricts(String cityId) {
        districtCounties.clear();
        districtCountyNames.clear();
        districtCounties = areaRepository.findByParentCode(cityId);
        for (AreaInfo districtCounty : districtCounties) {
            districtCountyNames.add(districtCounty.getName());
        }
    }

    private void initView() {
        areaRepository = new AreaRepository();
        // Inflates into contentContainer from BasePickerView; the findViewById calls below depend
        // on this view being present.
        LayoutInflater.from(getContext()).inflate(R.layout.dialog_area_picker, contentContainer);
        cancelButton = findViewById(R.id.btnCancel);
        submitButton = findViewById(R.id.btnSubmit);
        provinceWheel = (WheelView) findViewById(R.id.wheel_province);
        cityWheel = (WheelView) findViewById(R.id.wheel_city);
        districtWheel = (WheelView) findViewById(R.id.wheel_district_county);
        provinceWheel.setCyclic(true);
        cityWheel.setCyclic(true);
        districtWheel.setCyclic(true);
        // 默认选中项
        provinceWheel.setCurrentItem(0);
        cityWheel.setCurrentItem(0);
        districtWheel.setCurrentItem(0);
        // 字体大小
        float textSize = 15.0F;
        provinceWheel.setTextSize(textSize);
        cityWheel.setTextSize(textSize);
        districtWheel.setTextSize(textSize);
        cancelButton.setOnClickListener(this);
        submitButton.setOnClickListener(this);
        // Fills the name lists before the adapters below are built over them. The wheels therefore
        // open on the first province, its first city and that city's districts.
        initSelection();
        provinceWheel.setAdapter(new ArrayWheelAdapter<String>(provinceNames));
        cityWheel.setAdapter(new ArrayWheelAdapter<String>(cityNames));
        districtWheel.setAdapter(new ArrayWheelAdapter<String>(districtCountyNames));
        // 设置省份选择监听
        provinceWheel.setOnItemSelectedListener(new ProvinceSelectedListener(this));
        // 设置城市选择监听
        cityWheel.setOnItemSelectedListener(new CitySelectedListener(this));
    }

    /**
     * Stops at the first empty level and leaves the levels below it empty. With no provinces, no
     * city or district lookup runs.
     */
    private void initSelection() {
        if (!fillProvinces()) {
            return;
        }
        if (!fillCities(provinces.get(0).getCode())) {
            return;
        }
        fillDistricts(cities.get(0).getCode());
    }

    /**
     * Static bridges give the selection listeners in this package access to the private fill
     * methods and fields. The lists come back raw, so callers cast their items to AreaInfo.
     */
    @SuppressWarnings("all")
    public static boolean loadCities(AreaPickerDialog picker, String code) {
        return picker.fillCities(code);
    }

    public static void loadDistricts(AreaPickerDialog picker, String s) {
        picker.fillDistricts(s);
    }

    @SuppressWarnings("all")
    public static List getCityNames(AreaPickerDialog picker) {
        return picker.cityNames;
    }

    @SuppressWarnings("all")
    public static WheelView getCityWheel(AreaPickerDialog picker) {
        return picker.cityWheel;
    }

    @SuppressWarnings("all")
    public static List getProvinces(AreaPickerDialog picker) {
        return picker.provinces;
    }

    @SuppressWarnings("all")
    public static List getCities(AreaPickerDialog picker) {
        return picker.cities;
    }

    @SuppressWarnings("all")
    public static List getDistrictCountyNames(AreaPickerDialog picker) {
        return picker.districtCountyNames;
    }

    public static WheelView getDistrictWheel(AreaPickerDialog picker) {
        return picker.districtWheel;
    }
}
