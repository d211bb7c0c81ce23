/*
 * Connects the views of a RepairOrderTail activity to its fields and later releases them. The
 * constructors look each id up in the view tree and assign the view to the matching field, failing
 * if a view is missing or of another type. unbind sets every field back to null and may be called
 * only once.
 */
package com.jallalix.me.module.repair.mend;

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
import com.jallalix.me.widget.MyGridView;

public class RepairOrderTail_ViewBinding implements Unbinder {
  /**
   * Non-null while the bindings are live. unbind sets it to null and uses that to refuse a second
   * call.
   */
  public RepairOrderTail target;

  @UiThread
  public RepairOrderTail_ViewBinding(RepairOrderTail target) {
    // Uses the window's decor view as the search root, so ids anywhere in the activity's content
    // are found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RepairOrderTail_ViewBinding(RepairOrderTail target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an IllegalStateException when the id is absent or the view
    // is not of the given class. The quoted field name goes into that message.
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.location = Utils.findRequiredViewAsType(source, R.id.location, "field 'location'", TextView.class);
    target.orderTime = Utils.findRequiredViewAsType(source, R.id.order_time, "field 'orderTime'", TextView.class);
    target.serviceTime = Utils.findRequiredViewAsType(source, R.id.service_time, "field 'serviceTime'", TextView.class);
    target.projectDetail = Utils.findRequiredViewAsType(source, R.id.project_detail, "field 'projectDetail'", TextView.class);
    target.orderMoney = Utils.findRequiredViewAsType(source, R.id.order_money, "field 'orderMoney'", TextView.class);
    target.orderState = Utils.findRequiredViewAsType(source, R.id.order_state, "field 'orderState'", TextView.class);
    target.orderdes = Utils.findRequiredViewAsType(source, R.id.orderdes, "field 'orderdes'", TextView.class);
    target.timeRemaining = Utils.findRequiredViewAsType(source, R.id.time_remaining, "field 'timeRemaining'", TextView.class);
    // The cancel, pay, confirm and time buttons are LinearLayouts, so the layout must declare them
    // with that class or binding fails.
    target.cancelOrder = Utils.findRequiredViewAsType(source, R.id.cancel_order, "field 'cancelOrder'", LinearLayout.class);
    target.payBtn = Utils.findRequiredViewAsType(source, R.id.pay_Btn, "field 'payBtn'", LinearLayout.class);
    target.buttonConmit = Utils.findRequiredViewAsType(source, R.id.button_conmit, "field 'buttonConmit'", LinearLayout.class);
    target.cacelText = Utils.findRequiredViewAsType(source, R.id.cacel_text, "field 'cacelText'", TextView.class);
    target.buttonTime = Utils.findRequiredViewAsType(source, R.id.button_time, "field 'buttonTime'", LinearLayout.class);
    // The layout must use MyGridView for addgridview, or the type check fails.
    target.addgridview = Utils.findRequiredViewAsType(source, R.id.addgridview, "field 'addgridview'", MyGridView.class);
    target.refundMessage = Utils.findRequiredViewAsType(source, R.id.refund_message, "field 'refundMessage'", TextView.class);
    target.refundGone = Utils.findRequiredViewAsType(source, R.id.refund_gone, "field 'refundGone'", LinearLayout.class);
    target.rlButton = Utils.findRequiredViewAsType(source, R.id.rl_button, "field 'rlButton'", RelativeLayout.class);
    target.submitButton = Utils.findRequiredViewAsType(source, R.id.submit_button, "field 'submitButton'", TextView.class);
    target.cause = Utils.findRequiredViewAsType(source, R.id.cause, "field 'cause'", RelativeLayout.class);
    target.select = Utils.findRequiredViewAsType(source, R.id.select, "field 'select'", TextView.class);
    target.moneyStatus = Utils.findRequiredViewAsType(source, R.id.money_status, "field 'moneyStatus'", TextView.class);
    target.paymentMoney = Utils.findRequiredViewAsType(source, R.id.payment_money, "field 'paymentMoney'", TextView.class);
    target.paymentStatus = Utils.findRequiredViewAsType(source, R.id.payment_status, "field 'paymentStatus'", TextView.class);
    target.appointmentMoney = Utils.findRequiredViewAsType(source, R.id.appointment_money, "field 'appointmentMoney'", TextView.class);
    target.desc = Utils.findRequiredViewAsType(source, R.id.desc, "field 'desc'", TextView.class);
    target.llService = Utils.findRequiredViewAsType(source, R.id.ll_service, "field 'llService'", LinearLayout.class);
    target.money = Utils.findRequiredViewAsType(source, R.id.money, "field 'money'", TextView.class);
    target.remarkDetail = Utils.findRequiredViewAsType(source, R.id.remark_detail, "field 'remarkDetail'", TextView.class);
    target.RlPic = Utils.findRequiredViewAsType(source, R.id.Rl_pic, "field 'RlPic'", RelativeLayout.class);
    target.right = Utils.findRequiredViewAsType(source, R.id.right, "field 'right'", ImageView.class);
    target.llRemark = Utils.findRequiredViewAsType(source, R.id.ll_remark, "field 'llRemark'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RepairOrderTail target = this.target;
    // A second call finds target null and throws instead of clearing an already released activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first marks the bindings as gone before the fields are reset.
    this.target = null;

    // Every field bound in the constructor is reset, so after unbind the activity no longer refers
    // to these views, and any later use of a field sees null.
    target.name = null;
    target.location = null;
    target.orderTime = null;
    target.serviceTime = null;
    target.projectDetail = null;
    target.orderMoney = null;
    target.orderState = null;
    target.orderdes = null;
    target.timeRemaining = null;
    target.cancelOrder = null;
    target.payBtn = null;
    target.buttonConmit = null;
    target.cacelText = null;
    target.buttonTime = null;
    target.addgridview = null;
    target.refundMessage = null;
    target.refundGone = null;
    target.rlButton = null;
    target.submitButton = null;
    target.cause = null;
    target.select = null;
    target.moneyStatus = null;
    target.paymentMoney = null;
    target.paymentStatus = null;
    target.appointmentMoney = null;
    target.desc = null;
    target.llService = null;
    target.money = null;
    target.remarkDetail = null;
    target.RlPic = null;
    target.right = null;
    target.llRemark = null;
  }
}
