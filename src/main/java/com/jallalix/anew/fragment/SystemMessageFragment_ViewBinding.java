/*
 * Binds SystemMessageFragment's refresh list. The constructor looks up refreshPtrPlvl in the given
 * view and requires it to be present with the right type. unbind clears that field and drops the
 * fragment reference, so a second unbind throws IllegalStateException.
 */
package com.jallalix.anew.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jallalix.me.R;
import com.jallalix.me.widget.refresh.PtrListViewLayout;

public class SystemMessageFragment_ViewBinding implements Unbinder {
  public SystemMessageFragment target;

  @UiThread
  public SystemMessageFragment_ViewBinding(SystemMessageFragment target, View source) {
    this.target = target;

    target.refreshPtrPlvl = Utils.findRequiredViewAsType(source, R.id.refresh_ptr_plvl, "field 'refreshPtrPlvl'", PtrListViewLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SystemMessageFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshPtrPlvl = null;
  }
}
