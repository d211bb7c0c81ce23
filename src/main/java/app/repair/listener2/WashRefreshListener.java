/*
 * On pull-to-refresh in WashOrderFragment, asks listPresenter to reload the car list. Nothing in
 * this method ends the frame's refresh.
 */
package app.repair.listener2;

import com.jallalix.me.module.repair.fragment.WashOrderFragment;

import app.ui.refresh.RefreshStartListener;
import in.srain.cube.views.ptr.PtrFrameLayout;

public class WashRefreshListener implements RefreshStartListener {

    private final WashOrderFragment fragment;

    public WashRefreshListener(WashOrderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPullStart(PtrFrameLayout frame) {
        fragment.listPresenter.loadCarList();
    }
}
