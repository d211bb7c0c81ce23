/*
 * Fills the map, address text and navigation button fields of a MasterLocation from its view tree,
 * and clears them again on unbind.
 */
package com.jallalix.anew.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.jallalix.me.R;

public class MasterLocation_ViewBinding implements Unbinder {
  public MasterLocation target;

  @UiThread
  public MasterLocation_ViewBinding(MasterLocation target) {
    // With no view given, the window's decor view is searched, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MasterLocation_ViewBinding(MasterLocation target, View source) {
    this.target = target;

    // Each lookup fails if the id is missing or the view has another type.
    target.map = Utils.findRequiredViewAsType(source, R.id.map, "field 'map'", MapView.class);
    target.tvaddress = Utils.findRequiredViewAsType(source, R.id.address, "field 'tvaddress'", TextView.class);
    target.butNavi = Utils.findRequiredViewAsType(source, R.id.but_Navi, "field 'butNavi'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MasterLocation target = this.target;
    // A second unbind throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.map = null;
    target.tvaddress = null;
    target.butNavi = null;
  }
}
