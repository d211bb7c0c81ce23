/*
 * Fills NewsDreamActivity's four @BindView fields from a root view and wires the search button;
 * this is what ButterKnife.bind in the activity's initContentView runs. unbind drops the
 * references again and may be called just once.
 */
package com.jallalix.me.module.news.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jallalix.me.R;
import com.jallalix.me.widget.refresh.PtrScrollViewLayout;

import app.news.ui.DreamDebouncedClickListener;

/**
 * Binds NewsDreamActivity's view fields and its search button click, and clears them again in
 * unbind.
 */
public class NewsDreamActivity_ViewBinding implements Unbinder {
  public NewsDreamActivity target;

  public View viewDreamSearch;

  @UiThread
  public NewsDreamActivity_ViewBinding(NewsDreamActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewsDreamActivity_ViewBinding(NewsDreamActivity target, View source) {
    this.target = target;

    // Each lookup must succeed: an absent id or a view of a different class throws at bind time,
    // so the layout must hold all four.
    target.dream_et = Utils.findRequiredViewAsType(source, R.id.dream_et, "field 'dream_et'", EditText.class);
    target.dream = Utils.findRequiredViewAsType(source, R.id.dream, "field 'dream'", LinearLayout.class);
    target.list_view = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'list_view'", ListView.class);
    target.ptr_index_scroll = Utils.findRequiredViewAsType(source, R.id.ptr_index_scroll, "field 'ptr_index_scroll'", PtrScrollViewLayout.class);
    // The string only labels the error if dream_search is absent. The click reaches the activity's
    // onClick through the listener below.
    viewDreamSearch = Utils.findRequiredView(source, R.id.dream_search, "method 'onClick'");
    // Repeated taps within the debounce window are dropped before they reach onClick.
    viewDreamSearch.setOnClickListener(new DreamDebouncedClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsDreamActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so the check above catches any later call.
    this.target = null;

    target.dream_et = null;
    target.dream = null;
    target.list_view = null;
    target.ptr_index_scroll = null;

    viewDreamSearch.setOnClickListener(null);
    viewDreamSearch = null;
  }
}
