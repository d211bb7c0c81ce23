/*
 * ButterKnife binding that assigns all eight @BindView fields of MasterMessageFragment from its
 * root view and nulls them again in unbind.
 */
package com.jallalix.anew.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jallalix.me.R;

public class MasterMessageFragment_ViewBinding implements Unbinder {
  public MasterMessageFragment target;

  @UiThread
  public MasterMessageFragment_ViewBinding(MasterMessageFragment target, View source) {
    this.target = target;

    // Any missing id, or a view of the wrong class, throws at bind time, with the field name in
    // the message.
    target.tvSystem = Utils.findRequiredViewAsType(source, R.id.tv_system, "field 'tvSystem'", TextView.class);
    target.sysView = Utils.findRequiredView(source, R.id.sys_view, "field 'sysView'");
    target.systemMessage = Utils.findRequiredViewAsType(source, R.id.system_message, "field 'systemMessage'", LinearLayout.class);
    target.tvUser = Utils.findRequiredViewAsType(source, R.id.tv_user, "field 'tvUser'", TextView.class);
    target.viewUser = Utils.findRequiredView(source, R.id.view_user, "field 'viewUser'");
    target.userMessage = Utils.findRequiredViewAsType(source, R.id.user_message, "field 'userMessage'", LinearLayout.class);
    target.framelayout = Utils.findRequiredViewAsType(source, R.id.framelayout, "field 'framelayout'", FrameLayout.class);
    target.viewOffset = Utils.findRequiredView(source, R.id.view_offset, "field 'viewOffset'");
  }

  @Override
  @CallSuper
  public void unbind() {
    MasterMessageFragment target = this.target;
    // Unbinding twice throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the fragment's references to the views being destroyed.
    target.tvSystem = null;
    target.sysView = null;
    target.systemMessage = null;
    target.tvUser = null;
    target.viewUser = null;
    target.userMessage = null;
    target.framelayout = null;
    target.viewOffset = null;
  }
}
