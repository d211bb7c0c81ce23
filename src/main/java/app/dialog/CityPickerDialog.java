/*
 * Builds a province, city and district picker from a nested WheelDatas tree on top of
 * PickerDialogController, which supplies the context, the dialog window setup and base click
 * handling. The constructor fills the three wheels with the first province, its first city and
 * that city's first district, and records their names and ids. ProvinceSelectListener,
 * CitySelectListener and DistrictSelectListener then keep the index, name and id fields in step
 * with the wheels through the static getters and setters. Pressing ok hands the current names and
 * ids to the CityPickerListener, and cancel only notifies it.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.jallalix.me.R;
import com.jallalix.me.model.mall.CityBean;
import com.jallalix.me.model.mall.WheelDatas;
import com.jallalix.me.module.mallact.WheelView;

import java.util.ArrayList;
import java.util.List;

public class CityPickerDialog extends PickerDialogController {
    public CityPickerListener listener;

    public TextView okView, cancelView, titleView;
    public WheelView provinceWheel, cityWheel, districtWheel;
    public List<WheelDatas> wheelData;
    /**
     * The three indices track the chosen entry at each level and are read and reset by the select
     * listeners; pickerType 2 hides the district wheel.
     */
    public int provinceIndex = 0, cityIndex = 0, districtIndex = 0, pickerType;
    public String provinceName, cityName, districtName;
    public String provinceId, cityId, districtId;

    public CityPickerDialog(Context context, List<WheelDatas> listData, int pickerType) {
        super(context);
        dialog = new Dialog(this.context, R.style.picker_dialog);
        this.wheelData = listData;
        this.pickerType = pickerType;
        dialog.setContentView(R.layout.dialog_city_picker);

        cancelView = (TextView) dialog.findViewById(R.id.cancel);
        okView = (TextView) dialog.findViewById(R.id.ok);
        titleView = (TextView) dialog.findViewById(R.id.title);
        titleView.setText("请选择城市");

        cancelView.setOnClickListener(this);
        okView.setOnClickListener(this);
        // The title also routes clicks here, but only cancel and ok are handled below; other ids
        // reach only the base class handling.
        titleView.setOnClickListener(this);

        provinceWheel = (WheelView) dialog.findViewById(R.id.wheel_p);
        cityWheel = (WheelView) dialog.findViewById(R.id.wheel_c);
        districtWheel = (WheelView) dialog.findViewById(R.id.wheel_x);

        // Hiding the district wheel does not stop district names and ids from being tracked and
        // passed to onConfirm.
        districtWheel.setVisibility(pickerType == 2 ? View.GONE : View.VISIBLE);

        //初始化省份、城市、县级数据，方便默认选中是第一个
        provinceName = listData.get(provinceIndex).getName();
        // The first province must have a city and that city a district, or these get calls throw
        // IndexOutOfBoundsException, even with pickerType 2.
        cityName = listData.get(provinceIndex).getChild().get(cityIndex).getName();

        districtName = listData.get(provinceIndex).getChild().get(cityIndex)
                .getChildchild().get(districtIndex).getName();

        provinceId = listData.get(provinceIndex)
                .getId();
        // All indices are still 0 here, so each id comes from the first entry of its level,
        // matching the names above.
        cityId = listData.get(provinceIndex)
                .getChild().get(provinceIndex).getId();
        districtId = listData.get(provinceIndex)
                .getChild().get(provinceIndex)
                .getChildchild().get(provinceIndex).getId();
        //设置省份数据
        List<CityBean> provinceData = new ArrayList<>();
        for (WheelDatas data : listData) {
            provinceData.add(new CityBean(data.getId(),data.getName()));
        }
        //设置城市数据
        List<CityBean> cityData = new ArrayList<>();

        //设置县级数据
        List<CityBean> districtData = new ArrayList<>();

        // The initial city and district wheels hold the selected province's cities and the
        // selected city's districts. The select listeners replace them with the chosen
        // entries once a wheel is moved.
        List<WheelDatas.child> cityList = listData.get(provinceIndex).getChild();
        for (int j = 0; j < cityList.size(); j++) {
            WheelDatas.child cityData2 = cityList.get(j);
            cityData.add(new CityBean(cityData2.getId(),cityData2.getName()));
        }
        // With cityIndex 0 the district wheel starts with the first city's districts.
        List<WheelDatas.childchild> districtList = cityList.get(cityIndex).getChildchild();
        for (WheelDatas.childchild value : districtList) {
            districtData.add(new CityBean(value.getId(),value.getName()));
        }

        // setData is used only for this initial fill; the listeners later replace the city and
        // district lists with setWheelItemList.
        provinceWheel.setData(provinceData);
        cityWheel.setData(cityData);
        districtWheel.setData(districtData);

        provinceWheel.setOnSelectListener(new ProvinceSelectListener(this));

        cityWheel.setOnSelectListener(new CitySelectListener(this));

        districtWheel.setOnSelectListener(new DistrictSelectListener(this));

        // Window setup from the controller runs last, after the content view and listeners are in
        // place.
        setupWindow(this.context, dialog);
    }

    @Override
    public void onClick(View v) {
        // The base class handling runs before the listener is told about cancel or ok.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.cancel:
                if (listener != null) {
                    listener.onCancel();
                }
                break;
            case R.id.ok:
                if (listener != null) {
                    // Reports the fields as the listeners last left them; after choosing a
                    // province with no cities, the city and district names and ids are empty
                    // strings.
                    listener.onConfirm(provinceName, cityName, districtName, provinceId, cityId, districtId);
                }
                break;
            default:
                break;
        }
    }

    // 供各滚轮选择监听器读写选中状态
    public static int getProvinceIndex(CityPickerDialog picker) {
        return picker.provinceIndex;
    }

    public static int getCityIndex(CityPickerDialog picker) {
        return picker.cityIndex;
    }

    public static int getDistrictIndex(CityPickerDialog picker) {
        return picker.districtIndex;
    }

    public static WheelView getCityWheel(CityPickerDialog picker) {
        return picker.cityWheel;
    }

    public static WheelView getDistrictWheel(CityPickerDialog picker) {
        return picker.districtWheel;
    }

    /**
     * Each setter stores the value on the given picker and returns that same value.
     */
    public static int setProvinceIndex(CityPickerDialog picker, int provinceIndex) {
        picker.provinceIndex = provinceIndex;
        return provinceIndex;
    }

    public static int setCityIndex(CityPickerDialog picker, int cityIndex) {
        picker.cityIndex = cityIndex;
        return cityIndex;
    }

    public static int setDistrictIndex(CityPickerDialog picker, int districtIndex) {
        picker.districtIndex = districtIndex;
        return districtIndex;
    }

    public static String setProvinceName(CityPickerDialog picker, String provinceName) {
        picker.provinceName = provinceName;
        return provinceName;
    }

    public static String setCityName(CityPickerDialog picker, String cityName) {
        picker.cityName = cityName;
        return cityName;
    }

    public static String setDistrictName(CityPickerDialog picker, String districtName) {
        picker.districtName = districtName;
        return districtName;
    }

    public static String setProvinceId(CityPickerDialog picker, String provinceId) {
        picker.provinceId = provinceId;
        return provinceId;
    }

    public static String setCityId(CityPickerDialog picker, String cityId) {
        picker.cityId = cityId;
        return cityId;
    }

    public static String setDistrictId(CityPickerDialog picker, String districtId) {
        picker.districtId = districtId;
        return districtId;
    }


    public void setListener(CityPickerListener listener) {
        this.listener = listener;
    }

    /**
     * Callers receive the names first and then the ids, each in province, city, district order.
     */
    public interface CityPickerListener {
        void onCancel();

        void onConfirm(String province, String city, String district, String provinceId, String cityId, String districtId);
    }
}
