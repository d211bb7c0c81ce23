package app.repair.listener2;

import com.jallalix.me.model.pairmodel.WashShop;
import com.jallalix.me.module.repair.fragment.WashShopFragment;

import java.util.List;

import app.net.callback.NetworkRequest;
import h.T;
import h.j_2;

public class WashShopCallback extends NetworkRequest<WashShop> {
    private final WashShopFragment fragment;

    public WashShopCallback(WashShopFragment fragment, WashShop shop) {
        super(shop);
        this.fragment = fragment;
    }

    @Override
    public void onResult(String status, String message) {
        // All three outcomes make the same two lv calls, so they run whether the request succeeds,
        // fails or only reports a status.
        fragment.lv.d();
        fragment.lv.c();
    }

    @Override
    public void onFailure(j_2 call, T response, Exception error) {
        fragment.lv.d();
        fragment.lv.c();
    }

    @Override
    public void onDataLoaded(WashShop data) {

        fragment.lv.d();
        fragment.lv.c();
        if (data != null) {
            List<WashShop.Data> list = data.getData();
            // An empty page stops pull-up loading and resets mPage to 0. A non-null data list is
            // required here.
            if (list.size() == 0) {
                fragment.isPullUp = false;
                fragment.mPage = 0;
            }
            if (list.size() > 0) {
                // Pages are appended, never replaced, so mdata grows with each page.
                fragment.mdata.addAll(list);
                fragment.listview.setAdapter(fragment.mdapter);
            }
            fragment.mdapter.notifyDataSetChanged();
        }
    }

}
