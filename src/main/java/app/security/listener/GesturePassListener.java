/*
 * Connects the gesture-password widget to its activity. A finished gesture, with its match flag
 * and pattern string, goes to handleGesture; a pattern that is too short only shows a toast.
 */
package app.security.listener;

import com.jallalix.me.module.security.GesturePassActivity;
import com.jallalix.me.util.ToastUtils;
import com.jallalix.me.widget.PwdGestureView;

public class GesturePassListener implements PwdGestureView.OnGestureListener {
    public final GesturePassActivity activity;

    public GesturePassListener(GesturePassActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGesture(boolean matched, String password) {
        this.activity.handleGesture(matched, password);
    }

    @Override
    public void onPasswordTooShort() {
        // The toast says the password must have at least four points; nothing is passed to the
        // activity.
        ToastUtils.showShortToast("密码不得少于四位");
    }
}
