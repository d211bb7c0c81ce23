/*
 * Binds NewsCardActivity. After the activity's layout is set, the constructor looks up each
 * required view by id, stores it in the activity's public fields and hangs the query button's
 * click handler on it. unbind undoes all of this, and only once.
 */
package com.jallalix.me.module.news.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jallalix.me.R;
import com.jallalix.me.widget.refresh.PtrScrollViewLayout;

import app.news.ui.NewsCardClick;

/**
 * Binds NewsCardActivity's view fields and its query button click, and clears them again in
 * unbind.
 */
public class NewsCardActivity_ViewBinding implements Unbinder {
  public NewsCardActivity target;

  public View viewCardQuery;

  @UiThread
  public NewsCardActivity_ViewBinding(NewsCardActivity target) {
    // With no root given, the window's decor view is searched, so any view in the activity's
    // content can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewsCardActivity_ViewBinding(NewsCardActivity target, View source) {
    this.target = target;

    // A missing id, or a view of another type, makes this throw with the field named in the
    // message.
    target.card_number = Utils.findRequiredViewAsType(source, R.id.card_number, "field 'card_number'", EditText.class);
    target.birth = Utils.findRequiredViewAsType(source, R.id.card_birth, "field 'birth'", TextView.class);
    target.sex = Utils.findRequiredViewAsType(source, R.id.card_sex, "field 'sex'", TextView.class);
    target.dist = Utils.findRequiredViewAsType(source, R.id.card_area, "field 'dist'", TextView.class);
    target.ptr_index_scroll = Utils.findRequiredViewAsType(source, R.id.ptr_index_scroll, "field 'ptr_index_scroll'", PtrScrollViewLayout.class);
    viewCardQuery = Utils.findRequiredView(source, R.id.card_query, "method 'onClick'");
    // Repeated taps within the debounce window are dropped before they reach onClick.
    viewCardQuery.setOnClickListener(new NewsCardClick(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsCardActivity target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.card_number = null;
    target.birth = null;
    target.sex = null;
    target.dist = null;
    target.ptr_index_scroll = null;

    // The listener is removed so the button no longer refers to this binding or to the activity.
    viewCardQuery.setOnClickListener(null);
    viewCardQuery = null;
  }
}
