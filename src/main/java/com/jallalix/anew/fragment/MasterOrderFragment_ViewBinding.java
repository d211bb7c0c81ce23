/*
 * Connects MasterOrderFragment's list and refresh layout to the inflated view by id and nulls both
 * fields on unbind. unbind may run only once.
 */
package com.jallalix.anew.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.jallalix.me.R;

public class MasterOrderFragment_ViewBinding implements Unbinder {
  public MasterOrderFragment target;

  @UiThread
  public MasterOrderFragment_ViewBinding(MasterOrderFragment target, View source) {
    this.target = target;

    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", ListView.class);
    target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", BGARefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MasterOrderFragment target = this.target;
    // A second unbind fails here because the target was already cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listview = null;
    target.lv = null;
  }
}
