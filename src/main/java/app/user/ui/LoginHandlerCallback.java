package app.user.ui;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.jallalix.anew.activity.IndexActivity;
import com.jallalix.anew.activity.MasterMainActivity;
import com.jallalix.me.module.user.LoginActivity;

/**
 * Drives the guide's skip countdown on the login screen through the activity's handler. Message 1
 * shows two seconds left and posts message 2 a second later, message 2 shows one second left and
 * posts message 3, and message 3 either leaves for a main screen or hides the guide, using the
 * same rules as GuideDelayRunnable.
 */
public class LoginHandlerCallback implements Handler.Callback {

    public final LoginActivity activity;

    public LoginHandlerCallback(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                activity.tv_guide_skip.setText("2 跳过");
                // Each step posts the next one after 1000 ms, so the label drops once a second.
                activity.mHander.sendEmptyMessageDelayed(2, 1000);
                break;
            case 2:
                activity.tv_guide_skip.setText("1 跳过");
                activity.mHander.sendEmptyMessageDelayed(3, 1000);
                break;
            case 3:
                if (activity.first != null) {
                    if (activity.islogin == null) {
                        // isclick guards against starting a screen twice when the swipe path and
                        // this countdown both fire.
                        if (!activity.isclick) {
                            activity.isclick = true;
                            if (!TextUtils.isEmpty(activity.string) && "true".equals(activity.string) && activity.status == 2) {
                                Intent intent = new Intent(activity, MasterMainActivity.class);
                                activity.startActivity(intent);
                            } else {
                                Intent intent = new Intent(activity, IndexActivity.class);
                                activity.startActivity(intent);
                            }
                        }
                        activity.finish();
                    } else {
                        activity.startHideGuideContentUIAnimation();
                    }
                } else {
                    activity.startHideGuideContentUIAnimation();
                }

                break;
            default:
                break;
        }

        // Returning false lets the Handler's own handleMessage run after this callback as well.
        return false;
    }
}
