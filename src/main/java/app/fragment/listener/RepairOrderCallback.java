/*
 * Paging callback for the repair order list: every outcome stops the pull-to-refresh and load-more
 * indicators, and a successful reply with rows appends them to the fragment's list and refreshes
 * the adapter.
 */
package app.fragment.listener;

import com.jallalix.anew.fragment.getHomeOrderFragment;
import com.jallalix.me.model.pairmodel.RepairOrderList;

import java.util.List;

import app.net.callback.NetworkRequest;

public class RepairOrderCallback extends NetworkRequest<RepairOrderList> {
    public final getHomeOrderFragment fragment;

    public RepairOrderCallback(getHomeOrderFragment fragment, RepairOrderList repairOrderList) {
        super(repairOrderList);
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(RepairOrderList result) {
        // Both indicators are stopped before the null check, so a null result still ends the
        // spinners.
        fragment.lv.endRefreshing();
        fragment.lv.endLoadingMore();
        if (result != null) {
            List<RepairOrderList.Data> results = result.getData();
            // An empty page turns off pull-up loading and resets mPage to 0 without adding rows.
            if (results.size() == 0) {
                fragment.isPullUp = false;
                fragment.mPage = 0;
            } else if (results.size() > 0) {
                // Rows are appended, not replaced, so page 2 follows page 1; the adapter is set
                // only when the list view does not already hold mAdapter.
                fragment.mlistdata.addAll(results);
                if (fragment.listview.getAdapter() != fragment.mAdapter) {
                    fragment.listview.setAdapter(fragment.mAdapter);
                }
            }
            fragment.mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onResult(String json, String url) {
        // The response and failure paths only stop the indicators; the list and paging state stay
        // as they were.
        fragment.lv.endRefreshing();
        fragment.lv.endLoadingMore();
    }

    @Override
    public void onFailure(okhttp3.Call call, okhttp3.Response response, Exception e) {
        fragment.lv.endRefreshing();
        fragment.lv.endLoadingMore();
    }
}
