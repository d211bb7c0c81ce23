/*
 * Forwards two refresh-widget callbacks to the system-message fragment. onRefreshBegin calls
 * getData(true) and onRefresh calls getData(false), so the flag tells the fragment which callback
 * started the load.
 */
package app.fragment.listener;

import com.jallalix.anew.fragment.SystemMessageFragment;

import app.ui.refresh.RefreshListener;

import in.srain.cube.views.ptr.PtrFrameLayout;

public class SystemMessageRefreshListener implements RefreshListener {
    private final SystemMessageFragment fragment;

    public SystemMessageRefreshListener(SystemMessageFragment fragment) {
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
