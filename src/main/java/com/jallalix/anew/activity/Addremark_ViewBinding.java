/*
 * Binds the remark editor and submit button of Addremark to its fields. On unbind it clears the
 * target first and then nulls both fields, so a second unbind throws.
 */
package com.jallalix.anew.activity;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jallalix.me.R;
import com.jallalix.me.widget.ContainsEmojiEditText;

public class Addremark_ViewBinding implements Unbinder {
  public Addremark target;

  @UiThread
  public Addremark_ViewBinding(Addremark target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Addremark_ViewBinding(Addremark target, View source) {
    this.target = target;

    // Both lookups are required: a missing id or a view of another type fails, quoting the field
    // name.
    target.feedBackCeet = Utils.findRequiredViewAsType(source, R.id.feed_back_ceet, "field 'feedBackCeet'", ContainsEmojiEditText.class);
    target.feedBackTvSubmit = Utils.findRequiredViewAsType(source, R.id.feed_back_tv_submit, "field 'feedBackTvSubmit'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Addremark target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.feedBackCeet = null;
    target.feedBackTvSubmit = null;
  }
}
