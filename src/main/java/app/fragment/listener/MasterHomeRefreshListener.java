/*
 * Each pull-to-refresh start on the master home screen reruns MasterHomeFragment.initData; the
 * frame argument is not used to finish the refresh here.
 */
package app.fragment.listener;

import com.jallalix.anew.fragment.MasterHomeFragment;

import in.srain.cube.views.ptr.PtrFrameLayout;

import app.ui.refresh.RefreshStartListener;

public class MasterHomeRefreshListener implements RefreshStartListener {
    public final MasterHomeFragment fragment;

    public MasterHomeRefreshListener(MasterHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPullStart(PtrFrameLayout frame) {
        fragment.initData();
    }
}
