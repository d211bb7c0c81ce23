/*
 * ButterKnife binding that assigns every @BindView field of MasterHomeFragment from the fragment's
 * root view and clears them again in unbind. ButterKnife.bind locates this class through its
 * Target_ViewBinding name and its (target, View) constructor, so both must stay as they are. The
 * class and its fields must be touched only on the UI thread.
 */
package com.jallalix.anew.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jallalix.me.R;
import com.jallalix.me.widget.refresh.PtrScrollViewLayout;
import com.youth.banner.Banner;

public class MasterHomeFragment_ViewBinding implements Unbinder {
  /**
   * The bound fragment. unbind sets it to null, which marks the binding as cleared.
   */
  public MasterHomeFragment target;

  @UiThread
  public MasterHomeFragment_ViewBinding(MasterHomeFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout, and the AsType variants also check
    // the view's class. The quoted field name goes into that error message.
    target.viewOffset = Utils.findRequiredView(source, R.id.view_offset, "field 'viewOffset'");
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.tvMarqueeMessage = Utils.findRequiredViewAsType(source, R.id.tv_marquee_message, "field 'tvMarqueeMessage'", TextView.class);
    target.one = Utils.findRequiredViewAsType(source, R.id.one, "field 'one'", LinearLayout.class);
    target.two = Utils.findRequiredViewAsType(source, R.id.two, "field 'two'", LinearLayout.class);
    target.three = Utils.findRequiredViewAsType(source, R.id.three, "field 'three'", LinearLayout.class);
    target.four = Utils.findRequiredViewAsType(source, R.id.four, "field 'four'", LinearLayout.class);
    target.svIndexContent = Utils.findRequiredViewAsType(source, R.id.sv_index_content, "field 'svIndexContent'", ScrollView.class);
    target.ptrIndexScroll = Utils.findRequiredViewAsType(source, R.id.ptr_index_scroll, "field 'ptrIndexScroll'", PtrScrollViewLayout.class);
    target.scrollView1 = Utils.findRequiredViewAsType(source, R.id.scrollView1, "field 'scrollView1'", LinearLayout.class);
    target.num = Utils.findRequiredViewAsType(source, R.id.num, "field 'num'", TextView.class);
    target.wait = Utils.findRequiredViewAsType(source, R.id.wait, "field 'wait'", RelativeLayout.class);
    target.llRob = Utils.findRequiredViewAsType(source, R.id.ll_rob, "field 'llRob'", LinearLayout.class);
    target.yuyue = Utils.findRequiredViewAsType(source, R.id.yuyue, "field 'yuyue'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MasterHomeFragment target = this.target;
    // A second unbind fails fast instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the fragment's references to the views being destroyed.
    target.viewOffset = null;
    target.banner = null;
    target.tvMarqueeMessage = null;
    target.one = null;
    target.two = null;
    target.three = null;
    target.four = null;
    target.svIndexContent = null;
    target.ptrIndexScroll = null;
    target.scrollView1 = null;
    target.num = null;
    target.wait = null;
    target.llRob = null;
    target.yuyue = null;
  }
}
