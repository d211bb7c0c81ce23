/*
 * Receives one page of fund records for MasterMoney and parses it into MasterMoneyBean. It appends
 * the records to Alldata and rebuilds the adapter from the whole accumulated list.
 */
package app.listener;

import com.jallalix.anew.activity.MasterMoney;
import com.jallalix.anew.bean.MasterMoneyBean;

import app.network.api.ResultCallback;
import app.net.json.JsonUtil;

import java.util.List;

/**
 * 金钱列表回调：
 * - onResult(0): 解析资金数据，追加到列表
 */
public class MoneyListCallback implements ResultCallback{
    public MoneyListCallback(MasterMoney masterMoney) {
        this.activity = masterMoney;
    }

    public final MasterMoney activity;

    @Override
    public void onResult(int index, String body) {
        if (index == 0){
            MasterMoneyBean masterMoneyBean = JsonUtil.parseBean(body, MasterMoneyBean.class);
            List<MasterMoneyBean.DataBean> DD = masterMoneyBean.getData();
            // loadComplete gets true only for a null list. A non-null empty list ends loading
            // without changing anything.
            activity.refreshPtrPlvl.loadComplete(DD == null);
            if (DD != null && DD.size() > 0) {
                activity.Alldata.addAll(DD);
                // The page counter advances only when records arrived, so an empty or null page
                // leaves currentIndex unchanged.
                activity.currentIndex++;
                activity.setAdapter(activity.Alldata);
            }
        }
    }
}
