/*
 * Applies the dream search response to NewsDreamActivity. When a list arrives it fills mList and
 * the list view; when the response carries no list it hides the result area and shows a message.
 */
package app.news.ui;

import android.view.View;

import com.jallalix.me.R;
import com.jallalix.me.model.news.DreamBean;
import com.jallalix.me.module.news.activity.NewsDreamActivity;

import java.util.List;

import app.net.callback.NetworkRequest;

public class DreamBeanCallback extends NetworkRequest<DreamBean> {

    public final NewsDreamActivity activity;

    public DreamBeanCallback(NewsDreamActivity activity, DreamBean mModel) {
        super(mModel);
        this.activity = activity;
    }

    @Override
    public void onSuccess(DreamBean model) {
        List<DreamBean.data> data = model.getData();
        // A list that is not null but empty takes neither branch, so the previous results and
        // their visibility stay as they were.
        if (null != data) {
            if (data.size() > 0) {
                activity.mList.clear();
                activity.mList.addAll(data);
                activity.dream.setVisibility(View.VISIBLE);
                activity.list_view.setAdapter(activity.mdapter);
                activity.mdapter.notifyDataSetChanged();
            }
        } else {
            // A null list hides the results, clears mList and notifies the adapter, so the old
            // rows go away before the message shows.
            activity.dream.setVisibility(View.GONE);
            activity.mList.clear();
            activity.mdapter.notifyDataSetChanged();
            activity.showMessage(activity.context.getResources().getString(R.string.noshow));
        }
    }

    @Override
    public void onResult(String json, String url) {

    }

    @Override
    public void onFailure(okhttp3.Call call, okhttp3.Response response, Exception mErrorMsg) {

    }
}
