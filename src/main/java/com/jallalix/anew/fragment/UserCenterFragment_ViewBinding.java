/*
 * Binds seventeen views of UserCenterFragment's layout into its public fields and clears them
 * again. The constructor looks up each id in the given root view and casts it to the field's type,
 * failing if any id is absent. unbind() gives back the same fields as null. It can run only once
 * per binding, because the first call drops the target reference.
 */
package com.jallalix.anew.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jallalix.me.R;

public class UserCenterFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled; it stays set from construction until the first unbind(),
   * and null afterwards marks the binding as spent.
   */
  public UserCenterFragment target;

  /**
   * Must run on the main thread with a source view that already holds the inflated layout, since
   * every lookup is a required one.
   */
  @UiThread
  public UserCenterFragment_ViewBinding(UserCenterFragment target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException if the id is missing from source, naming the quoted
    // field in the message. It throws a cast failure if the view is not of the given class. A
    // partly built binding therefore never reaches the fragment.
    target.llUser = Utils.findRequiredViewAsType(source, R.id.ll_user, "field 'llUser'", LinearLayout.class);
    target.masterStatus = Utils.findRequiredViewAsType(source, R.id.master_status, "field 'masterStatus'", TextView.class);
    target.rlMaster = Utils.findRequiredViewAsType(source, R.id.rl_master, "field 'rlMaster'", RelativeLayout.class);
    target.rlMasterShare = Utils.findRequiredViewAsType(source, R.id.rl_master_share, "field 'rlMasterShare'", RelativeLayout.class);
    target.llMasterUn = Utils.findRequiredViewAsType(source, R.id.ll_master_un, "field 'llMasterUn'", LinearLayout.class);
    // The five star views are bound one by one; any code that wants to treat them as a row must
    // gather them itself.
    target.star1 = Utils.findRequiredViewAsType(source, R.id.star_1, "field 'star1'", ImageView.class);
    target.star2 = Utils.findRequiredViewAsType(source, R.id.star_2, "field 'star2'", ImageView.class);
    target.star3 = Utils.findRequiredViewAsType(source, R.id.star_3, "field 'star3'", ImageView.class);
    target.star4 = Utils.findRequiredViewAsType(source, R.id.star_4, "field 'star4'", ImageView.class);
    target.star5 = Utils.findRequiredViewAsType(source, R.id.star_5, "field 'star5'", ImageView.class);
    target.rlMasterGrade = Utils.findRequiredViewAsType(source, R.id.rl_master_grade, "field 'rlMasterGrade'", RelativeLayout.class);
    target.rlMasterOrder = Utils.findRequiredViewAsType(source, R.id.rl_master_order, "field 'rlMasterOrder'", RelativeLayout.class);
    target.rlMasterShare1 = Utils.findRequiredViewAsType(source, R.id.rl_master_share_1, "field 'rlMasterShare1'", RelativeLayout.class);
    target.llMaster = Utils.findRequiredViewAsType(source, R.id.ll_master, "field 'llMaster'", LinearLayout.class);
    target.mayunOrder = Utils.findRequiredViewAsType(source, R.id.mayun_order, "field 'mayunOrder'", TextView.class);
    target.masterMoneyCount = Utils.findRequiredViewAsType(source, R.id.master_money_count, "field 'masterMoneyCount'", TextView.class);
    target.rlMasterMoney = Utils.findRequiredViewAsType(source, R.id.rl_master_money, "field 'rlMasterMoney'", RelativeLayout.class);
  }

  /**
   * Subclasses that override this must call through, so that the target is released and every
   * field is nulled.
   */
  @Override
  @CallSuper
  public void unbind() {
    UserCenterFragment target = this.target;
    // A second unbind() reaches this check and throws rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so the binding no longer keeps the
    // fragment alive.
    this.target = null;

    // Nulling the fields lets the destroyed view tree be collected while the fragment instance
    // lives on.
    target.llUser = null;
    target.masterStatus = null;
    target.rlMaster = null;
    target.rlMasterShare = null;
    target.llMasterUn = null;
    target.star1 = null;
    target.star2 = null;
    target.star3 = null;
    target.star4 = null;
    target.star5 = null;
    target.rlMasterGrade = null;
    target.rlMasterOrder = null;
    target.rlMasterShare1 = null;
    target.llMaster = null;
    target.mayunOrder = null;
    target.masterMoneyCount = null;
    target.rlMasterMoney = null;
  }
}
