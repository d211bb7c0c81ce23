/*
 * Opens ShopDetail for a product tapped inside one column of ShopIndexActivity's ColumnAdapter and
 * passes its id as proId. Each item of the raw list is cast to ProductInfo, so the list must hold
 * only that type, in row order. The context and startActivity both come from the adapter's host
 * activity.
 */
package app.mall.listener;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.jallalix.anew.activity.ShopDetail;
import com.jallalix.me.model.mall.ColumnDatas;
import com.jallalix.me.module.mallact.ShopIndexActivity;

import java.util.List;

public class ProductItemClickListener implements AdapterView.OnItemClickListener {
    public final ShopIndexActivity.ColumnAdapter holder;
    public final List list;

    public ProductItemClickListener(ShopIndexActivity.ColumnAdapter holder, List list) {
        this.holder = holder;
        this.list = list;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(holder.host.context, ShopDetail.class);
        ColumnDatas.ColumnInfo.ProductInfo info = (ColumnDatas.ColumnInfo.ProductInfo) list.get(position);
        intent.putExtra("proId", info.getProductId());
        holder.host.startActivity(intent);
    }
}
