package app.repair.runorder.listeners;

import com.jallalix.me.model.pairmodel.RunOrderList;
import com.jallalix.me.module.repair.runorder.CompleFragment;

import java.util.List;

import app.net.callback.NetworkRequest;
import okhttp3.Response;
import okhttp3.Call;

/**
 * Handles list query results for the completed run order fragment.
 */
public class CompleteListCallback extends NetworkRequest<RunOrderList> {

    public final CompleFragment fragment;

    public CompleteListCallback(CompleFragment fragment, RunOrderList runOrderList) {
        super(runOrderList);
        this.fragment = fragment;
    }

    @Override
    public void onResult(String json, String url) {
        // Every outcome makes the same two refresh layout calls, so the layout is released on the
        // raw reply (its JSON body and URL), on failure and on success.
        CompleFragment.getRefreshLayout(fragment).endRefreshing();
        CompleFragment.getRefreshLayout(fragment).endLoadingMore();
    }

    @Override
    public void onFailure(Call call, Response response, Exception e) {
        CompleFragment.getRefreshLayout(fragment).endRefreshing();
        CompleFragment.getRefreshLayout(fragment).endLoadingMore();
    }

    @Override
    public void onSuccess(RunOrderList data) {
        CompleFragment.getRefreshLayout(fragment).endRefreshing();
        CompleFragment.getRefreshLayout(fragment).endLoadingMore();
        // A null body still ends the refresh above but leaves the rows and paging unchanged.
        if (data == null) {
            return;
        }
        List<RunOrderList.Data> datalist = data.getData();
        if (datalist.size() == 0) {
            // An empty page turns off load-more and resets the page to 0.
            CompleFragment.setCanLoadMore(fragment, false);
            CompleFragment.setPage(fragment, 0);
        }
        if (datalist.size() > 0) {
            // Rows are appended to the existing ones, so a refresh that should replace them has to
            // clear the list first.
            CompleFragment.getOrders(fragment).addAll(datalist);
            if (CompleFragment.getListView(fragment).getAdapter() != CompleFragment.getAdapter(fragment)) {
                CompleFragment.getListView(fragment).setAdapter(CompleFragment.getAdapter(fragment));
            }
        }
        CompleFragment.getAdapter(fragment).notifyDataSetChanged();
    }
}
