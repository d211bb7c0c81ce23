package com.jallalix.anew.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jallalix.me.R;

/**
 * Binds the WebView of a MasterShare activity to its webview field and clears it on unbind. With
 * one argument the lookup starts from the window's decor view, and binding fails if the id is
 * missing or is not a WebView.
 */
public class MasterShare_ViewBinding implements Unbinder {
  public MasterShare target;

  @UiThread
  public MasterShare_ViewBinding(MasterShare target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MasterShare_ViewBinding(MasterShare target, View source) {
    this.target = target;

    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    MasterShare target = this.target;
    // Throws on a second unbind, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webview = null;
  }
}
