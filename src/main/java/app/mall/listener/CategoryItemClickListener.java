/*
 * Opens ShopListActivity for the tapped category and passes its id as the categoryid extra. The
 * position indexes datas.getCategory() from the ColumnDatas captured at construction. The grid
 * must therefore be built from that same list in the same order, and newer data needs a new
 * listener.
 */
package app.mall.listener;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.jallalix.me.model.mall.ColumnDatas;
import com.jallalix.me.module.mallact.ShopIndexActivity;
import com.jallalix.me.module.mallact.ShopListActivity;

public class CategoryItemClickListener implements AdapterView.OnItemClickListener {
    public final ShopIndexActivity activity;
    public final ColumnDatas datas;

    public CategoryItemClickListener(ShopIndexActivity activity, ColumnDatas datas) {
        this.activity = activity;
        this.datas = datas;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(activity.context, ShopListActivity.class);
        ColumnDatas.category category = datas.getCategory().get(position);
        intent.putExtra("categoryid", category.getCategoryId());
        activity.startActivity(intent);
    }
}
