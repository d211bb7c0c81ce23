/*
 * Binds the two views of a DiscFragment.DiscAdapter.ViewHolder. The constructor looks up the icons
 * image view and the item_name text view in the row view and fails if either is missing or of the
 * wrong type. unbind nulls both fields.
 */
package com.jallalix.me.module.index.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jallalix.me.R;

public class DiscFragment$DiscAdapter$ViewHolder_ViewBinding implements Unbinder {
  public DiscFragment.DiscAdapter.ViewHolder target;

  @UiThread
  public DiscFragment$DiscAdapter$ViewHolder_ViewBinding(DiscFragment.DiscAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.icons = Utils.findRequiredViewAsType(source, R.id.icons, "field 'icons'", ImageView.class);
    target.item_name = Utils.findRequiredViewAsType(source, R.id.item_name, "field 'item_name'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DiscFragment.DiscAdapter.ViewHolder target = this.target;
    // Unbinding works once only: target is cleared on the next line, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.icons = null;
    target.item_name = null;
  }
}
