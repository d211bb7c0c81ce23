/*
 * Parses the home-page JSON into GetHomeBean and fills three grids on the fragment from it. The
 * top grid gets the item list, the hot grid gets the recommend list, and the product grid gets the
 * product list. Each list and adapter is stored on the fragment so the click listeners can read
 * the same data by position.
 */
package app.fragment.listener;

import app.adapter.HotItemAdapter;
import app.adapter.ProductAdapter;
import app.adapter.TopGridAdapter;
import app.net.json.JsonUtil;
import app.network.api.ResultCallback;
import com.jallalix.anew.bean.GetHomeBean;
import com.jallalix.anew.fragment.getHomeFragment;

import java.util.List;

public class HomeDataCallback implements ResultCallback {

    public final getHomeFragment fragment;


    public HomeDataCallback( getHomeFragment getHomeFragment ) {
        super();
        fragment = getHomeFragment;

    }

    @Override
    public void onResult(int status, String response) {
        // Any nonzero status leaves the existing adapters and lists untouched.
        if (status == 0) {

            GetHomeBean getHomeBean = JsonUtil.parseBean(response, GetHomeBean.class);
            GetHomeBean.DataBean data = getHomeBean.getData();
            
				/*
				 * 解析顶部grudview的数据
				 */

            fragment.itemList = data.getItemList();
            TopGridAdapter topgridadapter = new TopGridAdapter(fragment.getContext(), fragment.itemList);
            fragment.mygridview.setAdapter(topgridadapter);

				/*
				 * 解析推荐商品
				 */
            List<GetHomeBean.DataBean.RecommendListBean> recommendList = data.getRecommendList();
            // homeAdapter is kept on the fragment because HomeItemClickListener reads its items by
            // position.
            fragment.homeAdapter = new HotItemAdapter(fragment.context, data.getRecommendList());
            fragment.hotgv.setAdapter(fragment.homeAdapter);
            fragment.homeAdapter.notifyDataSetChanged();

				/*
				 * 解析商品列表的内容
				 */
            fragment.productList = data.getProductList();
            // The uroleId value at the moment this response arrives is passed into the product
            // adapter; HomeRankIdCallback sets it.
            ProductAdapter adapter = new ProductAdapter(fragment.getContext(), fragment.productList, fragment.uroleId);
            // Each successful response builds new adapters rather than updating the old ones, so a
            // refresh replaces the shown grids entirely.
            fragment.gridview.setAdapter(adapter);

        }
    }

}
