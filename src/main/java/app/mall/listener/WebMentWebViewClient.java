/*
 * Logs every navigation, then catches two markers. A URL containing "nothing" is parsed into five
 * positional query values for a phone charge order. One containing "noFlow" is passed whole to the
 * activity. Any other URL loads normally.
 */
package app.mall.listener;

import android.util.Log;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.jallalix.me.module.mallact.WebMentActivity;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

public class WebMentWebViewClient extends WebViewClient {

  public final WebMentActivity activity;

  public WebMentWebViewClient(WebMentActivity activity) {
    this.activity = activity;
  }

  @Override
  public boolean shouldOverrideUrlLoading(WebView view, String url) {
    Log.d("TAG===", url);
    if (url.contains("nothing")) {
      if (url.length() > 0) {
        String[] array = url.split("[?]");
        String step, money, OrderNo, phoneNo;

        if (array.length > 1) {
          step = array[1];
          Log.d("setp=", step);

          if (step.length() > 0) {
            String[] array2 = step.split("&");
            // Fewer than five parameters, or any parameter without "=", abandons the charge but
            // still blocks the load; parameters after the fifth are ignored.
            if (array2.length < 5) {
              return true;
            }
            String[] content = array2[0].split("=");
            String[] content1 = array2[1].split("=");
            String[] content2 = array2[2].split("=");
            String[] content3 = array2[3].split("=");
            String[] content4 = array2[4].split("=");
            if (content.length < 2 || content1.length < 2 || content2.length < 2
                || content3.length < 2 || content4.length < 2) {
              return true;
            }
            // Values go by position: ?s=1&m=20&o=88&a=New%20Town&p=555 gives step 1, money 20,
            // order 88, area "New Town" and phone 555.
            step = content[1];
            money = content1[1];
            OrderNo = content2[1];

            // The area is stored on the activity; if decoding threw, the call below would pass
            // whatever enarea already held.
            try {
              this.activity.enarea = URLDecoder.decode(content3[1], "UTF-8");
            } catch (UnsupportedEncodingException e) {
              e.printStackTrace();
            }

            phoneNo = content4[1];

            // 绑定数据
            this.activity.easyOrder.chargePhone(step, money, OrderNo, this.activity.enarea, phoneNo);
          }
        }
      }

      // This branch is tested before noFlow, so a URL holding both markers is handled here.
      return true;
    } else if (url.contains("noFlow")) {
      if (url.length() > 0) {
        this.activity.handle(url);
      }

      return true;
    }

    return false;
  }

}
