/*
 * Binds the single pull-to-refresh list of UserMessageFragment's layout into its field and clears
 * it on unbind(). The lookup fails at once if the id is missing or the view is of another type. A
 * second unbind() throws.
 */
package com.jallalix.anew.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jallalix.me.R;
import com.jallalix.me.widget.refresh.PtrListViewLayout;

public class UserMessageFragment_ViewBinding implements Unbinder {
  public UserMessageFragment target;

  @UiThread
  public UserMessageFragment_ViewBinding(UserMessageFragment target, View source) {
    this.target = target;

    // Throws IllegalStateException naming the field if the id is absent, so the fragment never
    // holds a null list after binding.
    target.refreshPtrPlvl = Utils.findRequiredViewAsType(source, R.id.refresh_ptr_plvl, "field 'refreshPtrPlvl'", PtrListViewLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserMessageFragment target = this.target;
    // A null target means unbind() already ran once; repeating it is an error.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshPtrPlvl = null;
  }
}
