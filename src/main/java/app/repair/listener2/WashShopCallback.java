/*
 * Handles a page of WashShopFragment's shops. Every outcome stops lv's refresh and load-more
 * indicators. A successful reply appends its rows to mdata, and the first non-empty page attaches
 * mdapter to listview.
 */
package app.repair.listener2;

import com.jallalix.me.model.pairmodel.WashShop;
import com.jallalix.me.module.repair.fragment.WashShopFragment;

import java.util.List;

import app.net.callback.NetworkRequest;
import okhttp3.Response;
import okhttp3.Call;

public class WashShopCallback extends NetworkRequest<WashShop> {
    private final WashShopFragment fragment;

    public WashShopCallback(WashShopFragment fragment, WashShop shop) {
        super(shop);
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
    public void onSuccess(WashShop data) {

        fragment.lv.endRefreshing();
        fragment.lv.endLoadingMore();
        // A null reply only stops the indicators.
        if (data != null) {
            List<WashShop.Data> list = data.getData();
            // An empty page turns off pull-up loading and resets mPage to 0. getData must not be
            // null, or size throws.
            if (list.size() == 0) {
                fragment.isPullUp = false;
                fragment.mPage = 0;
            }
            if (list.size() > 0) {
                // mdata is empty only before the first rows arrive, so the adapter is attached
                // once. Later pages just grow the list without rebinding.
                if (fragment.mdata.isEmpty()) {
                    fragment.listview.setAdapter(fragment.mdapter);
                }
                // Rows are added after the adapter is set, and the notify call below tells the
                // adapter about them.
                fragment.mdata.addAll(list);
            }
            fragment.mdapter.notifyDataSetChanged();
        }
    }

}
