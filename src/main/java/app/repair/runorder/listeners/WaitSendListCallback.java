/*
 * Network callback that feeds one page of wait-send run orders into the fragment's list. Each of
 * its three outcomes first stops both the refresh and the load-more indicators. Only a successful,
 * non-null result then changes the fragment's order list, paging state and adapter.
 */
package app.repair.runorder.listeners;

import com.jallalix.me.model.pairmodel.RunOrderList;
import com.jallalix.me.module.repair.runorder.WaitSendFragment;

import java.util.List;

import app.net.callback.NetworkRequest;
import okhttp3.Response;
import okhttp3.Call;

/**
 * Handles list query results for the wait-send run order fragment.
 */
public class WaitSendListCallback extends NetworkRequest<RunOrderList> {

    public final WaitSendFragment fragment;

    public WaitSendListCallback(WaitSendFragment fragment, RunOrderList runOrderList) {
        super(runOrderList);
        this.fragment = fragment;
    }

    @Override
    public void onResult(String json, String url) {
        // Every outcome makes the same two refresh layout calls, so the layout is released on the
        // raw reply (its JSON body and URL), on failure and on success.
        WaitSendFragment.getRefreshLayout(fragment).endRefreshing();
        WaitSendFragment.getRefreshLayout(fragment).endLoadingMore();
    }

    @Override
    public void onFailure(Call call, Response response, Exception e) {
        WaitSendFragment.getRefreshLayout(fragment).endRefreshing();
        WaitSendFragment.getRefreshLayout(fragment).endLoadingMore();
    }

    @Override
    public void onSuccess(RunOrderList data) {
        WaitSendFragment.getRefreshLayout(fragment).endRefreshing();
        WaitSendFragment.getRefreshLayout(fragment).endLoadingMore();
        // A null result returns here after the indicators have stopped, leaving the list
        // unchanged.
        if (data == null) {
            return;
        }
        List<RunOrderList.Data> datalist = data.getData();
        // An empty page turns off load-more and resets the page index to 0. Rows already shown
        // remain, because nothing is cleared.
        if (datalist.size() == 0) {
            WaitSendFragment.setCanLoadMore(fragment, false);
            WaitSendFragment.setPageIndex(fragment, 0);
        }
        // Rows are appended and never replaced: 20 shown plus a page of 10 gives 30. The adapter
        // is set only when the list view holds a different one, so it is attached once rather than
        // on every page.
        if (datalist.size() > 0) {
            WaitSendFragment.getOrders(fragment).addAll(datalist);
            if (WaitSendFragment.getListView(fragment).getAdapter() != WaitSendFragment.getAdapter(fragment)) {
                WaitSendFragment.getListView(fragment).setAdapter(WaitSendFragment.getAdapter(fragment));
            }
        }
        // The notification also runs for an empty page, so the adapter redraws even when nothing
        // was added.
        WaitSendFragment.getAdapter(fragment).notifyDataSetChanged();
    }
}
