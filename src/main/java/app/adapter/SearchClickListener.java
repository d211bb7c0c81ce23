/*
 * Routes a tap on a search result to a screen chosen by the numeric type given at construction.
 * Types 1 to 3 start detail activities with the id under a key that depends on the type. Types 4
 * and 5 open web pages whose URLs end with the logged-in user's id, and types 6 and 7 start fixed
 * screens. Any other type does nothing. The adapter is held only for its context, which is read
 * through SearchAdapter.getContext.
 */
package app.adapter;

import android.content.Intent;
import android.view.View;

import com.jallalix.anew.activity.FixDetailActivity;
import com.jallalix.anew.activity.ShopDetail;
import com.jallalix.anew.activity.StoreDetail;
import com.jallalix.anew.adapter.SearchAdapter;
import com.jallalix.me.application.App;
import com.jallalix.me.config.ApiUrl;
import com.jallalix.me.config.WebUrl;
import com.jallalix.me.module.mallact.BookCentActivity;
import com.jallalix.me.module.mallact.WebCargalActivity;
import com.jallalix.me.module.mallact.WebMentActivity;
import com.jallalix.me.module.repair.WashIndexActivity;

public class SearchClickListener implements View.OnClickListener {
    public final SearchAdapter adapter;
    public final int type;
    public final int id;

    public SearchClickListener(SearchAdapter searchAdapter, int type, int id) {
        this.adapter=searchAdapter;
        this.type=type;
        this.id=id;
    }

    @Override
    public void onClick(View v) {
        switch (type) {
            case 1:
                Intent intent = new Intent(SearchAdapter.getContext(adapter), FixDetailActivity.class);
                intent.putExtra("classifyid", id);
                SearchAdapter.getContext(adapter).startActivity(intent);
                break;
            case 2:
                Intent intent2 = new Intent(SearchAdapter.getContext(adapter), ShopDetail.class);
                intent2.putExtra("proId", id);
                SearchAdapter.getContext(adapter).startActivity(intent2);
                break;
            case 3:
                Intent intent3 = new Intent(SearchAdapter.getContext(adapter), StoreDetail.class);
                intent3.putExtra("id", id);
                SearchAdapter.getContext(adapter).startActivity(intent3);
                break;
            case 4:
                // The user id is read from the login info at click time, so cases 4 and 5 need
                // login info when tapped. The parameter is appended straight after the two URL
                // pieces; case 5 spells its key userId.
                String url = WebUrl.malldeve() + WebUrl.easycost() + "userid=" + App.getInstance().getLoginInfo().getId();
                WebMentActivity.start(SearchAdapter.getContext(adapter), url);
                break;
            case 5:
                String urlcar = ApiUrl.BaseCarHost() + ApiUrl.carIllega() + "userId=" + App.getInstance().getLoginInfo().getId();
                WebCargalActivity.start(SearchAdapter.getContext(adapter), urlcar);
                break;
            case 6:
                WashIndexActivity.start(SearchAdapter.getContext(adapter));
                break;
            case 7:
                BookCentActivity.start(SearchAdapter.getContext(adapter));
                break;
        }
    }
}
