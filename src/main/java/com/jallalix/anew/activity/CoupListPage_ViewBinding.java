/*
 * Binds CoupListPage's two refresh lists, two tab layouts, two tab labels and two underline views
 * to views by id, and nulls all eight fields on unbind.
 */
package com.jallalix.anew.activity;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jallalix.me.R;
import com.jallalix.me.widget.refresh.PtrListViewLayout;

public class CoupListPage_ViewBinding implements Unbinder {
  public CoupListPage target;

  @UiThread
  public CoupListPage_ViewBinding(CoupListPage target) {
    // Uses the window's decor view as the lookup root, so the page's layout must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CoupListPage_ViewBinding(CoupListPage target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has the wrong type, naming the field in
    // the message.
    target.refreshPtrPlvl = Utils.findRequiredViewAsType(source, R.id.refresh_ptr_plvl, "field 'refreshPtrPlvl'", PtrListViewLayout.class);
    target.refresh_my = Utils.findRequiredViewAsType(source, R.id.refresh_my, "field 'refresh_my'", PtrListViewLayout.class);
    target.mycoupLayout = Utils.findRequiredViewAsType(source, R.id.mycoupLayout, "field 'mycoupLayout'", LinearLayout.class);
    target.mycouptitle = Utils.findRequiredViewAsType(source, R.id.mycouptitle, "field 'mycouptitle'", TextView.class);
    // The underlines are kept as plain View, so findRequiredView does no type cast.
    target.myCoupline = Utils.findRequiredView(source, R.id.myCoupline, "field 'myCoupline'");
    target.getcoupLayout = Utils.findRequiredViewAsType(source, R.id.getcoupLayout, "field 'getcoupLayout'", LinearLayout.class);
    target.getcoupName = Utils.findRequiredViewAsType(source, R.id.getcoupName, "field 'getcoupName'", TextView.class);
    target.getcoupLine = Utils.findRequiredView(source, R.id.getcoupLine, "field 'getcoupLine'");
  }

  @Override
  @CallSuper
  public void unbind() {
    CoupListPage target = this.target;
    // Unbinding twice throws; the target reference is dropped before its fields are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshPtrPlvl = null;
    target.refresh_my = null;
    target.mycoupLayout = null;
    target.mycouptitle = null;
    target.myCoupline = null;
    target.getcoupLayout = null;
    target.getcoupName = null;
    target.getcoupLine = null;
  }
}
