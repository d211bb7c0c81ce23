/*
 * Fills the pull-to-refresh list field of a MasterMoney from its view tree and clears it on
 * unbind.
 */
package com.jallalix.anew.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jallalix.me.R;
import com.jallalix.me.widget.refresh.PtrListViewLayout;

public class MasterMoney_ViewBinding implements Unbinder {
  public MasterMoney target;

  @UiThread
  public MasterMoney_ViewBinding(MasterMoney target) {
    // Uses the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MasterMoney_ViewBinding(MasterMoney target, View source) {
    this.target = target;

    target.refreshPtrPlvl = Utils.findRequiredViewAsType(source, R.id.refresh_ptr_plvl, "field 'refreshPtrPlvl'", PtrListViewLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MasterMoney target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshPtrPlvl = null;
  }
}
