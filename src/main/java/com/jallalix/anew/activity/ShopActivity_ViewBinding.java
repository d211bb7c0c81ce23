/*
 * Fills ShopActivity's view fields by looking each id up in a source view and casting it to the
 * field's type, and unbind clears them again; a missing id or wrong type throws while binding.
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

public class ShopActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind, which is how a second unbind is detected.
   */
  public ShopActivity target;

  @UiThread
  public ShopActivity_ViewBinding(ShopActivity target) {
    // Uses the decor view as the lookup root, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopActivity_ViewBinding(ShopActivity target, View source) {
    this.target = target;

    // The description string only names the field in the error raised when the view is absent or
    // of another type.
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
    ShopActivity target = this.target;
    // Unbinding twice throws; the target reference is dropped before its fields are nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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
