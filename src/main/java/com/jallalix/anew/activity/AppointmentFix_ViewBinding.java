/*
 * ButterKnife binding for AppointmentFix: the constructors look up eleven views by id in a view
 * tree and store them in the activity's fields, and unbind clears those fields and the target so
 * the binding stops holding the activity's views.
 */
package com.jallalix.anew.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jallalix.me.R;
import com.jallalix.me.widget.MyGridView;

public class AppointmentFix_ViewBinding implements Unbinder {
  public AppointmentFix target;

  @UiThread
  public AppointmentFix_ViewBinding(AppointmentFix target) {
    // Uses the window's decor view as the root, so setContentView must have run before this
    // constructor.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AppointmentFix_ViewBinding(AppointmentFix target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException when the id is absent or the view has
    // another type; the quoted field name appears in that message.
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    target.serviceTime = Utils.findRequiredViewAsType(source, R.id.service_time, "field 'serviceTime'", RelativeLayout.class);
    target.addMessage = Utils.findRequiredViewAsType(source, R.id.add_message, "field 'addMessage'", RelativeLayout.class);
    target.addgridview = Utils.findRequiredViewAsType(source, R.id.addgridview, "field 'addgridview'", MyGridView.class);
    target.btnAppointment = Utils.findRequiredViewAsType(source, R.id.btn_appointment, "field 'btnAppointment'", Button.class);
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.location, "field 'tvLocation'", TextView.class);
    target.reLocation = Utils.findRequiredViewAsType(source, R.id.re_location, "field 'reLocation'", LinearLayout.class);
    target.useCupLayout = Utils.findRequiredViewAsType(source, R.id.useCupLayout, "field 'useCupLayout'", RelativeLayout.class);
    target.timeset = Utils.findRequiredViewAsType(source, R.id.timeset, "field 'timeset'", TextView.class);
    target.usremark = Utils.findRequiredViewAsType(source, R.id.usremark, "field 'usremark'", TextView.class);
    target.cpvate = Utils.findRequiredViewAsType(source, R.id.cpvate, "field 'cpvate'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    AppointmentFix target = this.target;
    // A second unbind finds target null and throws, so each binding can be cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled before the fields so that the check above catches any later call.
    this.target = null;

    target.llContent = null;
    target.serviceTime = null;
    target.addMessage = null;
    target.addgridview = null;
    target.btnAppointment = null;
    target.tvLocation = null;
    target.reLocation = null;
    target.useCupLayout = null;
    target.timeset = null;
    target.usremark = null;
    target.cpvate = null;
  }
}
