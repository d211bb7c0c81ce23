/*
 * Catches navigations whose URL contains "nothingcar", reads an order number and a total price
 * from the query and opens the activity's PayDialog with them. Other URLs load normally.
 */
package app.mall.listener;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.jallalix.me.module.mallact.WebCargalActivity;

/**
 * 支付处理
 */
public class CargalWebViewClient extends WebViewClient {

  public final WebCargalActivity activity;

  public CargalWebViewClient(WebCargalActivity activity) {
    this.activity = activity;
  }

  @Override
  public boolean shouldOverrideUrlLoading(WebView view, String url) {
    if (url.contains("nothingcar")) {
      if (url.length() > 0) {
        String[] array = url.split("[?]");
        String OrderNo;
        String TotalPrice;

        // Parameters go by position, not name: for ...nothingcar?a=7&b=9.90, 7 is the order number
        // and 9.90 the total.
        if (array.length > 1 && array[1].length() > 0) {
          String[] array1 = array[1].split("&");
          String[] content = array1[0].split("=");
          String[] content1 = array1.length > 1 ? array1[1].split("=") : new String[0];
          if (content.length > 1 && content1.length > 1) {
            OrderNo = content[1];
            TotalPrice = content1[1];

            this.activity.new PayDialog(this.activity.context, OrderNo, TotalPrice).show();
          }
        }
      }

      // The marker URL is never loaded, even when the query is malformed and no dialog opens.
      return true;
    }

    return false;
  }

}
