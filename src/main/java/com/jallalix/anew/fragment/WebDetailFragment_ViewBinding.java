/*
 * Binds the WebDetailFragment's WebView field from the layout and nulls it on unbind(). unbind()
 * may run only once.
 */
package com.jallalix.anew.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jallalix.me.R;

public class WebDetailFragment_ViewBinding implements Unbinder {
  public WebDetailFragment target;

  @UiThread
  public WebDetailFragment_ViewBinding(WebDetailFragment target, View source) {
    this.target = target;

    // Fails with IllegalStateException naming the field if no view has this id.
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WebDetailFragment target = this.target;
    // Guards against a second unbind(), which would otherwise find nothing to clear.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webview = null;
  }
}
