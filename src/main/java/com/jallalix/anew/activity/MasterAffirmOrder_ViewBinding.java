/*
 * Attaches each view field of MasterAffirmOrder by finding its id under a root view, and clears
 * those fields again on unbind. The one-argument constructor searches the window's decor view, so
 * the layout must already be set. A missing id or a view of the wrong type throws, and the message
 * names the field.
 */
package com.jallalix.anew.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jallalix.me.R;
import com.jallalix.me.widget.MyGridView;

public class MasterAffirmOrder_ViewBinding implements Unbinder {
  public MasterAffirmOrder target;

  @UiThread
  public MasterAffirmOrder_ViewBinding(MasterAffirmOrder target) {
    // Uses the whole window as the search root, so it finds any view in the layout set with
    // setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MasterAffirmOrder_ViewBinding(MasterAffirmOrder target, View source) {
    // Kept so that unbind can clear the same activity's fields later.
    this.target = target;

    target.orderTime = Utils.findRequiredViewAsType(source, R.id.order_time, "field 'orderTime'", TextView.class);
    target.serviceTime = Utils.findRequiredViewAsType(source, R.id.service_time, "field 'serviceTime'", TextView.class);
    target.projectDetail = Utils.findRequiredViewAsType(source, R.id.project_detail, "field 'projectDetail'", TextView.class);
    target.llService = Utils.findRequiredViewAsType(source, R.id.ll_service, "field 'llService'", LinearLayout.class);
    target.orderMoney = Utils.findRequiredViewAsType(source, R.id.order_money, "field 'orderMoney'", TextView.class);
    target.addgridview = Utils.findRequiredViewAsType(source, R.id.addgridview, "field 'addgridview'", MyGridView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
    target.addMessage = Utils.findRequiredViewAsType(source, R.id.add_message, "field 'addMessage'", RelativeLayout.class);
    target.btnAppointment = Utils.findRequiredViewAsType(source, R.id.btn_appointment, "field 'btnAppointment'", Button.class);
    target.editview = Utils.findRequiredViewAsType(source, R.id.editview, "field 'editview'", EditText.class);
    // flagMessage1 is a plain View, so it is looked up without a type cast.
    target.flagMessage1 = Utils.findRequiredView(source, R.id.flag_message_1, "field 'flagMessage1'");
    target.masterImg = Utils.findRequiredViewAsType(source, R.id.master_img, "field 'masterImg'", RelativeLayout.class);
    target.materialcost = Utils.findRequiredViewAsType(source, R.id.material_cost, "field 'materialcost'", EditText.class);
    target.realsum = Utils.findRequiredViewAsType(source, R.id.realsum, "field 'realsum'", TextView.class);
    target.desptext = Utils.findRequiredViewAsType(source, R.id.desptext, "field 'desptext'", TextView.class);
    target.distext = Utils.findRequiredViewAsType(source, R.id.distext, "field 'distext'", TextView.class);
  }

  /**
   * Works once per binding: the first call clears the target and every field, and any later call
   * throws IllegalStateException.
   */
  @Override
  @CallSuper
  public void unbind() {
    MasterAffirmOrder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the activity's view fields are null, so code that runs later must not touch
    // them.
    target.orderTime = null;
    target.serviceTime = null;
    target.projectDetail = null;
    target.llService = null;
    target.orderMoney = null;
    target.addgridview = null;
    target.content = null;
    target.addMessage = null;
    target.btnAppointment = null;
    target.editview = null;
    target.flagMessage1 = null;
    target.masterImg = null;
    target.materialcost = null;
    target.realsum = null;
    target.desptext = null;
    target.distext = null;
  }
}
