/*
 * Binds getHomeFragment's eight annotated views: the constructor looks each id up in the source
 * view and assigns it to the matching field. unbind clears those fields again and can succeed only
 * once per instance.
 */
package com.jallalix.anew.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jallalix.me.R;
import com.jallalix.me.widget.MyGridView;

public class getHomeFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; null marks the binding as already released.
   */
  public getHomeFragment target;

  /**
   * Utils.findRequiredViewAsType throws, quoting the field description, when an id is missing or
   * has another view type.
   */
  @UiThread
  public getHomeFragment_ViewBinding(getHomeFragment target, View source) {
    this.target = target;

    target.mygridview = Utils.findRequiredViewAsType(source, R.id.mygridview, "field 'mygridview'", MyGridView.class);
    target.gridview = Utils.findRequiredViewAsType(source, R.id.gridview, "field 'gridview'", MyGridView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", LinearLayout.class);
    target.loction = Utils.findRequiredViewAsType(source, R.id.loction, "field 'loction'", TextView.class);
    target.arrow = Utils.findRequiredViewAsType(source, R.id.arrow, "field 'arrow'", ImageView.class);
    target.editview = Utils.findRequiredViewAsType(source, R.id.editview, "field 'editview'", EditText.class);
    target.navigationBarIvRight = Utils.findRequiredViewAsType(source, R.id.navigation_bar_iv_right, "field 'navigationBarIvRight'", ImageView.class);
    target.loc = Utils.findRequiredViewAsType(source, R.id.loc, "field 'loc'", LinearLayout.class);
  }

  /**
   * A second call throws because target is already null; nulling the fields stops the fragment
   * from holding views that are gone.
   */
  @Override
  @CallSuper
  public void unbind() {
    getHomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mygridview = null;
    target.gridview = null;
    target.content = null;
    target.loction = null;
    target.arrow = null;
    target.editview = null;
    target.navigationBarIvRight = null;
    target.loc = null;
  }
}
