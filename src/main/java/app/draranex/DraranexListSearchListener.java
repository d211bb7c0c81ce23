/*
 * StringCallback that turns a search string into a list search for the logged-in user.
 */
package app.draranex;

import app.network.api.StringCallback;

import com.jallalix.me.application.App;
import com.jallalix.me.module.finance.DraranexListActivity;

//搜索监听
public class DraranexListSearchListener implements StringCallback {

    public final DraranexListActivity activity;

    public DraranexListSearchListener(DraranexListActivity activity) {
        this.activity = activity;
    }

    /**
     * Search text is dropped when no user is logged in. Otherwise it becomes the key parameter of
     * the search request.
     */
    @Override
    public void onSuccess(String o) {
        if (App.getInstance().getLoginInfo() == null) return;
        activity.listPresenter.searchDraranexList(App.getInstance().getLoginInfo().getId(), o);
    }
}
