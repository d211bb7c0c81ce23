/*
 * Fills SureOrderActivity's address field with the TextView whose id is R.id.address. It searches
 * the activity's decor view unless another source view is given, and it clears the field on
 * unbind.
 */
package com.jallalix.me.module.mallact;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jallalix.me.R;

public class SureOrderActivity_ViewBinding implements Unbinder {
  public SureOrderActivity target;

  @UiThread
  public SureOrderActivity_ViewBinding(SureOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SureOrderActivity_ViewBinding(SureOrderActivity target, View source) {
    this.target = target;

    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SureOrderActivity target = this.target;
    // unbind can run only once: target is set to null after the first call, so a second call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.address = null;
  }
}
