/*
 * Looks up the tv_guide_skip view and stores it in WelcomeLauActivity.tvGuideSkip, and clears that
 * field again on unbind.
 */
package com.jallalix.me.module.launcher;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jallalix.me.R;

public class WelcomeLauActivity_ViewBinding implements Unbinder {
  public WelcomeLauActivity target;

  @UiThread
  public WelcomeLauActivity_ViewBinding(WelcomeLauActivity target) {
    // With no root given, the search runs over the window's decor view, so the content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WelcomeLauActivity_ViewBinding(WelcomeLauActivity target, View source) {
    this.target = target;

    // Fails when the id is missing or the view is not a TextView, instead of leaving the field
    // null.
    target.tvGuideSkip = Utils.findRequiredViewAsType(source, R.id.tv_guide_skip, "field 'tvGuideSkip'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WelcomeLauActivity target = this.target;
    // unbind may run only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvGuideSkip = null;
  }
}
