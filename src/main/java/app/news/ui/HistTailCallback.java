/*
 * Fills the HistDetail screen from a history detail response: the refresh indicator is ended on
 * any outcome, then the first result's description, HTML content and title are written into the
 * screen's text views.
 */
package app.news.ui;

import android.text.Html;

import com.jallalix.me.model.news.HistTail;
import com.jallalix.me.module.news.activity.HistDetail;

import java.util.List;

import app.net.callback.NetworkRequest;

public class HistTailCallback extends NetworkRequest<HistTail> {
       public final HistDetail detail;

    public HistTailCallback(HistDetail detail, HistTail bean) {
        super(bean);
        this.detail = detail;
    }

    @Override
    public void onFailure(okhttp3.Call call, okhttp3.Response response, Exception error) {
        detail.ptr_index_scroll.refreshComplete(false);
    }

    @Override
    public void onSuccess(HistTail body) {
        // Ended before the null checks so the pull indicator stops even when the body is empty.
        detail.ptr_index_scroll.refreshComplete(false);
        if (null == body) return;
        HistTail.data data = body.getData();
        if (null == data) return;
        List<HistTail.data.result> result = data.getResult();
        if (null == result) return;
        // Only the first result is shown; extra results are ignored and an empty list leaves the
        // screen as it was.
        if (result.size() > 0) {
            String des = result.get(0).getDes();
            // Each field is written only when present, so a missing one keeps the previous text.
            if (null != des) {
                detail.desp.setText(des);
            }
            String content = result.get(0).getContent();
            if (null != content) {
                detail.content.setText(Html.fromHtml(content));
            }
            String title = result.get(0).getTitle();
            if (null != title) {
                detail.title.setText(title);
            }
        }
    }

    @Override
    public void onResult(String json, String url) {

    }
}
