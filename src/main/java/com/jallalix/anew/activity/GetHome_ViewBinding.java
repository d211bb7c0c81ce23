/*
 * Binds GetHome's annotated view fields to views found by id, and clears them again in unbind. The
 * one-argument constructor searches the window's decor view; the two-argument one searches any
 * root it is given. Each lookup throws if the id is absent or the view has another type, so the
 * content view set before binding must hold all eleven views.
 */
package com.jallalix.anew.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jallalix.me.R;

public class GetHome_ViewBinding implements Unbinder {
  public GetHome target;

  @UiThread
  public GetHome_ViewBinding(GetHome target) {
    // The content view must already be set, or the lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GetHome_ViewBinding(GetHome target, View source) {
    this.target = target;

    // The description string names the field in the exception thrown when the view is missing or
    // of the wrong type.
    target.locals = Utils.findRequiredViewAsType(source, R.id.locals, "field 'locals'", TextView.class);
    target.space = Utils.findRequiredViewAsType(source, R.id.space, "field 'space'", RelativeLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.indexFlContent = Utils.findRequiredViewAsType(source, R.id.index_fl_content, "field 'indexFlContent'", FrameLayout.class);
    target.indexRbIndex = Utils.findRequiredViewAsType(source, R.id.index_rb_index, "field 'indexRbIndex'", RadioButton.class);
    target.indexRbShare = Utils.findRequiredViewAsType(source, R.id.index_rb_share, "field 'indexRbShare'", RadioButton.class);
    target.indexRbShopMall = Utils.findRequiredViewAsType(source, R.id.index_rb_shop_mall, "field 'indexRbShopMall'", RadioButton.class);
    target.indexRg = Utils.findRequiredViewAsType(source, R.id.index_rg, "field 'indexRg'", RadioGroup.class);
    target.location = Utils.findRequiredViewAsType(source, R.id.location, "field 'location'", TextView.class);
    target.down = Utils.findRequiredViewAsType(source, R.id.down, "field 'down'", ImageView.class);
    target.right = Utils.findRequiredViewAsType(source, R.id.right, "field 'right'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GetHome target = this.target;
    // A second unbind throws. target is cleared first, and the fields are then nulled through the
    // local copy.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to its views.
    target.locals = null;
    target.space = null;
    target.tvTitle = null;
    target.indexFlContent = null;
    target.indexRbIndex = null;
    target.indexRbShare = null;
    target.indexRbShopMall = null;
    target.indexRg = null;
    target.location = null;
    target.down = null;
    target.right = null;
  }
}
