/*
 * Binds the four views of one history row to the matching ViewHolder fields and clears them again
 * on unbind. The constructor looks each view up by resource id under the given row view and casts
 * it to the declared type. ButterKnife's required lookup fails at once if an id is missing or has
 * another type.
 */
package com.jallalix.me.module.news.activity;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jallalix.me.R;

public class ThatYearActivity$NewsAdapter$ViewHolder_ViewBinding implements Unbinder {
  public ThatYearActivity.NewsAdapter.ViewHolder target;

  @UiThread
  public ThatYearActivity$NewsAdapter$ViewHolder_ViewBinding(ThatYearActivity.NewsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    // The title field is bound to R.id.titles, the same id the ViewHolder's @BindView uses.
    target.title = Utils.findRequiredViewAsType(source, R.id.titles, "field 'title'", TextView.class);
    target.times = Utils.findRequiredViewAsType(source, R.id.times, "field 'times'", TextView.class);
    target.desc = Utils.findRequiredViewAsType(source, R.id.desc, "field 'desc'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ThatYearActivity.NewsAdapter.ViewHolder target = this.target;
    // unbind works once per binding: target is nulled before the fields are cleared, so a second
    // call reaches this throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img = null;
    target.title = null;
    target.times = null;
    target.desc = null;
  }
}
