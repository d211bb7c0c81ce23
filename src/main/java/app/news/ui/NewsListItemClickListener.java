/*
 * Handles a tap in the news list: it builds share info from the tapped item in the activity's data
 * list and opens that item's news URL in SkipWebView.
 */
package app.news.ui;

import android.view.View;
import android.widget.AdapterView;

import com.jallalix.me.config.ApiUrl;
import com.jallalix.me.model.entity.HomeNewsData;
import com.jallalix.me.model.entity.ShareInfo;
import com.jallalix.me.module.news.activity.NewsListActivity;
import com.jallalix.me.module.repair.mend.SkipWebView;

/**
 * Opens the clicked news item in a web view with its share info.
 */
public class NewsListItemClickListener implements AdapterView.OnItemClickListener {

    public final NewsListActivity activity;

    public NewsListItemClickListener(NewsListActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Only the first comma-separated image path is used, as the share picture.
        String[] split = activity.data.get(position).getTitleImg().split(",");
        ShareInfo shareInfo = new ShareInfo(
                activity.data.get(position).getTitle(),
                activity.data.get(position).getRemark(),
                ApiUrl.baseShopUrlP() + split[0],
                activity.data.get(position).getNewsUrl());
        // The same news URL is both the page that loads and the share link; the 1 and the title
        // string are passed through unchanged.
        SkipWebView.start(activity.context, activity.data.get(position).getNewsUrl(),
                1,
                shareInfo,
                "星河讲堂");
    }

}
