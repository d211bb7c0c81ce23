/*
 * Intercepts URLs the page opens in SkipWebView and turns two kinds into native calls. A URL
 * containing "nothing" has five query values that feed easyOrder.chargePhone, with the fourth
 * URL-decoded into enarea. A URL containing "teacheractivity" has four pairs, and the first three
 * are parsed as integers for selectOrder.submitGiftOrder. Both kinds return true whether or not
 * their query is usable, so the WebView does not load them. Any other URL returns false and loads
 * normally.
 */
package app.repair.mend.listener;

import android.util.Log;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.jallalix.me.module.repair.mend.SkipWebView;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

/**
 * js交互
 */
public class SkipWebViewClient extends WebViewClient{
    private final SkipWebView view;

    public SkipWebViewClient(SkipWebView view) {
        this.view = view;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view,final String url) {
        // This test comes first, so a URL containing both markers takes only this branch.
        if (url.contains("nothing")) {
            if (url.length() > 0) {
                // Only the text between the first ? and any second ? is read as the query.
                String[] tsbb = url.split("[?]");
                if (tsbb.length > 1) {
                    String ts = tsbb[1];
                    Log.d("setp=",ts);
                    if (ts.length() > 0) {

                        // Expects at least five key=value pairs in fixed order: id, action,
                        // groupCd, articleId, phone. Keys are not checked, and fewer pairs or a
                        // pair without a value is ignored.
                        String[] str = ts.split("&");
                        if (!hasValues(str, 5)) {
                            return true;
                        }
                        String[] id = str[0].split("=");
                        String[] action = str[1].split("=");
                        String[] groupCd = str[2].split("=");
                        String[] articleId = str[3].split("=");
                        String[] phone = str[4].split("=");

                        String idd = id[1];
                        String aa = action[1];
                        String gg = groupCd[1];
                        try {
                            // enarea is set on the view before chargePhone is called, and the
                            // decoded value is passed. If decoding throws, enarea keeps its
                            // previous value.
                            this.view.enarea = URLDecoder.decode(articleId[1], "UTF-8");
                        } catch (UnsupportedEncodingException e) {
                            e.printStackTrace();
                        }
                        String enph = phone[1];
                        this.view.easyOrder.chargePhone(idd, aa, gg, this.view.enarea, enph);
                    }
                }
            }
            return true;
        }

        if (url.contains("teacheractivity")) {
            Log.d("xxxxx66666666666", url );
            if (url.length() > 0) {
                String[] tsbb = url.split("[?]");
                String[] str = tsbb.length > 1 ? tsbb[1].split("&") : new String[0];
                // Example: ?teacherId=3&acId=12&joinPrice=50&acName=x passes the check and leads
                // to submitGiftOrder(3, 12, 50).
                if (hasValues(str, 4)) {
                    String[] teacherId = str[0].split("=");
                    String[] acId = str[1].split("=");
                    String[] joinPrice = str[2].split("=");
                    String[] acName = str[3].split("=");

                    String tea = teacherId[1];
                    String acid = acId[1];
                    String jj = joinPrice[1];
                    String acn = acName[1];
                    try {
                        this.view.selectOrder.submitGiftOrder(Integer.parseInt(tea), Integer.parseInt(acid), Integer.parseInt(jj));
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                }
            }
            return true;
        }
        return false;
    }

    /**
     * True only when there are at least count pairs and each of the first count pairs splits on =
     * into two or more parts. "a=b=c" passes and b is used later. "phone=" fails because split
     * drops the trailing empty string.
     */
    private static boolean hasValues(String[] pairs, int count) {
        if (pairs.length < count) {
            return false;
        }
        for (int i = 0; i < count; i++) {
            if (pairs[i].split("=").length < 2) {
                return false;
            }
        }
        return true;
    }
}
