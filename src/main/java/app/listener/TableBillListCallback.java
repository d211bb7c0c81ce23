/*
 * Handles one page of the bill list. When code is 0, it parses TableBillBean, passes the rows to
 * the pinned-list adapter along with a flag that is true when pageNo is 1, and advances pageNo
 * only when rows came back.
 */
package app.listener;

import app.net.json.JsonUtil;
import app.network.api.ResultCallback;
import com.jallalix.anew.activity.TableBillActivity;
import com.jallalix.anew.bean.TableBillBean;

import java.util.List;

/**
 * 流水列表
 */
public class TableBillListCallback implements ResultCallback {
    private final TableBillActivity activity;

    public TableBillListCallback(TableBillActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onResult(int code, String result) {
        if (code == 0) {
            TableBillBean parse = JsonUtil.parseBean(result,TableBillBean.class);
            List<TableBillBean.DataBean> data = parse.getData();
            activity.billRecordPinnedListAdapter.setBills(data,activity.pageNo==1);
            if (data!=null&&data.size() > 0) {
                activity.pageNo++;
            }
            // A null or empty page turns off loading more on the pull-to-refresh list, and because
            // pageNo did not advance, the next request asks for the same page again.
            activity.refresh_list_pinned_ptr.setNoMoreData(data == null || data.size() == 0);
        }

    }


}
