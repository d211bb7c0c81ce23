/*
 * Appends the coupons from a code-0 reply to the SueedCoup coupon list and ends its loading state.
 */
package app.listener;

import com.jallalix.anew.activity.SueedCoup;
import com.jallalix.anew.bean.AllCoupBean;

import java.util.List;

import app.net.json.JsonUtil;
import app.network.api.ResultCallback;

public class SueedCoupCallback implements ResultCallback {

    public final SueedCoup coup;

    public SueedCoupCallback(SueedCoup sueedCoup) {
        this.coup=sueedCoup;
    }

    @Override
    public void onResult(int code, String data) {
        if(code==0){
            AllCoupBean datas = JsonUtil.parseBean(data, AllCoupBean.class);
            List<AllCoupBean.AllCoupData> result = datas.getData();
            // A null list reports true to finishLoading; an empty list reports false and adds
            // nothing. No page index is kept here.
            if (result == null) {
                coup.refreshPtrPlvl.finishLoading(true);
            }else {
                coup.refreshPtrPlvl.finishLoading(false);
            }
            if(result != null && result.size()>0){
                coup.allData.addAll(result);
                coup.mAdapter.notifyDataSetChanged();
            }
        }
    }
}
