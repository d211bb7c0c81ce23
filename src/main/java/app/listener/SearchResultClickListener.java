/*
 * Opens the screen that matches a tapped search result. The row is read by the clicked index from
 * the items list given at construction. Its item type picks the destination, and its item id is
 * passed on where the destination takes one. Types outside 1 to 7 open nothing.
 */
package app.listener;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.jallalix.anew.activity.FixDetailActivity;
import com.jallalix.anew.activity.SearchActivity;
import com.jallalix.anew.activity.ShopDetail;
import com.jallalix.anew.activity.StoreDetail;
import com.jallalix.anew.bean.SearchBean;
import com.jallalix.me.application.App;
import com.jallalix.me.config.ApiUrl;
import com.jallalix.me.config.WebUrl;
import com.jallalix.me.module.mallact.BookCentActivity;
import com.jallalix.me.module.mallact.WebCargalActivity;
import com.jallalix.me.module.mallact.WebMentActivity;
import com.jallalix.me.module.repair.WashIndexActivity;

import java.util.List;

/**
 * 描述:搜索结果条目点击事件
 */

public class SearchResultClickListener implements AdapterView.OnItemClickListener {
    public final SearchActivity activity;
    /**
     * Must hold SearchBean.DataBean.SearchDataItemBean rows in the order the list view shows them,
     * since each click casts the element at the clicked index.
     */
    public final List items;

    public SearchResultClickListener(SearchActivity a, List items) {
        this.activity = a;
        this.items = items;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        SearchBean.DataBean.SearchDataItemBean data = ((SearchBean.DataBean.SearchDataItemBean) items.get(i));
        int categoryId = data.getItemType();// 模块类型ID
        int futuresId = data.getItemId(); // 根据类型ID 查询详情ID

        Intent intent;

        switch (categoryId) {
            // Types 1 to 3 send the id as an int extra under different keys: classifyid, proId and
            // id, so each target must read an int.
            case 1:
                intent = new Intent(activity, FixDetailActivity.class);
                intent.putExtra("classifyid", futuresId);
                activity.startActivity(intent);
                break;
            case 2:
                intent = new Intent(activity, ShopDetail.class);
                intent.putExtra("proId", futuresId);
                activity.startActivity(intent);
                break;
            case 3:
                intent = new Intent(activity, StoreDetail.class);
                intent.putExtra("id", futuresId);
                activity.startActivity(intent);
                break;
            case 4:
                // Types 4 and 5 build a web address from configured hosts plus the logged-in
                // user's id, named userid and userId respectively. getLoginInfo() must return a
                // non-null value here, or calling getId on it throws.
                String sb = WebUrl.malldeve() + WebUrl.easycost() + "userid=" + App.getInstance().getLoginInfo().getId();
                WebMentActivity.start(activity.context, sb);
                break;
            case 5: //  5:违章查询
                String caruserid = ApiUrl.BaseCarHost() + ApiUrl.carIllega() + "userId=" + App.getInstance().getLoginInfo().getId();
                WebCargalActivity.start(activity.context, caruserid);
                break;
            case 6:
                WashIndexActivity.start(activity.context);
                break;
            case 7:
                BookCentActivity.start(activity.context);
                break;
        }

    }
}
