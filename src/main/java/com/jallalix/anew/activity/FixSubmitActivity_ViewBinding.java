/*
 * Connects FixSubmitActivity's public view fields to the views in a layout root and detaches them
 * again. The constructor looks up each field's view by id and type. unbind clears the same fields
 * so the activity no longer holds those views.
 */
package com.jallalix.anew.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jallalix.me.R;

public class FixSubmitActivity_ViewBinding implements Unbinder {
  public FixSubmitActivity target;

  /**
   * Uses the window's decor view as the search root, so the content view must already be set.
   */
  @UiThread
  public FixSubmitActivity_ViewBinding(FixSubmitActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FixSubmitActivity_ViewBinding(FixSubmitActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // field name appears in that error.
    target.serviceType = Utils.findRequiredViewAsType(source, R.id.service_type, "field 'serviceType'", TextView.class);
    target.serviceAddress = Utils.findRequiredViewAsType(source, R.id.service_address, "field 'serviceAddress'", TextView.class);
    target.serviceTime = Utils.findRequiredViewAsType(source, R.id.service_time, "field 'serviceTime'", TextView.class);
    target.serviceDetail = Utils.findRequiredViewAsType(source, R.id.service_detail, "field 'serviceDetail'", TextView.class);
    target.rightMoney = Utils.findRequiredViewAsType(source, R.id.right_money, "field 'rightMoney'", TextView.class);
    target.rightMoneyOne = Utils.findRequiredViewAsType(source, R.id.right_money_one, "field 'rightMoneyOne'", TextView.class);
    target.money = Utils.findRequiredViewAsType(source, R.id.money, "field 'money'", TextView.class);
    target.submit = Utils.findRequiredViewAsType(source, R.id.submit, "field 'submit'", LinearLayout.class);
    target.right = Utils.findRequiredViewAsType(source, R.id.right, "field 'right'", TextView.class);
    target.rule = Utils.findRequiredViewAsType(source, R.id.rule, "field 'rule'", TextView.class);
    target.llService = Utils.findRequiredViewAsType(source, R.id.ll_service, "field 'llService'", LinearLayout.class);
    target.leftOne = Utils.findRequiredViewAsType(source, R.id.left_one, "field 'leftOne'", ImageView.class);
    target.rightOne = Utils.findRequiredViewAsType(source, R.id.right_one, "field 'rightOne'", TextView.class);
    target.moneyDesc = Utils.findRequiredViewAsType(source, R.id.money_desc, "field 'moneyDesc'", TextView.class);
    target.distcost = Utils.findRequiredViewAsType(source, R.id.distcost, "field 'distcost'", TextView.class);
  }

  /**
   * Works only once; a second call throws because target is already null.
   */
  @Override
  @CallSuper
  public void unbind() {
    FixSubmitActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so the method cannot run twice even partway.
    this.target = null;

    target.serviceType = null;
    target.serviceAddress = null;
    target.serviceTime = null;
    target.serviceDetail = null;
    target.rightMoney = null;
    target.rightMoneyOne = null;
    target.money = null;
    target.submit = null;
    target.right = null;
    target.rule = null;
    target.llService = null;
    target.leftOne = null;
    target.rightOne = null;
    target.moneyDesc = null;
    target.distcost = null;
  }
}
