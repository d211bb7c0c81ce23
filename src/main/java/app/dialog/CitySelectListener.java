/*
 * Handles a move of the city wheel. It records the new city index and name, resets the district to
 * the first entry, and rebuilds the district wheel from the chosen city of the province already
 * held in provinceIndex. It then copies the first district's name and id into the picker and
 * stores the city id from the callback, so onConfirm reflects the new city.
 */
package app.dialog;

import com.jallalix.me.model.mall.CityBean;
import com.jallalix.me.model.mall.WheelDatas;
import com.jallalix.me.module.mallact.WheelView;

import java.util.ArrayList;
import java.util.List;

public class CitySelectListener implements WheelView.WheelSelectListener {
    public final CityPickerDialog picker;

    public CitySelectListener(CityPickerDialog picker) {
        this.picker = picker;
    }

    @Override
    public void onSelect(int index, String text, String id) {
        CityPickerDialog.setCityIndex(picker, index);
        CityPickerDialog.setCityName(picker, text);
        // The district list is replaced below, so the old district index would point into another
        // city's list.
        CityPickerDialog.setDistrictIndex(picker, 0);

        //重新获取县级数据，展示

        List<CityBean> districtDatas = new ArrayList<>();
        WheelDatas wheelDatas = picker.wheelData.get(CityPickerDialog.getProvinceIndex(picker));
        if (wheelDatas != null) {
            List<WheelDatas.child> child = wheelDatas.getChild();
            // If cityIndex is outside the province's city list, the district wheel is cleared
            // instead of throwing.
            if (child.size() > 0 && CityPickerDialog.getCityIndex(picker) < child.size()) {
                WheelDatas.child data = child.get(CityPickerDialog.getCityIndex(picker));
                if (data != null) {
                    List<WheelDatas.childchild> childchild = data.getChildchild();
                    if (childchild.size() > 0) {
                        for (int j = 0; j < childchild.size(); j++) {
                            districtDatas.add(new CityBean(childchild.get(j).getId(),childchild.get(j).getName()));
                        }
                    }
                }
            }
        }

        CityPickerDialog.getDistrictWheel(picker).setWheelItemList(districtDatas);

        List<WheelDatas.child> child = picker.wheelData.get(CityPickerDialog.getProvinceIndex(picker))
                .getChild();
        // When the new city has no districts, districtName and districtId keep their previous
        // values rather than being cleared.
        if (child.size() > 0 && CityPickerDialog.getCityIndex(picker) < child.size()) {
            WheelDatas.child data = child.get(CityPickerDialog.getCityIndex(picker));
            if (data != null) {
                List<WheelDatas.childchild> childchild = data.getChildchild();
                if (childchild.size() > 0) {
                    // districtIndex was reset to 0 above, so this reads the first district.
                    String districtName = childchild.get(CityPickerDialog.getDistrictIndex(picker))
                            .getName();
                    if (districtName != null) {
                        CityPickerDialog.setDistrictName(picker, districtName);
                    }

                }
            }
        }

        // The city id comes from the wheel callback, while the district id is looked up from the
        // data.
        CityPickerDialog.setCityId(picker, id);

        List<WheelDatas.child> child1 = picker.wheelData.get(CityPickerDialog.getProvinceIndex(picker))
                .getChild();
        if (child1.size() > 0 && CityPickerDialog.getCityIndex(picker) < child1.size()) {
            WheelDatas.child data = child1.get(CityPickerDialog.getCityIndex(picker));
            if (data != null) {
                List<WheelDatas.childchild> childchild = data.getChildchild();
                if (childchild.size() > 0) {
                    String districtId = childchild.get(CityPickerDialog.getDistrictIndex(picker)).getId();
                    if (districtId != null) {
                        CityPickerDialog.setDistrictId(picker, districtId);
                    }
                }
            }
        }

    }
}
