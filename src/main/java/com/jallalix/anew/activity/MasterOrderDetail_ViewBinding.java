/*
 * Finds each view of the order-detail screen by resource id and stores it in the matching field of
 * a MasterOrderDetail activity, then clears those fields again on unbind. The one-argument
 * constructor searches the activity window's decor view and hands off to the two-argument
 * constructor, which does all the lookups. Each lookup goes through ButterKnife's required-view
 * helpers, so binding fails with an exception naming the field if an id is absent from the layout
 * or the view has another class. unbind works only once; after it, the binding holds no target.
 */
package com.jallalix.anew.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jallalix.me.R;

public class MasterOrderDetail_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null, and that null is how a repeated unbind is
   * detected.
   */
  public MasterOrderDetail target;

  @UiThread
  public MasterOrderDetail_ViewBinding(MasterOrderDetail target) {
    // The decor view is the window's root, so every id in the content layout can be found from it;
    // setContentView must have run before this, or the lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MasterOrderDetail_ViewBinding(MasterOrderDetail target, View source) {
    // Kept before the lookups so unbind can later reach the same activity whose fields are filled
    // here.
    this.target = target;

    target.orderdes = Utils.findRequiredViewAsType(source, R.id.orderdes, "field 'orderdes'", TextView.class);
    target.orderState = Utils.findRequiredViewAsType(source, R.id.order_state, "field 'orderState'", TextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.location = Utils.findRequiredViewAsType(source, R.id.location, "field 'location'", TextView.class);
    target.reLocation = Utils.findRequiredViewAsType(source, R.id.re_location, "field 'reLocation'", RelativeLayout.class);
    target.addPhone = Utils.findRequiredViewAsType(source, R.id.add_phone, "field 'addPhone'", TextView.class);
    // Looked up without a class check, so any View subclass at flag_message is accepted, unlike
    // the typed lookups around it.
    target.flagMessage = Utils.findRequiredView(source, R.id.flag_message, "field 'flagMessage'");
    target.orderTime = Utils.findRequiredViewAsType(source, R.id.order_time, "field 'orderTime'", TextView.class);
    target.serviceTime = Utils.findRequiredViewAsType(source, R.id.service_time, "field 'serviceTime'", TextView.class);
    target.projectDetail = Utils.findRequiredViewAsType(source, R.id.project_detail, "field 'projectDetail'", TextView.class);
    target.llService = Utils.findRequiredViewAsType(source, R.id.ll_service, "field 'llService'", LinearLayout.class);
    target.flagOrder = Utils.findRequiredView(source, R.id.flag_order, "field 'flagOrder'");
    target.orderMoney = Utils.findRequiredViewAsType(source, R.id.order_money, "field 'orderMoney'", TextView.class);
    target.orderDetail = Utils.findRequiredViewAsType(source, R.id.order_detail, "field 'orderDetail'", TextView.class);
    target.addOrder = Utils.findRequiredViewAsType(source, R.id.add_order, "field 'addOrder'", TextView.class);
    target.reject = Utils.findRequiredViewAsType(source, R.id.reject, "field 'reject'", TextView.class);
    target.jjiedan = Utils.findRequiredViewAsType(source, R.id.jjiedan, "field 'jjiedan'", LinearLayout.class);
    target.affirmOrder = Utils.findRequiredViewAsType(source, R.id.affirm_order, "field 'affirmOrder'", TextView.class);
    target.llAffirm = Utils.findRequiredViewAsType(source, R.id.ll_affirm, "field 'llAffirm'", LinearLayout.class);
    target.addressLocation = Utils.findRequiredViewAsType(source, R.id.address_location, "field 'addressLocation'", LinearLayout.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.userImg = Utils.findRequiredViewAsType(source, R.id.user_img, "field 'userImg'", RelativeLayout.class);
    target.userRemark = Utils.findRequiredViewAsType(source, R.id.user_remark, "field 'userRemark'", TextView.class);
    target.llUserRemark = Utils.findRequiredViewAsType(source, R.id.ll_user_remark, "field 'llUserRemark'", LinearLayout.class);
    target.masterMoney = Utils.findRequiredViewAsType(source, R.id.master_money, "field 'masterMoney'", TextView.class);
    target.masterImg = Utils.findRequiredViewAsType(source, R.id.master_img, "field 'masterImg'", RelativeLayout.class);
    target.masterRemark = Utils.findRequiredViewAsType(source, R.id.master_remark, "field 'masterRemark'", TextView.class);
    target.llMasterRemark = Utils.findRequiredViewAsType(source, R.id.ll_master_remark, "field 'llMasterRemark'", LinearLayout.class);
    target.masterOk = Utils.findRequiredViewAsType(source, R.id.master_ok, "field 'masterOk'", LinearLayout.class);
    target.gtimecost = Utils.findRequiredViewAsType(source, R.id.gtimecost, "field 'gtimecost'", TextView.class);
    target.pclcost = Utils.findRequiredViewAsType(source, R.id.pclcost, "field 'pclcost'", TextView.class);
    target.Actualamount = Utils.findRequiredViewAsType(source, R.id.Actual_amount, "field 'Actualamount'", TextView.class);
    target.paylayout = Utils.findRequiredViewAsType(source, R.id.paylayout, "field 'paylayout'", LinearLayout.class);
    target.editsured = Utils.findRequiredViewAsType(source, R.id.editsured, "field 'editsured'", TextView.class);
    target.forcosted = Utils.findRequiredViewAsType(source, R.id.forcosted, "field 'forcosted'", TextView.class);
    // Untyped lookup as well, so deduline may be any kind of View.
    target.deduline = Utils.findRequiredView(source, R.id.deduline, "field 'deduline'");
    target.ductLayout = Utils.findRequiredViewAsType(source, R.id.ductLayout, "field 'ductLayout'", LinearLayout.class);
    target.realvalue = Utils.findRequiredViewAsType(source, R.id.realvalue, "field 'realvalue'", TextView.class);
    target.hasdist = Utils.findRequiredViewAsType(source, R.id.hasdist, "field 'hasdist'", TextView.class);
  }

  /**
   * Subclasses that override unbind must call this version so the fields below still get cleared.
   */
  @CallSuper
  @Override
  public void unbind() {
    // Copied to a local before the field is cleared, so the nulling below can still reach the
    // activity.
    MasterOrderDetail target = this.target;
    // A second call finds target already null and fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping every view reference lets the old views be garbage-collected while the activity
    // object still exists.
    target.orderdes = null;
    target.orderState = null;
    target.name = null;
    target.location = null;
    target.reLocation = null;
    target.addPhone = null;
    target.flagMessage = null;
    target.orderTime = null;
    target.serviceTime = null;
    target.projectDetail = null;
    target.llService = null;
    target.flagOrder = null;
    target.orderMoney = null;
    target.orderDetail = null;
    target.addOrder = null;
    target.reject = null;
    target.jjiedan = null;
    target.affirmOrder = null;
    target.llAffirm = null;
    target.addressLocation = null;
    target.back = null;
    target.userImg = null;
    target.userRemark = null;
    target.llUserRemark = null;
    target.masterMoney = null;
    target.masterImg = null;
    target.masterRemark = null;
    target.llMasterRemark = null;
    target.masterOk = null;
    target.gtimecost = null;
    target.pclcost = null;
    target.Actualamount = null;
    target.paylayout = null;
    target.editsured = null;
    target.forcosted = null;
    target.deduline = null;
    target.ductLayout = null;
    target.realvalue = null;
    target.hasdist = null;
  }
}
