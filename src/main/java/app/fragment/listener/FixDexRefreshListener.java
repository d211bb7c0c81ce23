/*
 * At the start of each pull-to-refresh it logs the app's pageIndex and has the fragment's
 * typePresenter reload the repair types for that same index.
 */
package app.fragment.listener;

import android.util.Log;

import com.jallalix.anew.fragment.FixDexFragment;

import in.srain.cube.views.ptr.PtrFrameLayout;

import app.ui.refresh.RefreshStartListener;

public class FixDexRefreshListener implements RefreshStartListener {
    public final FixDexFragment fragment;

    public FixDexRefreshListener(FixDexFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPullStart(PtrFrameLayout frame) {
        Log.i("hhdhhd",""+fragment.app.pageIndex);
        fragment.typePresenter.loadRepairTypes(fragment.app.pageIndex);
    }
}
