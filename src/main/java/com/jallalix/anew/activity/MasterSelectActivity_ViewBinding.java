package com.jallalix.anew.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jallalix.me.R;

/**
 * Binds the master, user and next text views of MasterSelectActivity to its fields and clears them
 * on unbind. Lookups start from the decor view when only the activity is given, and fail with an
 * exception naming the field if a view is missing or is not a TextView.
 */
public class MasterSelectActivity_ViewBinding implements Unbinder {
  public MasterSelectActivity target;

  @UiThread
  public MasterSelectActivity_ViewBinding(MasterSelectActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MasterSelectActivity_ViewBinding(MasterSelectActivity target, View source) {
    this.target = target;

    target.masterTv = Utils.findRequiredViewAsType(source, R.id.master_tv, "field 'masterTv'", TextView.class);
    target.userTv = Utils.findRequiredViewAsType(source, R.id.user_tv, "field 'userTv'", TextView.class);
    target.next = Utils.findRequiredViewAsType(source, R.id.next, "field 'next'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    MasterSelectActivity target = this.target;
    // A second unbind throws here because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.masterTv = null;
    target.userTv = null;
    target.next = null;
  }
}
