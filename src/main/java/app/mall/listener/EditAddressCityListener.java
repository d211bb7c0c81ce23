/*
 * Receives the city picker's result for the address editor. The three region ids are stored on the
 * activity, and the three names, joined with no separator, fill the region field.
 */
package app.mall.listener;

import com.jallalix.me.module.mallact.EditRessActivity;

import app.dialog.CityPickerDialog;

public class EditAddressCityListener implements CityPickerDialog.CityPickerListener {

  public final EditRessActivity activity;

  public EditAddressCityListener(EditRessActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onConfirm(String province, String city, String district, String provinceId, String cityId, String districtId) {
    System.out.println("--------" + provinceId +  "------" + cityId + "------" + districtId);
    this.activity.provinceId = provinceId;
    this.activity.cityId = cityId;
    this.activity.districtId = districtId;
    this.activity.resschose.setText(province + city + district);
  }

  @Override
  public void onCancel() {
    // Cancel closes the activity's picker dialog; onConfirm does not dismiss it here.
    this.activity.mCityDilog.dismiss();
  }

}
