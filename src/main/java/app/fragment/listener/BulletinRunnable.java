/*
 * Shows the bulletin message from the held IndexData in a NoticeDialog when HandlerRun runs it,
 * but only while AppManager still lists an IndexActivity.
 */
package app.fragment.listener;

import com.jallalix.anew.activity.IndexActivity;
import com.jallalix.anew.fragment.getHomeFragment;
import com.jallalix.me.model.entity.IndexData;
import com.jallalix.me.util.AppManager;
import com.jallalix.me.util.HandlerRun;

import app.dialog.NoticeDialog;

public class BulletinRunnable implements HandlerRun.HandlerRunnable {
		public final getHomeFragment fragment;
		public final IndexData indexData;

		public BulletinRunnable( getHomeFragment getHomeFragment, IndexData indexData ) {
			super();
			fragment = getHomeFragment;
			this.indexData = indexData;
		}

		@Override
		public void run() {
			// If AppManager reports no IndexActivity, run does nothing and the bulletin is not
			// shown.
			if (AppManager.getAppManager().isActivityExists(IndexActivity.class)) {
				NoticeDialog noticeDialog = new NoticeDialog(fragment.context,
						indexData.getBulletinMessage());
				noticeDialog.show();
			}
		}

	}
