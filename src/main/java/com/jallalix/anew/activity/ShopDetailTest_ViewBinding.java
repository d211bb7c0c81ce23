/*
 * Connects ShopDetailTest's nine public view fields to views found by id under a source view,
 * casting each to its declared type; unbind reverses this by nulling the same fields.
 */
package com.jallalix.anew.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jallalix.anew.view.CustomScrollView;
import com.jallalix.anew.view.CustomViewpager;
import com.jallalix.me.R;

public class ShopDetailTest_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and the first unbind.
   */
  public ShopDetailTest target;

  @UiThread
  public ShopDetailTest_ViewBinding(ShopDetailTest target) {
    // Searches the whole window's decor view, which needs the content view to be in place first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopDetailTest_ViewBinding(ShopDetailTest target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, naming the field from
    // the given description.
    target.tablayoutHolder = Utils.findRequiredViewAsType(source, R.id.tablayout_holder, "field 'tablayoutHolder'", TabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", CustomViewpager.class);
    target.tablayoutReal = Utils.findRequiredViewAsType(source, R.id.tablayout_real, "field 'tablayoutReal'", TabLayout.class);
    target.holderRl = Utils.findRequiredViewAsType(source, R.id.holder_rl, "field 'holderRl'", RelativeLayout.class);
    target.arrow = Utils.findRequiredViewAsType(source, R.id.arrow, "field 'arrow'", ImageView.class);
    target.realRl = Utils.findRequiredViewAsType(source, R.id.real_rl, "field 'realRl'", RelativeLayout.class);
    target.real_title = Utils.findRequiredViewAsType(source, R.id.real_title, "field 'real_title'", RelativeLayout.class);
    target.integralGrad = Utils.findRequiredViewAsType(source, R.id.integral_grad, "field 'integralGrad'", LinearLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", CustomScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopDetailTest target = this.target;
    // A second unbind finds target null and throws instead of touching fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releasing the view references lets the activity drop them once the bind is undone.
    target.tablayoutHolder = null;
    target.viewpager = null;
    target.tablayoutReal = null;
    target.holderRl = null;
    target.arrow = null;
    target.realRl = null;
    target.real_title = null;
    target.integralGrad = null;
    target.scrollView = null;
  }
}
