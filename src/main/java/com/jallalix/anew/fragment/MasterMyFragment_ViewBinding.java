/*
 * Connects MasterMyFragment's public view fields to the views in an inflated layout, in the style
 * of ButterKnife. The constructor looks up each view by id under the source view and stores it in
 * the matching field. Through Utils, it throws an exception naming the field if a view is absent
 * or has the wrong type. unbind reverses this by nulling each field it set. It may run only once,
 * because the binding drops its target on the first call.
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
import com.jallalix.me.widget.CircleImageView;

public class MasterMyFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, and null afterwards marks the bindings as cleared.
   */
  public MasterMyFragment target;

  @UiThread
  public MasterMyFragment_ViewBinding(MasterMyFragment target, View source) {
    this.target = target;

    // Uses the untyped lookup because offsetView is declared as a plain View, so no cast is
    // needed.
    target.offsetView = Utils.findRequiredView(source, R.id.offset_view, "field 'offsetView'");
    target.ivUserCenterSetting = Utils.findRequiredViewAsType(source, R.id.iv_user_center_setting, "field 'ivUserCenterSetting'", ImageView.class);
    target.myOrder = Utils.findRequiredViewAsType(source, R.id.my_order, "field 'myOrder'", RelativeLayout.class);
    target.rlMasterMoney = Utils.findRequiredViewAsType(source, R.id.rl_master_money, "field 'rlMasterMoney'", RelativeLayout.class);
    // The typed lookup casts to CircleImageView and reports the field name if the view in the
    // layout is of another type.
    target.civUserCenterHead = Utils.findRequiredViewAsType(source, R.id.civ_user_center_head, "field 'civUserCenterHead'", CircleImageView.class);
    target.username = Utils.findRequiredViewAsType(source, R.id.username, "field 'username'", TextView.class);
    target.phoneNum = Utils.findRequiredViewAsType(source, R.id.phoneNum, "field 'phoneNum'", TextView.class);
    target.sign = Utils.findRequiredViewAsType(source, R.id.sign, "field 'sign'", LinearLayout.class);
    target.share = Utils.findRequiredViewAsType(source, R.id.share, "field 'share'", LinearLayout.class);
    target.rlUserInfoContent = Utils.findRequiredViewAsType(source, R.id.rl_user_info_content, "field 'rlUserInfoContent'", LinearLayout.class);
    target.fuwu = Utils.findRequiredViewAsType(source, R.id.fuwu, "field 'fuwu'", TextView.class);
    // These five stars must be set here before the fragment's findViewsId copies them into its
    // star list, or that list would hold nulls.
    target.start1 = Utils.findRequiredViewAsType(source, R.id.start_1, "field 'start1'", ImageView.class);
    target.start2 = Utils.findRequiredViewAsType(source, R.id.start_2, "field 'start2'", ImageView.class);
    target.start3 = Utils.findRequiredViewAsType(source, R.id.start_3, "field 'start3'", ImageView.class);
    target.start4 = Utils.findRequiredViewAsType(source, R.id.start_4, "field 'start4'", ImageView.class);
    target.start5 = Utils.findRequiredViewAsType(source, R.id.start_5, "field 'start5'", ImageView.class);
    target.xinyon = Utils.findRequiredViewAsType(source, R.id.xinyon, "field 'xinyon'", TextView.class);
    target.llgrid = Utils.findRequiredViewAsType(source, R.id.llgrid, "field 'llgrid'", LinearLayout.class);
    target.shengqin = Utils.findRequiredViewAsType(source, R.id.shengqin, "field 'shengqin'", TextView.class);
    target.rlRenzhen = Utils.findRequiredViewAsType(source, R.id.rl_renzhen, "field 'rlRenzhen'", RelativeLayout.class);
    target.one = Utils.findRequiredViewAsType(source, R.id.one, "field 'one'", LinearLayout.class);
    target.two = Utils.findRequiredViewAsType(source, R.id.two, "field 'two'", LinearLayout.class);
    target.three = Utils.findRequiredViewAsType(source, R.id.three, "field 'three'", LinearLayout.class);
    target.flag = Utils.findRequiredViewAsType(source, R.id.flag, "field 'flag'", ImageView.class);
    target.flag1 = Utils.findRequiredViewAsType(source, R.id.flag_1, "field 'flag1'", ImageView.class);
    target.flag2 = Utils.findRequiredViewAsType(source, R.id.flag_2, "field 'flag2'", ImageView.class);
    target.flag3 = Utils.findRequiredViewAsType(source, R.id.flag_3, "field 'flag3'", ImageView.class);
    // Bound out of declaration order, which is harmless because each lookup stands alone.
    target.llUser = Utils.findRequiredViewAsType(source, R.id.ll_user, "field 'llUser'", LinearLayout.class);
    target.rlSetting = Utils.findRequiredViewAsType(source, R.id.rl_setting, "field 'rlSetting'", RelativeLayout.class);
    target.masterMoneyCount = Utils.findRequiredViewAsType(source, R.id.master_money_count, "field 'masterMoneyCount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MasterMyFragment target = this.target;
    // A second unbind call fails here instead of silently nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding drops its own reference before clearing, so even a failure below leaves it
    // marked as cleared.
    this.target = null;

    // After this, any use of a bound view from a late callback throws a NullPointerException, so
    // callbacks must check the view is still alive.
    target.offsetView = null;
    target.ivUserCenterSetting = null;
    target.myOrder = null;
    target.rlMasterMoney = null;
    target.civUserCenterHead = null;
    target.username = null;
    target.phoneNum = null;
    target.sign = null;
    target.share = null;
    target.rlUserInfoContent = null;
    target.fuwu = null;
    target.start1 = null;
    target.start2 = null;
    target.start3 = null;
    target.start4 = null;
    target.start5 = null;
    target.xinyon = null;
    target.llgrid = null;
    target.shengqin = null;
    target.rlRenzhen = null;
    target.one = null;
    target.two = null;
    target.three = null;
    target.flag = null;
    target.flag1 = null;
    target.flag2 = null;
    target.flag3 = null;
    target.llUser = null;
    target.rlSetting = null;
    target.masterMoneyCount = null;
  }
}
