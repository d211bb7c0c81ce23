/*
 * Appends one page of grab orders from a code-0 reply to the RobOrder list and ends the loading
 * state.
 */
package app.listener;

import com.jallalix.anew.activity.RobOrder;
import com.jallalix.anew.bean.RobBean;

import java.util.List;

import app.net.json.JsonUtil;
import app.network.api.ResultCallback;

/**
 * RobOrder接口的回调
 */
public class RobOrderCallback implements ResultCallback {

    public final RobOrder order;

    public RobOrderCallback(RobOrder robOrder) {
        this.order=robOrder;
    }

    @Override
    public void onResult(int code, String data) {
        if(code==0){
            RobBean Datas = JsonUtil.parseBean(data, RobBean.class);
            List<RobBean.DataBean> databs = Datas.getData();
            // A missing data list is passed to finishLoading as true; any list, even an empty one,
            // is passed as false.
            if (databs == null) {
                order.refreshPtrPlvl.finishLoading(true);
            } else {
                order.refreshPtrPlvl.finishLoading(false);
            }
            // pageindex advances on every code-0 reply, even when the page brought no rows.
            order.pageindex++;
            if(databs != null && databs.size()>0){
                order.allData.addAll(databs);
                order.mAdapter.notifyDataSetChanged();
            }
        }
    }
}
