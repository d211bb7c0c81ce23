/*
 * Binds the tab strip and the fragment container of a MasterOrder activity to its fields and
 * clears them on unbind. The one-argument form searches the whole window from its decor view;
 * missing or wrongly typed views make binding fail at once.
 */
package com.jallalix.anew.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jallalix.me.R;

public class MasterOrder_ViewBinding implements Unbinder {
  public MasterOrder target;

  @UiThread
  public MasterOrder_ViewBinding(MasterOrder target) {
    // Requires setContentView to have run already, since the ids are searched under the window's
    // root view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MasterOrder_ViewBinding(MasterOrder target, View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tablayout_holder, "field 'tabLayout'", TabLayout.class);
    target.fragmentContent = Utils.findRequiredViewAsType(source, R.id.fragment_content, "field 'fragmentContent'", FrameLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    MasterOrder target = this.target;
    // Guards against unbinding twice, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.fragmentContent = null;
  }
}
