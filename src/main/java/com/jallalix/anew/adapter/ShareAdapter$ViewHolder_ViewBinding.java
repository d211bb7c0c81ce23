/*
 * Binds the eight views of a share list row to the fields of a ShareAdapter holder, and later
 * releases them. The constructor finds each view by its resource id inside the row and assigns it
 * to the matching field. unbind drops the holder reference before nulling every field, so a second
 * call fails instead of running again.
 */
package com.jallalix.anew.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jallalix.me.R;

public class ShareAdapter$ViewHolder_ViewBinding implements Unbinder {
  public ShareAdapter.ViewHolder target;

  @UiThread
  public ShareAdapter$ViewHolder_ViewBinding(ShareAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the row has no view with that id or the view is of another class; the
    // quoted field name appears in that error message.
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", TextView.class);
    target.search = Utils.findRequiredViewAsType(source, R.id.search, "field 'search'", TextView.class);
    target.text1 = Utils.findRequiredViewAsType(source, R.id.text1, "field 'text1'", TextView.class);
    target.text_name = Utils.findRequiredViewAsType(source, R.id.text_name, "field 'text_name'", TextView.class);
    target.text3 = Utils.findRequiredViewAsType(source, R.id.text3, "field 'text3'", TextView.class);
    target.money = Utils.findRequiredViewAsType(source, R.id.money, "field 'money'", TextView.class);
    target.imageview = Utils.findRequiredViewAsType(source, R.id.imageview, "field 'imageview'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShareAdapter.ViewHolder target = this.target;
    // Because target is cleared right after this check, only the first unbind passes it and any
    // later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.phone = null;
    target.search = null;
    target.text1 = null;
    target.text_name = null;
    target.text3 = null;
    target.money = null;
    target.imageview = null;
  }
}
