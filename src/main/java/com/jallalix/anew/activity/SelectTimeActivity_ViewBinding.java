/*
 * Connects SelectTimeActivity's four public view fields, including the custom scroll view and
 * grid, to views in its layout. It nulls them on unbind, which may run only once per binding.
 */
package com.jallalix.anew.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jallalix.anew.view.ViewPagerHorizontalScrollView;
import com.jallalix.me.R;
import com.jallalix.me.widget.MyGridView;

public class SelectTimeActivity_ViewBinding implements Unbinder {
  public SelectTimeActivity target;

  @UiThread
  public SelectTimeActivity_ViewBinding(SelectTimeActivity target) {
    // The window's decor view serves as the root, so every id is searched across the whole
    // activity content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectTimeActivity_ViewBinding(SelectTimeActivity target, View source) {
    this.target = target;

    // Each lookup throws when the id is absent or the view has another class, naming the quoted
    // field.
    target.integralGrad = Utils.findRequiredViewAsType(source, R.id.integral_grad, "field 'integralGrad'", LinearLayout.class);
    target.horizontalscrollview = Utils.findRequiredViewAsType(source, R.id.horizontalscrollview, "field 'horizontalscrollview'", ViewPagerHorizontalScrollView.class);
    target.addgridview = Utils.findRequiredViewAsType(source, R.id.addgridview, "field 'addgridview'", MyGridView.class);
    target.buttonConmit = Utils.findRequiredViewAsType(source, R.id.button_conmit, "field 'buttonConmit'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectTimeActivity target = this.target;
    // target is cleared before the fields, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.integralGrad = null;
    target.horizontalscrollview = null;
    target.addgridview = null;
    target.buttonConmit = null;
  }
}
