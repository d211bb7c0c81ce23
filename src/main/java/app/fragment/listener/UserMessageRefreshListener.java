/*
 * Routes two refresh events to UserMessageFragment.getData: the start of a pull-down refresh calls
 * getData(true), while onRefresh calls getData(false).
 */
package app.fragment.listener;

import com.jallalix.anew.fragment.UserMessageFragment;

import in.srain.cube.views.ptr.PtrFrameLayout;

import app.ui.refresh.RefreshListener;

public class UserMessageRefreshListener implements RefreshListener {
    public final UserMessageFragment fragment;

    public UserMessageRefreshListener(UserMessageFragment fragment) {
        this.fragment = fragment;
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
