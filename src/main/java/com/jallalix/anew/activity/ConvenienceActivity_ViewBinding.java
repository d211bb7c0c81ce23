/*
 * Binds ConvenienceActivity's five LinearLayout fields to views by id and sets them back to null
 * on unbind, so the target stops holding the views.
 */
package com.jallalix.anew.activity;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jallalix.me.R;

public class ConvenienceActivity_ViewBinding implements Unbinder {
  public ConvenienceActivity target;

  @UiThread
  public ConvenienceActivity_ViewBinding(ConvenienceActivity target) {
    // Looks the views up from the window's decor view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConvenienceActivity_ViewBinding(ConvenienceActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is missing or the view is not a LinearLayout.
    target.recharge = Utils.findRequiredViewAsType(source, R.id.recharge, "field 'recharge'", LinearLayout.class);
    target.car = Utils.findRequiredViewAsType(source, R.id.car, "field 'car'", LinearLayout.class);
    target.violation = Utils.findRequiredViewAsType(source, R.id.violation, "field 'violation'", LinearLayout.class);
    target.business = Utils.findRequiredViewAsType(source, R.id.business, "field 'business'", LinearLayout.class);
    target.online = Utils.findRequiredViewAsType(source, R.id.online, "field 'online'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConvenienceActivity target = this.target;
    // A second unbind throws; target is cleared before the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recharge = null;
    target.car = null;
    target.violation = null;
    target.business = null;
    target.online = null;
  }
}
