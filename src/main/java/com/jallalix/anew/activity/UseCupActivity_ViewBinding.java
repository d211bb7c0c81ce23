/*
 * Fills and clears UseCupActivity's three view fields. The one-argument constructor searches the
 * window's decor view, and the two-argument one searches the given view. unbind nulls the fields
 * once.
 */
package com.jallalix.anew.activity;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jallalix.me.R;
import com.jallalix.me.widget.refresh.PtrListViewLayout;

public class UseCupActivity_ViewBinding implements Unbinder {
  public UseCupActivity target;

  @UiThread
  public UseCupActivity_ViewBinding(UseCupActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UseCupActivity_ViewBinding(UseCupActivity target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing or the view is not of the expected class, naming the
    // field in the message.
    target.refreshPtrPlvl = Utils.findRequiredViewAsType(source, R.id.refresh_ptr_plvl, "field 'refreshPtrPlvl'", PtrListViewLayout.class);
    target.distcost = Utils.findRequiredViewAsType(source, R.id.distcost, "field 'distcost'", TextView.class);
    target.submit = Utils.findRequiredViewAsType(source, R.id.submit, "field 'submit'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UseCupActivity target = this.target;
    // target is cleared before the fields, so a repeated unbind throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshPtrPlvl = null;
    target.distcost = null;
    target.submit = null;
  }
}
