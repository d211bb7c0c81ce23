/*
 * Handles a move of the province wheel, the top of the cascade. It stores the province index, name
 * and id, resets city and district to their first entries, and rebuilds both lower wheels from the
 * new province. The city and district names and ids are then recomputed from that province's first
 * city and that city's first district.
 */
package app.dialog;

import com.jallalix.me.model.mall.CityBean;
import com.jallalix.me.model.mall.WheelDatas;
import com.jallalix.me.module.mallact.WheelView;

import java.util.ArrayList;
import java.util.List;

public class ProvinceSelectListener implements WheelView.WheelSelectListener {
    public final CityPickerDialog picker;

    public ProvinceSelectListener(CityPickerDialog picker) {
        this.picker = picker;
    }

    @Override
    public void onSelect(int index, String text, String id) {

        CityPickerDialog.setProvinceIndex(picker, index);
        CityPickerDialog.setProvinceName(picker, text);
        CityPickerDialog.setCityIndex(picker, 0);
        // Both lower indices go back to 0 because the lists they index are replaced below.
        CityPickerDialog.setDistrictIndex(picker, 0);

        List<CityBean> cityDatas = new ArrayList<>();
        for (WheelDatas.child cityChild : picker.wheelData.get(CityPickerDialog.getProvinceIndex(picker)).getChild()) {
            cityDatas.add(new CityBean(cityChild.getId(),cityChild.getName()));
        }

        List<CityBean> districtDatas = new ArrayList<>();
        // This path checks for a null province entry before reading its cities.
        WheelDatas wheelDatas = picker.wheelData.get(CityPickerDialog.getProvinceIndex(picker));
        if (wheelDatas != null) {
            List<WheelDatas.child> child = wheelDatas.getChild();
            if (child.size() > 0 && CityPickerDialog.getCityIndex(picker) < child.size()) {
                WheelDatas.child data = child.get(CityPickerDialog.getCityIndex(picker));
                if (data != null) {
                    List<WheelDatas.childchild> childchild = data.getChildchild();
                    if (childchild.size() > 0) {
                        for (int i = 0; i < childchild.size(); i++) {
                            districtDatas.add(new CityBean(childchild.get(i).getId(),childchild.get(i).getName()));
                        }
                    }
                }
            }
        }
        CityPickerDialog.getCityWheel(picker).setWheelItemList(cityDatas);
        // The district wheel gets an empty list when the first city has no districts.
        CityPickerDialog.getDistrictWheel(picker).setWheelItemList(districtDatas);


        List<WheelDatas.child> child = picker.wheelData.get(CityPickerDialog.getProvinceIndex(picker)).getChild();
        // If the new province has no cities, cityName and districtName are cleared.
        if (child.size() > 0 && CityPickerDialog.getCityIndex(picker) < child.size()) {
            WheelDatas.child data = child.get(CityPickerDialog.getCityIndex(picker));
            if (data != null) {
                // cityIndex is 0 here, so this is the first city's name.
                CityPickerDialog.setCityName(picker, data.getName());
            }
        } else {
            CityPickerDialog.setCityName(picker, "");
            CityPickerDialog.setDistrictName(picker, "");
        }

        List<WheelDatas.child> child2 = picker.wheelData.get(CityPickerDialog.getProvinceIndex(picker)).getChild();
        if (child2.size() > 0 && CityPickerDialog.getCityIndex(picker) < child2.size()) {
            WheelDatas.child data = child2.get(CityPickerDialog.getCityIndex(picker));
            if (data != null) {
                List<WheelDatas.childchild> childchild = data.getChildchild();
                // When the first city has no districts, districtName keeps the previous province's
                // value.
                if (childchild.size() > 0) {
                    WheelDatas.childchild data2 = childchild.get(CityPickerDialog.getDistrictIndex(picker));
                    if (data2 != null) {
                        CityPickerDialog.setDistrictName(picker, data2.getName());
                    }
                }
            }
        }

        // The province id is taken from the callback; the lower ids are looked up from the data.
        CityPickerDialog.setProvinceId(picker, id);

        List<WheelDatas.child> child3 = picker.wheelData.get(CityPickerDialog.getProvinceIndex(picker))
                .getChild();
        // With no cities, cityId and districtId are cleared.
        if (child3.size() > 0) {
            WheelDatas.child data = child3.get(CityPickerDialog.getCityIndex(picker));
            // Unlike the name lookups above, this branch does not compare cityIndex with the list
            // size; it relies on cityIndex being 0.
            CityPickerDialog.setCityId(picker, data.getId());
        } else {
            CityPickerDialog.setCityId(picker, "");
            CityPickerDialog.setDistrictId(picker, "");
        }

        List<WheelDatas.child> child4 = picker.wheelData.get(CityPickerDialog.getProvinceIndex(picker))
                .getChild();
        if (child4.size() > 0) {
            WheelDatas.child data = child4.get(CityPickerDialog.getCityIndex(picker));
            List<WheelDatas.childchild> childchild = data.getChildchild();
            if (childchild.size() > 0) {
                WheelDatas.childchild data2 = childchild.get(CityPickerDialog.getDistrictIndex(picker));
                // If the first city has no districts, districtId is left unchanged, matching the
                // name handling above.
                CityPickerDialog.setDistrictId(picker, data2.getId());
            }
        }
    }
}
