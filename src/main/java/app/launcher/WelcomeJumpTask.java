/*
 * Runs on the thread pool for the logged-in branch of WelcomeCheckTask. It opens LoginActivity
 * with the "first" extra and the URLs split from "adspics", without the "islogin" extra, and then
 * finishes the welcome activity.
 */
package app.launcher;

import android.content.Intent;

import com.jallalix.me.module.launcher.WelcomeLauActivity;
import com.jallalix.me.module.user.LoginActivity;
import com.jallalix.me.util.SPUtil;

import java.util.ArrayList;

public class WelcomeJumpTask implements Runnable {
    public final WelcomeCheckTask checkTask;
    public WelcomeJumpTask(WelcomeCheckTask checkTask) {
        this.checkTask = checkTask;
    }

    @Override
    public void run() {
        Intent intent;
        intent = new Intent(checkTask.activity, LoginActivity.class);
        intent.putExtra("first", "first");
        String ads = SPUtil.getString(false, "adspics", "");
        ArrayList<String> advUrls = WelcomeLauActivity.splitAdvUrls(checkTask.activity, ads);
        intent.putStringArrayListExtra("adv_url", advUrls);
        checkTask.activity.startActivity(intent);
        checkTask.activity.finish();
        // Unlike WelcomeCheckTask, this removes the activity's jump runnable rather than itself,
        // which cancels that pending post.
        checkTask.activity.handler.removeCallbacks(WelcomeLauActivity.getJumpRunnable(checkTask.activity));
    }
}
