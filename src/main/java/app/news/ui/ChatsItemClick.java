/*
 * Opens a tapped chats item in WebActivity, passing its URL and a ShareInfo made from its title,
 * source, first image and URL.
 */
package app.news.ui;

import android.view.View;
import android.widget.AdapterView;

import com.jallalix.me.model.entity.ShareInfo;
import com.jallalix.me.model.news.ChatsBean;
import com.jallalix.me.module.common.activity.WebActivity;
import com.jallalix.me.module.news.activity.ChatsActivity;

public class ChatsItemClick implements AdapterView.OnItemClickListener {
    public final ChatsActivity activity;

    public ChatsItemClick(ChatsActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The item is taken from the activity's adapter by position and cast to the chats list
        // entry type that ChatsCallback puts into it.
        ChatsBean.data.result.list data = (ChatsBean.data.result.list) activity.mdapter.getItem(position);
        String title = data.getTitle();
        String source = data.getSource();
        String firstImg = data.getFirstImg();
        String url = data.getUrl();

        WebActivity.start(activity.context, url, true, false,
                new ShareInfo(title, source, firstImg, url));
    }
}
