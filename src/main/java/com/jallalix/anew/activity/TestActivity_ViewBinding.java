/*
 * Fills and clears TestActivity's one view field. The constructor looks the view up by id in the
 * window's decor view, or in a given view, and unbind sets the field back to null.
 */
package com.jallalix.anew.activity;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jallalix.anew.view.CollapsibleTextView;
import com.jallalix.me.R;

public class TestActivity_ViewBinding implements Unbinder {
  public TestActivity target;

  @UiThread
  public TestActivity_ViewBinding(TestActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TestActivity_ViewBinding(TestActivity target, View source) {
    this.target = target;

    // Throws with the field name in its message when the id is missing from the layout or the view
    // is not a CollapsibleTextView.
    target.descCollapseTv = Utils.findRequiredViewAsType(source, R.id.desc_collapse_tv, "field 'descCollapseTv'", CollapsibleTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TestActivity target = this.target;
    // A second unbind finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.descCollapseTv = null;
  }
}
