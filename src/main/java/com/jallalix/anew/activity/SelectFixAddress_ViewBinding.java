/*
 * Connects SelectFixAddress's four public view fields to views in its layout and nulls them again
 * on unbind, which may run only once per binding.
 */
package com.jallalix.anew.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jallalix.me.R;

public class SelectFixAddress_ViewBinding implements Unbinder {
  public SelectFixAddress target;

  @UiThread
  public SelectFixAddress_ViewBinding(SelectFixAddress target) {
    // Uses the window's decor view as the root, so the ids are searched across the whole activity
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectFixAddress_ViewBinding(SelectFixAddress target, View source) {
    this.target = target;

    // A missing id or a view of another class makes the lookup throw, naming the quoted field.
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
    target.flag = Utils.findRequiredViewAsType(source, R.id.flag, "field 'flag'", ImageView.class);
    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", ListView.class);
    target.currentLoc = Utils.findRequiredViewAsType(source, R.id.current_loc, "field 'currentLoc'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectFixAddress target = this.target;
    // target is cleared before the fields, so a repeated call hits this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.address = null;
    target.flag = null;
    target.listview = null;
    target.currentLoc = null;
  }
}
