/*
 * Opens the tapped book's URL in WebActivity. The row position indexes straight into the
 * activity's mDatas, so that list must be in the same order as the shown rows. A book whose URL is
 * null or empty is ignored.
 */
package app.mall.listener;

import android.view.View;
import android.widget.AdapterView;

import com.jallalix.me.model.mall.BookInfo;
import com.jallalix.me.module.common.activity.WebActivity;
import com.jallalix.me.module.mallact.BookCentActivity;

public class BookItemClickListener implements AdapterView.OnItemClickListener {
    public final BookCentActivity activity;

    public BookItemClickListener(BookCentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        BookInfo info = activity.mDatas.get(position);
        String url = info.getUrl();
        if (url == null || url.length() <= 0) return;
        WebActivity.start(activity.context, url, false, false, null);
    }
}
