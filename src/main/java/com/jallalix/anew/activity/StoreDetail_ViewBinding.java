/*
 * Connects StoreDetail's annotated view fields to views in a layout and later clears them. The
 * one-argument constructor searches the activity's window decor view, while the two-argument one
 * searches any given root. Each lookup fails at once if an id is missing or the view has another
 * type, naming the field in the message. unbind drops every reference so the activity's views are
 * no longer held through it.
 */
package com.jallalix.anew.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jallalix.anew.view.CustomScrollView;
import com.jallalix.me.R;

public class StoreDetail_ViewBinding implements Unbinder {
  public StoreDetail target;

  @UiThread
  public StoreDetail_ViewBinding(StoreDetail target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StoreDetail_ViewBinding(StoreDetail target, View source) {
    this.target = target;

    // Each field takes its view from the same source root; the quoted string only appears in the
    // error text when a lookup fails.
    target.imageview = Utils.findRequiredViewAsType(source, R.id.imageview, "field 'imageview'", ImageView.class);
    target.storeName = Utils.findRequiredViewAsType(source, R.id.store_name, "field 'storeName'", TextView.class);
    target.jianjie = Utils.findRequiredViewAsType(source, R.id.jianjie, "field 'jianjie'", TextView.class);
    target.mygridview = Utils.findRequiredViewAsType(source, R.id.mygridview, "field 'mygridview'", GridView.class);
    target.star1 = Utils.findRequiredViewAsType(source, R.id.star_1, "field 'star1'", ImageView.class);
    target.star2 = Utils.findRequiredViewAsType(source, R.id.star_2, "field 'star2'", ImageView.class);
    target.star3 = Utils.findRequiredViewAsType(source, R.id.star_3, "field 'star3'", ImageView.class);
    target.star4 = Utils.findRequiredViewAsType(source, R.id.star_4, "field 'star4'", ImageView.class);
    target.star5 = Utils.findRequiredViewAsType(source, R.id.star_5, "field 'star5'", ImageView.class);
    target.tablayoutHolder = Utils.findRequiredViewAsType(source, R.id.tablayout_holder, "field 'tablayoutHolder'", LinearLayout.class);
    target.tablayoutReal = Utils.findRequiredViewAsType(source, R.id.tablayout_real, "field 'tablayoutReal'", LinearLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", CustomScrollView.class);
  }

  /**
   * Subclasses that override unbind must call this version so these fields still get cleared.
   */
  @CallSuper
  @Override
  public void unbind() {
    StoreDetail target = this.target;
    // A second unbind finds target already null and throws instead of passing silently, because
    // target is nulled just below before the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageview = null;
    target.storeName = null;
    target.jianjie = null;
    target.mygridview = null;
    target.star1 = null;
    target.star2 = null;
    target.star3 = null;
    target.star4 = null;
    target.star5 = null;
    target.tablayoutHolder = null;
    target.tablayoutReal = null;
    target.scrollView = null;
  }
}
