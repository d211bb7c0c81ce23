/*
 * Binds the layout views of AddAddressDetail to its public fields and clears them again. The
 * constructor looks up each view by id under the given root and assigns it to the matching field.
 * unbind then nulls the same fields so the activity no longer holds its views.
 */
package com.jallalix.anew.activity;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jallalix.me.R;

public class AddAddressDetail_ViewBinding implements Unbinder {
  public AddAddressDetail target;

  @UiThread
  public AddAddressDetail_ViewBinding(AddAddressDetail target) {
    // Uses the window's decor view as the root, so the layout must already be set, as it is after
    // setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddAddressDetail_ViewBinding(AddAddressDetail target, View source) {
    this.target = target;

    // findRequiredViewAsType fails, quoting the field description, if a view is missing or has
    // another type, so each id here must exist in the layout with the declared class.
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", EditText.class);
    target.phonenum = Utils.findRequiredViewAsType(source, R.id.phonenum, "field 'phonenum'", EditText.class);
    target.location = Utils.findRequiredViewAsType(source, R.id.location, "field 'location'", TextView.class);
    target.locationDetail = Utils.findRequiredViewAsType(source, R.id.location_detail, "field 'locationDetail'", EditText.class);
    target.addressGone = Utils.findRequiredViewAsType(source, R.id.address_gone, "field 'addressGone'", LinearLayout.class);
    target.btnSave = Utils.findRequiredViewAsType(source, R.id.btn_save, "field 'btnSave'", LinearLayout.class);
    target.isdefault = Utils.findRequiredViewAsType(source, R.id.isdefault, "field 'isdefault'", ImageView.class);
    target.addlocation = Utils.findRequiredViewAsType(source, R.id.addlocation, "field 'addlocation'", RelativeLayout.class);
    target.llIsdefault = Utils.findRequiredViewAsType(source, R.id.ll_isdefault, "field 'llIsdefault'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddAddressDetail target = this.target;
    // Bindings can be cleared only once; a second unbind throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so the check above catches any later call.
    this.target = null;

    target.name = null;
    target.phonenum = null;
    target.location = null;
    target.locationDetail = null;
    target.addressGone = null;
    target.btnSave = null;
    target.isdefault = null;
    target.addlocation = null;
    target.llIsdefault = null;
  }
}
