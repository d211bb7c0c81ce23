/*
 * Connects three view fields of a MyChannel activity to views found under a source view, and
 * clears them again on unbind. The one-argument constructor searches the activity window's decor
 * view. unbind nulls its own target first, so a second call throws IllegalStateException.
 */
package com.jallalix.anew.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jallalix.me.R;

public class MyChannel_ViewBinding implements Unbinder {
  public MyChannel target;

  @UiThread
  public MyChannel_ViewBinding(MyChannel target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyChannel_ViewBinding(MyChannel target, View source) {
    this.target = target;

    // Each lookup is required: Butter Knife's findRequiredViewAsType throws if the id is missing
    // or the view has another type, and the quoted field name appears in that error.
    target.tvSelect = Utils.findRequiredViewAsType(source, R.id.tv_select, "field 'tvSelect'", TextView.class);
    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", ListView.class);
    target.moneyNum = Utils.findRequiredViewAsType(source, R.id.moneyNum, "field 'moneyNum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyChannel target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSelect = null;
    target.listview = null;
    target.moneyNum = null;
  }
}
