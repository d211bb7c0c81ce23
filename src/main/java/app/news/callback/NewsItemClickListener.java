/*
 * Opens a tapped news item in WebActivity with sharing turned on, packing its title, author, first
 * picture and URL into a ShareInfo.
 */
package app.news.callback;

import android.view.View;
import android.widget.AdapterView;

import com.jallalix.me.model.entity.ShareInfo;
import com.jallalix.me.model.news.AllNewsData;
import com.jallalix.me.module.common.activity.WebActivity;
import com.jallalix.me.module.news.fragment.NewsFragment;

import java.util.List;

public class NewsItemClickListener implements AdapterView.OnItemClickListener {
    public final NewsFragment newsFragment;

    public NewsItemClickListener(NewsFragment newsFragment) {
        this.newsFragment = newsFragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        AllNewsData.data item = (AllNewsData.data) newsFragment.mdapter.getItem(position);
        String title = item.getTitle();
        String author_name = item.getAuthor_name();
        List<String> pic = item.getPic();
        // An item with no pictures passes an empty picture URL instead of calling get(0) on an
        // empty list.
        String pic_url = pic.size() > 0 ? pic.get(0) : "";
        String url = item.getUrl();
        ShareInfo shareInfo = new ShareInfo(title, author_name, pic_url, url);
        // These two flags are passed by position to WebActivity.start: sharing is shown and bill
        // mode is off.
        boolean isShowShare = true;
        boolean isBill = false;
        WebActivity.start(newsFragment.context, url, isShowShare, isBill, shareInfo);
    }
}
