/*
 * Builds ShopActivity's category tabs from the server response. For each category it appends the
 * name to titles and a ProductFragment, built from the category id and index, to fragments. It
 * then binds both lists to one FragmentAdapter on the view pager and links two tab layouts to that
 * pager.
 */
package app.listener;

import com.jallalix.anew.activity.ShopActivity;
import com.jallalix.anew.adapter.FragmentAdapter;
import com.jallalix.anew.bean.CategoryBean;
import com.jallalix.anew.fragment.ProductFragment;

import app.net.json.JsonUtil;
import app.network.api.ResultCallback;

public class CategoryResponseHandler implements ResultCallback {
    public final ShopActivity activity;

    public CategoryResponseHandler(ShopActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(int code, String result) {
        if (code == 0) {
            CategoryBean categoryBean = JsonUtil.parseBean(result, CategoryBean.class);
            activity.data = categoryBean.getData();
            // titles and fragments are appended to, not cleared, so a second response would add
            // its tabs after the first set.
            for (int i = 0; i < activity.data.size(); i++) {
                activity.titles.add(activity.data.get(i).getCategoryName());
                ProductFragment fragment = ProductFragment.getInstance(activity.data.get(i).getCategoryId(), i);
                fragment.setParentScrollView(activity.scrollView);
                activity.fragments.add(fragment);
            }
            FragmentAdapter adapter = new FragmentAdapter(activity.getSupportFragmentManager(), activity.fragments, activity.titles);
            // The offscreen limit equals the category count, so every page's fragment stays alive
            // once created. For example, five categories keep all five pages.
            activity.viewpager.setOffscreenPageLimit(activity.data.size());
            activity.viewpager.setAdapter(adapter);
            activity.tablayoutReal.setupWithViewPager(activity.viewpager);
            // Both tab layouts follow the same pager and therefore always show the same selected
            // tab.
            activity.tablayoutHolder.setupWithViewPager(activity.viewpager);
        }
    }
}
