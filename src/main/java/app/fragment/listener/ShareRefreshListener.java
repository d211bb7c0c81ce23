/*
 * Connects the share list's refresh view to ShareFragment.loadData, passing true from
 * onRefreshBegin and false from onRefresh, with an empty string as the second argument each time.
 */
package app.fragment.listener;

import app.ui.refresh.RefreshListener;
import com.jallalix.anew.fragment.ShareFragment;

import in.srain.cube.views.ptr.PtrFrameLayout;

public class ShareRefreshListener implements RefreshListener {

    public final ShareFragment fragment;

    public ShareRefreshListener( ShareFragment shareFragment ) {
        super();
        fragment = shareFragment;
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        fragment.loadData(true, "");
    }

    @Override
    public void onRefresh() {
        fragment.loadData(false, "");
    }

}
