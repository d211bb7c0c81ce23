/*
 * Handles a page of FixOrderFragment's repair orders. Every outcome stops lv's refresh and
 * load-more indicators. A successful reply appends its rows to mlistdata and attaches mAdapter to
 * listview when needed.
 */
package app.repair.listener2;

import com.jallalix.me.model.pairmodel.RepairOrderList;
import com.jallalix.me.module.repair.fragment.FixOrderFragment;

import java.util.List;

import app.net.callback.NetworkRequest;
import okhttp3.Response;
import okhttp3.Call;

public class RepairListCallback extends NetworkRequest<RepairOrderList> {
    private final FixOrderFragment fragment;

    public RepairListCallback(FixOrderFragment fragment, RepairOrderList list) {
        super(list);
        this.fragment = fragment;
    }

    @Override
    public void onResult(String json, String url) {
        // All three outcomes make the same two lv calls, so they run on the raw reply (its JSON body
        // and URL), on failure and on success.
        fragment.lv.endRefreshing();
        fragment.lv.endLoadingMore();
    }

    @Override
    public void onFailure(Call call, Response response, Exception error) {
        fragment.lv.endRefreshing();
        fragment.lv.endLoadingMore();
    }

    @Override
    public void onSuccess(RepairOrderList data) {

        fragment.lv.endRefreshing();
        fragment.lv.endLoadingMore();
        // A null reply only stops the indicators.
        if (data != null) {
            List<RepairOrderList.Data> list = data.getData();
            // An empty page means there is no more data, so pull-up loading is turned off and
            // mPage goes back to 0. getData must not return null, or size throws.
            if (list.size() == 0) {
                fragment.isPullUp = false;
                fragment.mPage = 0;
            } else if (list.size() > 0) {
                fragment.mlistdata.addAll(list);
                // The adapter is set only when listview holds a different one, so later pages do
                // not rebind the list and reset its scroll.
                if (fragment.listview.getAdapter() != fragment.mAdapter) {
                    fragment.listview.setAdapter(fragment.mAdapter);
                }
            }
            // Runs for empty pages too, so any clearing done before the request shows up.
            fragment.mAdapter.notifyDataSetChanged();
        }
    }
}
