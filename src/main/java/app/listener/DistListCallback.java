/*
 * Applies one page of the distribution-center list reply to a DistListPage; replies with a flag
 * other than 0 are ignored.
 */
package app.listener;

import com.jallalix.anew.activity.DistListPage;
import com.jallalix.anew.bean.DectListsBean;

import app.net.json.JsonUtil;
import app.network.api.ResultCallback;

import java.util.List;

/**
 * 描述:分销中心接口数据返回
 */

public class DistListCallback implements ResultCallback {
    public final DistListPage page;

    public DistListCallback(DistListPage page) {
        this.page = page;
    }

    @Override
    public void onResult(int flag, String resultStr) {

        if (flag == 0) {
            DectListsBean bean = JsonUtil.parseBean(resultStr, DectListsBean.class);

            List<DectListsBean.DectsItem> data = bean.getData();
            // The flag is true only for the first page's reply. For example, at pageNo 2 a reply
            // of ten items moves pageNo to 3 and passes false to finishLoadMore, while an empty or
            // null list keeps pageNo at 2 and passes true.
            page.billRecordPinnedListAdapter.updateItems(data, page.pageNo == 1);// 更新adapter数据
            if (data != null && data.size() > 0) {
                page.pageNo++;
            }
            page.refresh_list_pinned_ptr.finishLoadMore(data == null || data.size() == 0);
        }
    }

}
