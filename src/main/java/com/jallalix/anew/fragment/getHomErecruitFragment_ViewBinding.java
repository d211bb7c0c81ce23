/*
 * Binds the fourteen views of getHomErecruitFragment's layout, among them the WebView, the two
 * panels and the five stars, into its fields, and nulls them on unbind(). Each lookup is required
 * and checked for type. A second unbind() throws.
 */
package com.jallalix.anew.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jallalix.me.R;

public class getHomErecruitFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind(); that null is what stops a repeated
   * unbind.
   */
  public getHomErecruitFragment target;

  /**
   * Call on the main thread with the inflated root; every lookup below must find its id.
   */
  @UiThread
  public getHomErecruitFragment_ViewBinding(getHomErecruitFragment target, View source) {
    this.target = target;

    // Throws IllegalStateException naming the quoted field if the id is missing, and a cast
    // failure if the view has another type.
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
    target.rigster = Utils.findRequiredViewAsType(source, R.id.rigster, "field 'rigster'", ImageView.class);
    target.rlUnRigister = Utils.findRequiredViewAsType(source, R.id.rl_un_rigister, "field 'rlUnRigister'", RelativeLayout.class);
    target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", ImageView.class);
    target.username = Utils.findRequiredViewAsType(source, R.id.username, "field 'username'", TextView.class);
    target.phoneNum = Utils.findRequiredViewAsType(source, R.id.phone_num, "field 'phoneNum'", TextView.class);
    target.myOrder = Utils.findRequiredViewAsType(source, R.id.my_order, "field 'myOrder'", RelativeLayout.class);
    target.mymoney = Utils.findRequiredViewAsType(source, R.id.mymoney, "field 'mymoney'", RelativeLayout.class);
    target.rlRigister = Utils.findRequiredViewAsType(source, R.id.rl_rigister, "field 'rlRigister'", LinearLayout.class);
    target.star1 = Utils.findRequiredViewAsType(source, R.id.star_1, "field 'star1'", ImageView.class);
    target.star2 = Utils.findRequiredViewAsType(source, R.id.star_2, "field 'star2'", ImageView.class);
    target.star3 = Utils.findRequiredViewAsType(source, R.id.star_3, "field 'star3'", ImageView.class);
    target.star4 = Utils.findRequiredViewAsType(source, R.id.star_4, "field 'star4'", ImageView.class);
    target.star5 = Utils.findRequiredViewAsType(source, R.id.star_5, "field 'star5'", ImageView.class);
  }

  /**
   * Overrides must call through, or the fields and the target stay referenced.
   */
  @Override
  @CallSuper
  public void unbind() {
    getHomErecruitFragment target = this.target;
    // Reached on a second call, which is reported as an error rather than ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled here, so no view of the destroyed layout stays
    // reachable from the fragment.
    target.webview = null;
    target.rigster = null;
    target.rlUnRigister = null;
    target.header = null;
    target.username = null;
    target.phoneNum = null;
    target.myOrder = null;
    target.mymoney = null;
    target.rlRigister = null;
    target.star1 = null;
    target.star2 = null;
    target.star3 = null;
    target.star4 = null;
    target.star5 = null;
  }
}
