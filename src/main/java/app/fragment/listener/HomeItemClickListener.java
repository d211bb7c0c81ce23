/*
 * Routes a tap on a recommended home item. Status 1 opens FixDetailActivity for that classify id,
 * or RepairSortActivity for all repair types; any other status calls showWindow on the fragment.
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

public class HomeItemClickListener implements AdapterView.OnItemClickListener {

    public final getHomeFragment fragment;

    public HomeItemClickListener( getHomeFragment getHomeFragment ) {
        super();
        fragment = getHomeFragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        // Items come from the fragment's homeAdapter, which HomeDataCallback replaces on each
        // successful home load, so positions match the grid currently shown.
        GetHomeBean.DataBean.RecommendListBean item = fragment.homeAdapter.getItem(position);
        if (item.getStatus() == 1) {
            // Any isAllFunction value other than 1 takes the single-classify path; for example, 0
            // opens FixDetailActivity with classifyid.
            if (item.getIsAllFunction() != 1) {
                Intent intent = new Intent(fragment.getContext(), FixDetailActivity.class);
                intent.putExtra("classifyid", item.getClassifyId());
                fragment.startActivity(intent);

            } else {
                RepairSortActivity.startnew(fragment.context,
                                new ListRepairTypeDatas(fragment.mTypeDatas), 0, fragment.app.pageIndex);
            }
        } else {
            fragment.showWindow();
        }
    }

}
