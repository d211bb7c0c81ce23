/*
 * Connects SearchActivity's public view fields to the views in its layout and later releases them.
 * A constructor looks up each resource id under a root view and stores the typed result in the
 * matching field, and unbind then nulls every one of those fields. One binding serves one
 * activity, and unbind may run only once for it.
 */
package com.jallalix.anew.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jallalix.me.R;
import com.jallalix.me.widget.MyGridView;

public class SearchActivity_ViewBinding implements Unbinder {
  public SearchActivity target;

  @UiThread
  public SearchActivity_ViewBinding(SearchActivity target) {
    // With no root given, the window's decor view is used, so the ids are searched across the
    // whole activity content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchActivity_ViewBinding(SearchActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not of the stated class, naming the
    // quoted field in the message; viewOffset alone is kept as a plain View.
    target.editview = Utils.findRequiredViewAsType(source, R.id.editview, "field 'editview'", EditText.class);
    target.navigationBarIvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'navigationBarIvRight'", TextView.class);
    target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
    target.gridlayout = Utils.findRequiredViewAsType(source, R.id.gridlayout, "field 'gridlayout'", MyGridView.class);
    target.viewOffset = Utils.findRequiredView(source, R.id.view_offset, "field 'viewOffset'");
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.defalutGrid = Utils.findRequiredViewAsType(source, R.id.defalut_grid, "field 'defalutGrid'", RelativeLayout.class);
    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", ListView.class);
    target.nodata = Utils.findRequiredViewAsType(source, R.id.nodata, "field 'nodata'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchActivity target = this.target;
    // A second call finds target already null and fails here instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editview = null;
    target.navigationBarIvRight = null;
    target.tv = null;
    target.gridlayout = null;
    target.viewOffset = null;
    target.back = null;
    target.defalutGrid = null;
    target.listview = null;
    target.nodata = null;
  }
}
