/*
 * Feeds a page of rank entries into the fragment's adapter, replacing the items when pageNo is 1
 * and appending otherwise. It then tells the refresh view whether loading is finished.
 */
package app.fragment.listener;

import app.net.json.JsonUtil;
import app.network.api.ResultCallback;
import com.jallalix.anew.bean.RankListBean;
import com.jallalix.anew.fragment.RankFragment;

import java.util.List;

public class RankListCallback implements ResultCallback {

    public final RankFragment fragment;

    public RankListCallback( RankFragment rankFragment ) {
        super();
        fragment = rankFragment;
    }

    @Override
    public void onResult(int status, String response) {
        if (status == 0) {
            RankListBean rankListBean = JsonUtil.parseBean(response, RankListBean.class);
            List<RankListBean.RankMessData> data = rankListBean == null ? null : rankListBean.getData();
            fragment.billRecordPinnedListAdapter.setItems(data, fragment.pageNo == 1);
            if (data != null && data.size() > 0) {
                fragment.pageNo++;
            }
            // A null or empty page marks loading complete and leaves pageNo unchanged.
            fragment.refresh_ptr_mpfl.loadComplete(data == null || data.size() == 0);
        }
    }

}
