/*
 * Binds DistroyAccount's phone number text, password field and confirm button to views by id, and
 * nulls the three fields on unbind.
 */
package com.jallalix.anew.activity;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jallalix.me.R;

public class DistroyAccount_ViewBinding implements Unbinder {
  public DistroyAccount target;

  @UiThread
  public DistroyAccount_ViewBinding(DistroyAccount target) {
    // Looks the views up in the window's decor view, so the layout must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DistroyAccount_ViewBinding(DistroyAccount target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type.
    target.phoneNum = Utils.findRequiredViewAsType(source, R.id.phone_num, "field 'phoneNum'", TextView.class);
    target.modifyLoginPassEtNewPass = Utils.findRequiredViewAsType(source, R.id.modify_login_pass_et_new_pass, "field 'modifyLoginPassEtNewPass'", EditText.class);
    target.modifyLoginPassTvConfirm = Utils.findRequiredViewAsType(source, R.id.modify_login_pass_tv_confirm, "field 'modifyLoginPassTvConfirm'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DistroyAccount target = this.target;
    // A second unbind throws; target is cleared before the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.phoneNum = null;
    target.modifyLoginPassEtNewPass = null;
    target.modifyLoginPassTvConfirm = null;
  }
}
