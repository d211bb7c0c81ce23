/*
 * Appends a page of ProductGridBean results to the fragment's Alldata and advances pageindex. The
 * first non-empty page creates the ProductGridAdapter and wires the grid to its parent scroll view
 * and App; later pages only notify the adapter.
 */
package app.fragment.listener;

import app.adapter.ProductGridAdapter;
import app.net.json.JsonUtil;
import app.network.api.ResultCallback;
import com.jallalix.anew.bean.ProductGridBean;
import com.jallalix.anew.fragment.ProductFragment;
import com.jallalix.me.application.App;

import java.util.List;

public class ProductGridCallback implements ResultCallback {

    public final ProductFragment fragment;

    public ProductGridCallback( ProductFragment productFragment ) {
        super();
        fragment = productFragment;
    }

    @Override
    public void onResult(int status, String response) {
        if (status == 0) {
            ProductGridBean productGridBean = JsonUtil.parseBean(response, ProductGridBean.class);
            // totalCount is updated even when the page is empty; ProductScrollListener compares
            // Alldata's size with it to decide whether to load more.
            fragment.totalCount = productGridBean.getTotalCount();
            List<ProductGridBean.DataBean> data = productGridBean.getData();
            // An empty page changes nothing else, so pageindex stays put.
            if (data.size() > 0) {
                fragment.Alldata.addAll(data);
                fragment.pageindex++;
                if (fragment.adapter == null) {
                    fragment.adapter = new ProductGridAdapter(fragment.getContext(), fragment.Alldata, fragment.roleId);
                    fragment.gridview.setAdapter(fragment.adapter);
                    fragment.gridview.setScroolview(fragment.parentScrollView);
                    fragment.gridview.setApp(((App) fragment.getActivity().getApplication()));
                } else {
                    fragment.adapter.notifyDataSetChanged();
                }
            }
        }
    }

}
