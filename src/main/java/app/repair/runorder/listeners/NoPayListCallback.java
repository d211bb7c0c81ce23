package app.repair.runorder.listeners;

import com.jallalix.me.model.pairmodel.RunOrderList;
import com.jallalix.me.module.repair.runorder.NoPayFragment;

import java.util.List;

import app.net.callback.NetworkRequest;
import okhttp3.Response;
import okhttp3.Call;

/**
 * Handles list query results for the no-payment run order fragment.
 */
public class NoPayListCallback extends NetworkRequest<RunOrderList> {

    public final NoPayFragment fragment;

    public NoPayListCallback(NoPayFragment fragment, RunOrderList runOrderList) {
        super(runOrderList);
        this.fragment = fragment;
    }

    @Override
    public void onResult(String json, String url) {
        // Every outcome makes the same two refresh layout calls, so the layout is released on the
        // raw reply (its JSON body and URL), on failure and on success.
        NoPayFragment.getRefreshLayout(fragment).endRefreshing();
        NoPayFragment.getRefreshLayout(fragment).endLoadingMore();
    }

    @Override
    public void onFailure(Call call, Response response, Exception e) {
        NoPayFragment.getRefreshLayout(fragment).endRefreshing();
        NoPayFragment.getRefreshLayout(fragment).endLoadingMore();
    }

    @Override
    public void onSuccess(RunOrderList data) {
        NoPayFragment.getRefreshLayout(fragment).endRefreshing();
        NoPayFragment.getRefreshLayout(fragment).endLoadingMore();
        // A null body still ends the refresh above but leaves the rows and paging unchanged.
        if (data == null) {
            return;
        }
        List<RunOrderList.Data> datalist = data.getData();
        if (datalist.size() == 0) {
            // An empty page turns off load-more and resets the page index to 0.
            NoPayFragment.setCanLoadMore(fragment, false);
            NoPayFragment.setPageIndex(fragment, 0);
        }
        if (datalist.size() > 0) {
            // Rows are appended to the existing ones, so a refresh that should replace it has to
            // clear the list first.
            NoPayFragment.getOrders(fragment).addAll(datalist);
            if (NoPayFragment.getListView(fragment).getAdapter() != NoPayFragment.getAdapter(fragment)) {
                NoPayFragment.getListView(fragment).setAdapter(NoPayFragment.getAdapter(fragment));
            }
        }
        NoPayFragment.getAdapter(fragment).notifyDataSetChanged();
    }
}
