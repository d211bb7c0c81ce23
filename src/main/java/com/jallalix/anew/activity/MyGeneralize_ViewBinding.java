package com.jallalix.anew.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jallalix.me.R;

/**
 * Binds code and register for MyGeneralize. Both ids must be present in the layout, or binding
 * fails.
 */
public class MyGeneralize_ViewBinding implements Unbinder {
  public MyGeneralize target;

  @UiThread
  public MyGeneralize_ViewBinding(MyGeneralize target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyGeneralize_ViewBinding(MyGeneralize target, View source) {
    this.target = target;

    target.code = Utils.findRequiredViewAsType(source, R.id.code, "field 'code'", LinearLayout.class);
    target.register = Utils.findRequiredViewAsType(source, R.id.register, "field 'register'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyGeneralize target = this.target;
    // Bindings can be cleared only once; a second unbind() throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.code = null;
    target.register = null;
  }
}
