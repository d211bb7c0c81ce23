/*
 * On a code 0 response, parses the shop's categories into ShopDetailTest.data and appends each
 * category name to titles. It then builds a FragmentAdapter over the activity's fragments and
 * those titles, sets it on the view pager, and binds both tab layouts to that pager.
 */
package app.listener;

import com.jallalix.anew.activity.ShopDetailTest;
import com.jallalix.anew.adapter.FragmentAdapter;
import com.jallalix.anew.bean.CategoryBean;

import app.net.json.JsonUtil;
import app.network.api.ResultCallback;

/**
 * Description: 商店商品类别加载
 */

public class ShopCategoryCallback implements ResultCallback {

    public final ShopDetailTest shopDetail;

    public ShopCategoryCallback(ShopDetailTest shopDetailTest) {
        shopDetail = shopDetailTest;
    }

    @Override
    public void onResult(int code, String result) {
        if (code == 0) {
            CategoryBean categoryBean = JsonUtil.parseBean(result,CategoryBean.class);
            shopDetail.data = categoryBean.getData();
            // Titles are appended, not replaced, so titles must start empty for its entries to
            // line up with data.
            for (int i = 0; i < shopDetail.data.size(); i++) {

                shopDetail.titles.add(shopDetail.data.get(i).getCategoryName());
            }
            FragmentAdapter adapter = new FragmentAdapter(shopDetail.getSupportFragmentManager(), shopDetail.fragments, shopDetail.titles);
            // The offscreen limit equals the category count, so every page is kept once it has
            // been created.
            shopDetail.viewpager.setOffscreenPageLimit(shopDetail.data.size());
            shopDetail.viewpager.setAdapter(adapter);
            shopDetail.tablayoutReal.setupWithViewPager(shopDetail.viewpager);
            // Both tab layouts follow the same pager, so the real bar and the holder bar always
            // show the same tab.
            shopDetail.tablayoutHolder.setupWithViewPager(shopDetail.viewpager);
        }
    }
}
