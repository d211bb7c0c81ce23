/*
 * Fills and clears myCart's seven view fields. The constructor looks each one up by id in the
 * window's decor view or in a given view. unbind nulls them all once and throws if called again.
 */
package com.jallalix.anew.activity;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jallalix.me.R;
import com.jallalix.me.widget.refresh.PtrListViewLayout;

public class myCart_ViewBinding implements Unbinder {
  public myCart target;

  @UiThread
  public myCart_ViewBinding(myCart target) {
    // The decor view is the window's root, so every id in the activity's content layout can be
    // found from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public myCart_ViewBinding(myCart target, View source) {
    this.target = target;

    // Lookups run in field order; the first missing id or wrong class throws with that field's
    // name, and the fields after it stay unset.
    target.selectButton = Utils.findRequiredViewAsType(source, R.id.select_button, "field 'selectButton'", ImageView.class);
    target.selectAll = Utils.findRequiredViewAsType(source, R.id.select_all, "field 'selectAll'", LinearLayout.class);
    target.TVmoney = Utils.findRequiredViewAsType(source, R.id.money, "field 'TVmoney'", TextView.class);
    target.submit = Utils.findRequiredViewAsType(source, R.id.submit, "field 'submit'", LinearLayout.class);
    target.delete = Utils.findRequiredViewAsType(source, R.id.delete, "field 'delete'", RelativeLayout.class);
    target.orderBtn = Utils.findRequiredViewAsType(source, R.id.order_btn, "field 'orderBtn'", RelativeLayout.class);
    target.refreshPtrPlvl = Utils.findRequiredViewAsType(source, R.id.refresh_ptr_plvl, "field 'refreshPtrPlvl'", PtrListViewLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    myCart target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated unbind throw before it touches any field.
    this.target = null;

    target.selectButton = null;
    target.selectAll = null;
    target.TVmoney = null;
    target.submit = null;
    target.delete = null;
    target.orderBtn = null;
    target.refreshPtrPlvl = null;
  }
}
