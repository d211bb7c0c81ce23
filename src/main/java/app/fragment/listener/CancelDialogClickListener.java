/*
 * Click handler that cancels the CenteredDialog it was built with; onClick never reads the stored
 * fragment.
 */
package app.fragment.listener;

import android.view.View;

import app.ui.dialog.CenteredDialog;

import com.jallalix.anew.fragment.getHomeFragment;

public class CancelDialogClickListener implements View.OnClickListener {
        public final getHomeFragment fragment;
        public final CenteredDialog dialog;

        public CancelDialogClickListener( getHomeFragment getHomeFragment, CenteredDialog dialog ) {
            super();
            fragment = getHomeFragment;
            this.dialog = dialog;
        }

        @Override
        public void onClick(View v) {
            // Cancelling ignores which view was clicked, so one instance can serve several
            // buttons.
            dialog.cancel();
        }
    }
