/*
 * Fills and clears rejectOrder's list, note field and button by id, searching the window's decor
 * view unless another view is given. unbind nulls them once and throws if called again.
 */
package com.jallalix.anew.activity;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jallalix.me.R;

public class rejectOrder_ViewBinding implements Unbinder {
  public rejectOrder target;

  @UiThread
  public rejectOrder_ViewBinding(rejectOrder target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public rejectOrder_ViewBinding(rejectOrder target, View source) {
    this.target = target;

    // Each lookup throws with the field name in its message when the id is missing or the view has
    // another class.
    target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", ListView.class);
    target.editView = Utils.findRequiredViewAsType(source, R.id.edit_view, "field 'editView'", EditText.class);
    target.btnAppointment = Utils.findRequiredViewAsType(source, R.id.btn_appointment, "field 'btnAppointment'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    rejectOrder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so a second unbind hits the check above and throws.
    this.target = null;

    target.lv = null;
    target.editView = null;
    target.btnAppointment = null;
  }
}
