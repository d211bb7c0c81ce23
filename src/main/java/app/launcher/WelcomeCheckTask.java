/*
 * Decides where the welcome screen goes. Without login info it opens LoginActivity at once,
 * passing the stored advertisement URLs. Otherwise it hands the jump to WelcomeJumpTask on the
 * thread pool and starts fetching advertisement images.
 */
package app.launcher;

import android.content.Intent;

import com.jallalix.me.application.App;
import com.jallalix.me.module.launcher.WelcomeLauActivity;
import com.jallalix.me.module.user.LoginActivity;
import com.jallalix.me.util.SPUtil;
import com.jallalix.me.util.ThreadPoolUtils;

import java.util.ArrayList;

public class WelcomeCheckTask implements Runnable {

    public final WelcomeLauActivity activity;

    public WelcomeCheckTask(WelcomeLauActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (App.getInstance().peekLoginInfo() == null) {
            Intent intent = new Intent(activity, LoginActivity.class);
            intent.putExtra("first", "first");
            intent.putExtra("islogin", "islogin");
            String ads = SPUtil.getString(false, "adspics", "");
            ArrayList<String> advUrls = WelcomeLauActivity.splitAdvUrls(activity, ads);
            intent.putStringArrayListExtra("adv_url", advUrls);
            activity.startActivity(intent);
            activity.finish();
            // Removing this task from the activity's handler after finishing drops any pending
            // post of it, so it cannot run a second time.
            activity.handler.removeCallbacks(this);
        } else {
            ThreadPoolUtils.getInstance().execute(new WelcomeJumpTask(this));
            WelcomeLauActivity.fetchAdvImages(activity);
        }
    }
}
