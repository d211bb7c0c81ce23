/*
 * Click handler that closes its dialog and opens WebActivity on the web mall signed page, with the
 * logged-in user's id as the userid query value.
 */
package app.fragment.listener;

import android.view.View;

import app.ui.dialog.CenteredDialog;

import com.jallalix.anew.fragment.getHomeFragment;
import com.jallalix.me.application.App;
import com.jallalix.me.config.WebUrl;
import com.jallalix.me.module.common.activity.WebActivity;

public class WebMallClickListener implements View.OnClickListener {
        public final getHomeFragment fragment;
        public final CenteredDialog dialog;

        public WebMallClickListener( getHomeFragment getHomeFragment, CenteredDialog dialog ) {
            super();
            fragment = getHomeFragment;
            this.dialog = dialog;
        }

        @Override
        public void onClick(View v) {
            dialog.cancel();
            // The id is read from App's login info at click time, so the URL uses whoever is
            // logged in at that moment.
            String url = WebUrl.webmall() + WebUrl.qdsigned()+"userid="+App.getInstance().getLoginInfo().getId();
            WebActivity.start(fragment.context, url, false, false, null);
        }
    }
