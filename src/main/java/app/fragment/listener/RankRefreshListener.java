/*
 * Connects the refresh view to RankFragment.getData: onRefreshBegin calls it with true and
 * onRefresh calls it with false.
 */
package app.fragment.listener;

import app.ui.refresh.RefreshListener;
import com.jallalix.anew.fragment.RankFragment;

import in.srain.cube.views.ptr.PtrFrameLayout;

public class RankRefreshListener implements RefreshListener {
		public final RankFragment fragment;

		public RankRefreshListener( RankFragment rankFragment ) {
			super();
			fragment = rankFragment;
		}

		@Override
		public void onRefreshBegin(PtrFrameLayout frame) {
			fragment.getData(true);
		}

		@Override
		public void onRefresh() {
			fragment.getData(false);

		}
	}
