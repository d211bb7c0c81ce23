/*
 * Pay window callback for the web payment screen; it only reacts to the window closing, by
 * clearing the activity's isShow flag.
 */
package app.mall.listener;

import app.listener.PayWindow;

import com.jallalix.me.module.mallact.WebMentActivity;

public class WebMentDialogListener implements PayWindow.PayCallback {

  public final WebMentActivity activity;

  public WebMentDialogListener(WebMentActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onDismiss() {
    this.activity.isShow = false;
  }

  @Override
  public void onPayResult(boolean result) {

  }

}
