/*
 * Connects SueedCoup's annotated view fields to views found under a root view and clears them on
 * unbind. Lookups fail at once with the field name in the message when an id is absent or of the
 * wrong type. unbind throws if called twice and otherwise nulls every field.
 */
package com.jallalix.anew.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jallalix.me.R;
import com.jallalix.me.widget.refresh.PtrListViewLayout;

public class SueedCoup_ViewBinding implements Unbinder {
  public SueedCoup target;

  @UiThread
  public SueedCoup_ViewBinding(SueedCoup target) {
    // With no root given, the activity's window decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SueedCoup_ViewBinding(SueedCoup target, View source) {
    this.target = target;

    target.refreshPtrPlvl = Utils.findRequiredViewAsType(source, R.id.refresh_ptr_plvl, "field 'refreshPtrPlvl'", PtrListViewLayout.class);
    target.refresh_my = Utils.findRequiredViewAsType(source, R.id.refresh_my, "field 'refresh_my'", PtrListViewLayout.class);
    target.mycoupLayout = Utils.findRequiredViewAsType(source, R.id.mycoupLayout, "field 'mycoupLayout'", LinearLayout.class);
    target.mycouptitle = Utils.findRequiredViewAsType(source, R.id.mycouptitle, "field 'mycouptitle'", TextView.class);
    // The two divider lines are plain View fields, so they are fetched without a type cast, unlike
    // the typed lookups around them.
    target.myCoupline = Utils.findRequiredView(source, R.id.myCoupline, "field 'myCoupline'");
    target.getcoupLayout = Utils.findRequiredViewAsType(source, R.id.getcoupLayout, "field 'getcoupLayout'", LinearLayout.class);
    target.getcoupName = Utils.findRequiredViewAsType(source, R.id.getcoupName, "field 'getcoupName'", TextView.class);
    target.getcoupLine = Utils.findRequiredView(source, R.id.getcoupLine, "field 'getcoupLine'");
  }

  @CallSuper
  @Override
  public void unbind() {
    SueedCoup target = this.target;
    // target is cleared next, so this check is what makes a repeated unbind fail.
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
