/*
 * Connects ShareBenefit's four public view fields, among them the TabLayout and the fragment
 * container, to views in its layout. It nulls them on unbind, which may run only once per binding.
 */
package com.jallalix.anew.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jallalix.me.R;

public class ShareBenefit_ViewBinding implements Unbinder {
  public ShareBenefit target;

  @UiThread
  public ShareBenefit_ViewBinding(ShareBenefit target) {
    // The window's decor view is the root, so the ids are searched across the whole activity
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShareBenefit_ViewBinding(ShareBenefit target, View source) {
    this.target = target;

    // A missing id or a view of another class makes the lookup throw, naming the quoted field.
    target.editView = Utils.findRequiredViewAsType(source, R.id.edit_view, "field 'editView'", EditText.class);
    target.search = Utils.findRequiredViewAsType(source, R.id.search, "field 'search'", TextView.class);
    target.tab = Utils.findRequiredViewAsType(source, R.id.tablayout_holder, "field 'tab'", TabLayout.class);
    target.fragmentContent = Utils.findRequiredViewAsType(source, R.id.fragment_content, "field 'fragmentContent'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShareBenefit target = this.target;
    // Clearing target before the fields makes any second call fail at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editView = null;
    target.search = null;
    target.tab = null;
    target.fragmentContent = null;
  }
}
