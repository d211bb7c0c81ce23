/*
 * Handles the start-advertisement response for the welcome screen. On result code 0 it parses the
 * body into StartAdv, appends each non-empty image URL to the activity's URL list, and saves the
 * joined list under "adspics" so the launch tasks can split it back out. Any other code is
 * ignored.
 */
package app.launcher;

import app.net.json.JsonUtil;
import app.network.api.ResultCallback;

import com.jallalix.anew.bean.StartAdv;
import com.jallalix.me.module.launcher.WelcomeLauActivity;
import com.jallalix.me.util.SPUtil;

public class WelcomeAdvCallback implements ResultCallback {
    public final WelcomeLauActivity activity;
    public WelcomeAdvCallback(WelcomeLauActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(int code, String body) {
        switch (code) {
            case 0:
            	StartAdv advertisement = JsonUtil.parseBean(body,StartAdv.class);
                if (advertisement.getData() != null && advertisement.getData().size() > 0) {
                    for (StartAdv.DataBean data : advertisement.getData()) {
                        String url = data.getImg();
                        if (url != null && url.length() > 0) {
                            WelcomeLauActivity.getAdvUrls(activity).add(url);
                        }
                    }
                    // Saving is skipped when no URL was added and the list was empty, so an
                    // earlier "adspics" value stays in place; entries already in the list are
                    // saved along with new ones.
                    if (WelcomeLauActivity.getAdvUrls(activity) != null && WelcomeLauActivity.getAdvUrls(activity).size() > 0) {
                        String ads = activity.joinAdvUrls(WelcomeLauActivity.getAdvUrls(activity));
                        if (ads.length() > 0) {
                            SPUtil.put(false, "adspics", ads);
                        }
                    }
                } else {
                    // A null or empty data list stores an empty value, so later reads of "adspics"
                    // get no URLs.
                    SPUtil.put(false, "adspics", "");
                }
                break;
            default:
                break;
        }
    }
}
