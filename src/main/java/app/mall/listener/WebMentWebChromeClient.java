/*
 * Mirrors the page's loading state in the activity's UI: progress updates drive the pg1 bar, and
 * the received page title becomes the navigation bar title.
 */
package app.mall.listener;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.jallalix.me.module.mallact.WebMentActivity;

public class WebMentWebChromeClient extends WebChromeClient {

  public final WebMentActivity activity;

  public WebMentWebChromeClient(WebMentActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onProgressChanged(WebView view, int newProgress) {
    // At 100 the bar is hidden; any lower value, such as 40, shows it again and sets it to that
    // value.
    if (newProgress == 100) {
      this.activity.pg1.setVisibility(View.GONE);
    } else {
      this.activity.pg1.setVisibility(View.VISIBLE);
      this.activity.pg1.setProgress(newProgress);
    }
  }

  @Override
  public void onReceivedTitle(WebView view, String title) {
    super.onReceivedTitle(view, title);
    this.activity.navigationbar.setTitle(title);
  }

}
