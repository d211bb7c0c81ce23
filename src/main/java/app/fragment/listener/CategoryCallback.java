/*
 * Builds the shop fragment's category tabs from a JSON reply: each category becomes a tab title
 * and a ProductFragment, and both lists feed one FragmentAdapter on the view pager. Two tab
 * layouts are then bound to the same pager so they stay in step.
 */
package app.fragment.listener;

import com.jallalix.anew.adapter.FragmentAdapter;
import com.jallalix.anew.bean.CategoryBean;
import com.jallalix.anew.fragment.ProductFragment;
import com.jallalix.anew.fragment.ShopFragment;

import app.net.json.JsonUtil;
import app.network.api.ResultCallback;

public class CategoryCallback implements ResultCallback {
    public final ShopFragment fragment;

    public CategoryCallback(ShopFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResult(int what, String result) {
        switch (what) {
            case 0:
                CategoryBean categoryBean = JsonUtil.parseBean(result, CategoryBean.class);
                fragment.data = categoryBean.getData();
                // titles and fragments grow in the same order, so position i in the pager, the
                // tabs and fragment.data all refer to the same category.
                for (int i = 0; i < fragment.data.size(); i++) {
                    fragment.titles.add(fragment.data.get(i).getCategoryName());
                    // Each page gets its category id plus the loop index, and the fragment's
                    // scroll view as its parent scroll view.
                    ProductFragment productFragment = ProductFragment.getInstance(fragment.data.get(i).getCategoryId(), i);
                    productFragment.setParentScrollView(fragment.scrollView);
                    fragment.fragments.add(productFragment);
                }
                FragmentAdapter adapter = new FragmentAdapter(fragment.getChildFragmentManager(), fragment.fragments, fragment.titles);
                // The offscreen limit equals the category count, so with 5 categories all 5 pages
                // stay attached once created instead of being rebuilt on swipe.
                fragment.viewpager.setOffscreenPageLimit(fragment.data.size());
                fragment.viewpager.setAdapter(adapter);
                fragment.tablayoutReal.setupWithViewPager(fragment.viewpager);
                fragment.tablayoutHolder.setupWithViewPager(fragment.viewpager);
                break;
        }
    }
}
