/*
 * Routes a tap on the home fragment's top grid by the matching entry in itemList: an entry with
 * status 1 opens a screen, and any other status shows the fragment's popup window instead.
 */
package app.fragment.listener;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.jallalix.anew.activity.FixDetailActivity;
import com.jallalix.anew.bean.GetHomeBean;
import com.jallalix.anew.fragment.getHomeFragment;
import com.jallalix.me.model.pairmodel.ListRepairTypeDatas;
import com.jallalix.me.module.repair.mend.RepairSortActivity;

public class TopGridItemClickListener implements AdapterView.OnItemClickListener {
    public final getHomeFragment fragment;

    public TopGridItemClickListener(getHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The grid position indexes itemList directly, so grid order must follow itemList order.
        GetHomeBean.DataBean.ItemListBean itemListBean = fragment.itemList.get(position);
        if (itemListBean.getStatus() == 1) {
            // When isAllFunction is anything but 1 the detail screen opens for that entry's
            // classify id; with 1 the sort screen opens with the fragment's full type list, 0 and
            // the app's pageIndex.
            if (itemListBean.getIsAllFunction() != 1) {
                Intent intent = new Intent(fragment.getContext(), FixDetailActivity.class);
                intent.putExtra("classifyid", itemListBean.getClassifyId());
                fragment.startActivity(intent);
            } else {
                RepairSortActivity.startnew(fragment.context, new ListRepairTypeDatas(fragment.mTypeDatas), 0, fragment.app.pageIndex);
            }
        } else {
            fragment.showWindow();
        }
    }
}
