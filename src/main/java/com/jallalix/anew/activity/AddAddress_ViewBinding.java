/*
 * Binds the five layout views of AddAddress to its public fields and clears them on unbind. It
 * uses the same required lookups and one-time teardown as the other bindings.
 */
package com.jallalix.anew.activity;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jallalix.me.R;

public class AddAddress_ViewBinding implements Unbinder {
  public AddAddress target;

  @UiThread
  public AddAddress_ViewBinding(AddAddress target) {
    // The root is the decor view, so the content view must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddAddress_ViewBinding(AddAddress target, View source) {
    this.target = target;

    target.btnAddress = Utils.findRequiredViewAsType(source, R.id.btn_address, "field 'btnAddress'", Button.class);
    // The field listview maps to the id refresh_ptr_plvl, so renaming either the field or the id
    // breaks this lookup.
    target.listview = Utils.findRequiredViewAsType(source, R.id.refresh_ptr_plvl, "field 'listview'", ListView.class);
    target.rlGone = Utils.findRequiredViewAsType(source, R.id.rl_gone, "field 'rlGone'", RelativeLayout.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", RelativeLayout.class);
    target.btnSave = Utils.findRequiredViewAsType(source, R.id.btn_save, "field 'btnSave'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddAddress target = this.target;
    // A second unbind throws, because the first one already nulled the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnAddress = null;
    target.listview = null;
    target.rlGone = null;
    target.content = null;
    target.btnSave = null;
  }
}
