/*
 * Attaches FixpicActivity's image container field to the view with that id, by default from the
 * decor view. unbind nulls that field and throws if called a second time.
 */
package com.jallalix.anew.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jallalix.me.R;

public class FixpicActivity_ViewBinding implements Unbinder {
  public FixpicActivity target;

  @UiThread
  public FixpicActivity_ViewBinding(FixpicActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FixpicActivity_ViewBinding(FixpicActivity target, View source) {
    this.target = target;

    target.llImageview = Utils.findRequiredViewAsType(source, R.id.ll_imageview, "field 'llImageview'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FixpicActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llImageview = null;
  }
}
