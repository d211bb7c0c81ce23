/*
 * Binds the activity's list view and refresh layout by resource id and clears both fields on
 * unbind.
 */
package com.jallalix.me.module.news.activity;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.jallalix.me.R;

public class ThatYearActivity_ViewBinding implements Unbinder {
  public ThatYearActivity target;

  @UiThread
  public ThatYearActivity_ViewBinding(ThatYearActivity target) {
    // With no root given, the search starts at the window's decor view, so setContentView must
    // already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ThatYearActivity_ViewBinding(ThatYearActivity target, View source) {
    this.target = target;

    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", ListView.class);
    // lv must be a BGARefreshLayout in the layout, or the typed lookup fails at once.
    target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", BGARefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ThatYearActivity target = this.target;
    // A second unbind throws, because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listview = null;
    target.lv = null;
  }
}
