/*
 * Binds the views of a FixDetailActivity layout to its fields and clears them again. Each
 * constructor looks up every view by id under a root view and casts it to the field's type. unbind
 * nulls the same fields and detaches the target, so it can succeed only once per binding.
 */
package com.jallalix.anew.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jallalix.me.R;
import com.jallalix.me.widget.MyGridView;
import com.youth.banner.Banner;

public class FixDetailActivity_ViewBinding implements Unbinder {
  public FixDetailActivity target;

  /**
   * Uses the window's decor view as the root, so the activity's content view must already be set
   * when this runs.
   */
  @UiThread
  public FixDetailActivity_ViewBinding(FixDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required: a missing id or a view of the wrong type makes the Butter Knife
   * helper throw, and the message names the field.
   */
  @UiThread
  public FixDetailActivity_ViewBinding(FixDetailActivity target, View source) {
    this.target = target;

    target.gradview = Utils.findRequiredViewAsType(source, R.id.gradview, "field 'gradview'", MyGridView.class);
    target.table = Utils.findRequiredViewAsType(source, R.id.table, "field 'table'", LinearLayout.class);
    target.tableContent = Utils.findRequiredViewAsType(source, R.id.table_content, "field 'tableContent'", LinearLayout.class);
    target.hint = Utils.findRequiredViewAsType(source, R.id.hint, "field 'hint'", TextView.class);
    target.introduce = Utils.findRequiredViewAsType(source, R.id.introduce, "field 'introduce'", TextView.class);
    target.money = Utils.findRequiredViewAsType(source, R.id.money, "field 'money'", TextView.class);
    target.submit = Utils.findRequiredViewAsType(source, R.id.submit, "field 'submit'", LinearLayout.class);
    target.gridAllText = Utils.findRequiredViewAsType(source, R.id.grid_all_text, "field 'gridAllText'", TextView.class);
    target.buttonConmit = Utils.findRequiredViewAsType(source, R.id.button_conmit, "field 'buttonConmit'", RelativeLayout.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FixDetailActivity target = this.target;
    // A second call finds target already null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any later unbind fail fast, even though the activity
    // itself still exists.
    this.target = null;

    target.gradview = null;
    target.table = null;
    target.tableContent = null;
    target.hint = null;
    target.introduce = null;
    target.money = null;
    target.submit = null;
    target.gridAllText = null;
    target.buttonConmit = null;
    target.banner = null;
    target.webview = null;
  }
}
