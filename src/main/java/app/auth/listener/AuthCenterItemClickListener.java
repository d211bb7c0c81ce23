/*
 * Routes a tap on an auth-center list item by its auth type. Type 1 calls the activity's initPop,
 * type 2 opens merchant auth, and types 3 to 5 go to AuthGuard.startAuthFlow with the same number.
 */
package app.auth.listener;

import android.content.Intent;

import app.adapter.callback.ItemCallback;
import app.auth.dialog.AuthGuard;

import com.jallalix.me.model.entity.AuthItem;
import com.jallalix.me.module.auth.AuthCenterActivity;
import com.jallalix.me.module.auth.MerchantAuthActivity;

/**
 * 认证中心，列表项回调
 */
public class AuthCenterItemClickListener implements ItemCallback<AuthItem> {

    public final AuthCenterActivity activity;

    public AuthCenterItemClickListener(AuthCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(AuthItem authItem, int position) {
        // A type outside 1 to 5 matches no case, so the tap does nothing.
        switch (authItem.getAuthType()) {
            case 1:
                activity.initPop();
                break;
            case 2:
                // Merchant auth opens only when AuthGuard's real-name check returns true. The
                // isAuth extra carries whether merchant auth has already passed.
                if (AuthGuard.checkRealNameAuth(activity)) {
                    Intent intent = new Intent(activity, MerchantAuthActivity.class);
                    intent.putExtra("isAuth", AuthGuard.isMerchantAuthPassed(activity));
                    activity.startActivity(intent);
                }
                break;
            case 3:
                AuthGuard.startAuthFlow(activity, 3);
                break;
            case 4:
                AuthGuard.startAuthFlow(activity, 4);
                break;
            case 5:
                AuthGuard.startAuthFlow(activity, 5);
                break;
        }
    }
}
