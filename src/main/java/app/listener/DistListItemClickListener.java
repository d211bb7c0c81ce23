/*
 * Opens OrderDetailActivity for a tapped distribution-list row, passing the row's order number as
 * the OrderId extra.
 */
package app.listener;

import android.content.Intent;

import com.jallalix.anew.activity.DistListPage;
import com.jallalix.anew.bean.DectListsBean;
import com.jallalix.me.module.mallact.OrderDetailActivity;

import app.adapter.callback.ItemCallback;

/**
 * 描述:分销中心条目点击事件
 */

public class DistListItemClickListener implements ItemCallback<DectListsBean.DectsItem> {
    public final DistListPage page;

    public DistListItemClickListener(DistListPage activity) {
        this.page = activity;
    }

    @Override
    public void onItemSelected(DectListsBean.DectsItem data, int position) {

        String id = data.getOrderNo();
        // A null or empty order number opens nothing, so rows without an order stay inert.
        if (null != id && id.length() > 0) {
            Intent intent = new Intent(page.context, OrderDetailActivity.class);
            intent.putExtra("OrderId", id);
            page.startActivity(intent);
        }
    }
}
