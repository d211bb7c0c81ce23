/*
 * Looks up each bound view of MasterActivity by ID and stores it in the matching public field,
 * then clears those fields again on unbind. Each lookup needs the view to exist and have the
 * expected type.
 */
package com.jallalix.anew.activity;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jallalix.me.R;
import com.jallalix.me.widget.MyGridView;

public class MasterActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; unbind sets it to null so a second unbind can be detected.
   */
  public MasterActivity target;

  @UiThread
  public MasterActivity_ViewBinding(MasterActivity target) {
    // Uses the window's decor view as the lookup root, so the content layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MasterActivity_ViewBinding(MasterActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the ID is not found under source or the view is not the
    // given class; the quoted string names the field in that error.
    target.phoneNum = Utils.findRequiredViewAsType(source, R.id.phoneNum, "field 'phoneNum'", TextView.class);
    target.addAddress = Utils.findRequiredViewAsType(source, R.id.addAddress, "field 'addAddress'", TextView.class);
    target.addLocation = Utils.findRequiredViewAsType(source, R.id.add_location, "field 'addLocation'", RelativeLayout.class);
    target.addressDetail = Utils.findRequiredViewAsType(source, R.id.address_detail, "field 'addressDetail'", EditText.class);
    target.tvPersonage = Utils.findRequiredViewAsType(source, R.id.tv_personage, "field 'tvPersonage'", TextView.class);
    target.personage = Utils.findRequiredViewAsType(source, R.id.personage, "field 'personage'", RelativeLayout.class);
    target.tvAddWork = Utils.findRequiredViewAsType(source, R.id.tv_add_work, "field 'tvAddWork'", TextView.class);
    target.addWork = Utils.findRequiredViewAsType(source, R.id.add_work, "field 'addWork'", RelativeLayout.class);
    target.llContainer = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'llContainer'", LinearLayout.class);
    target.btnAppointment = Utils.findRequiredViewAsType(source, R.id.btn_appointment, "field 'btnAppointment'", Button.class);
    target.username = Utils.findRequiredViewAsType(source, R.id.username, "field 'username'", TextView.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
    target.buttom = Utils.findRequiredViewAsType(source, R.id.buttom, "field 'buttom'", LinearLayout.class);
    target.gere = Utils.findRequiredViewAsType(source, R.id.gere, "field 'gere'", TextView.class);
    target.flag = Utils.findRequiredViewAsType(source, R.id.flag, "field 'flag'", ImageView.class);
    target.addgridview = Utils.findRequiredViewAsType(source, R.id.addgridview, "field 'addgridview'", MyGridView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MasterActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops every view reference; the activity must not use these fields after unbinding.
    target.phoneNum = null;
    target.addAddress = null;
    target.addLocation = null;
    target.addressDetail = null;
    target.tvPersonage = null;
    target.personage = null;
    target.tvAddWork = null;
    target.addWork = null;
    target.llContainer = null;
    target.btnAppointment = null;
    target.username = null;
    target.address = null;
    target.buttom = null;
    target.gere = null;
    target.flag = null;
    target.addgridview = null;
  }
}
