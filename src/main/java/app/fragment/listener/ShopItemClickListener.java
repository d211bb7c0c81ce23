/*
 * Opens the store detail screen for a tapped row in the shop list, looking up the company at that
 * position in the fragment's homeAdapter and passing its id as the "id" extra.
 */
package app.fragment.listener;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.jallalix.anew.activity.StoreDetail;
import com.jallalix.anew.bean.CompanyBean;
import com.jallalix.anew.fragment.ShopFragment;
import com.jallalix.me.base.BaseFragment;

public class ShopItemClickListener implements AdapterView.OnItemClickListener {
    public final ShopFragment fragment;

    public ShopItemClickListener(ShopFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The adapter must hold CompanyBean.DataBean rows at each position for this cast to
        // succeed.
        CompanyBean.DataBean item = (CompanyBean.DataBean) fragment.homeAdapter.getItem(position);
        // The context comes from the BaseFragment field context, reached by casting the fragment.
        Intent intent = new Intent(((BaseFragment) fragment).context, StoreDetail.class);
        intent.putExtra("id", item.getId());
        fragment.startActivity(intent);
    }
}
