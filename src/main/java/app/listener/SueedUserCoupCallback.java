/*
 * Does the same for the user's own coupons on SueedCoup, using refresh_my, MyData and uAdapter in
 * place of the all-coupons fields.
 */
package app.listener;

import com.jallalix.anew.activity.SueedCoup;
import com.jallalix.anew.bean.UserCuopBean;

import java.util.List;

import app.net.json.JsonUtil;
import app.network.api.ResultCallback;

public class SueedUserCoupCallback implements ResultCallback {
    public final SueedCoup coup;

    public SueedUserCoupCallback(SueedCoup sueedCoup) {
        this.coup=sueedCoup;
    }

    @Override
    public void onResult(int code, String data) {
        if(code==0){
            UserCuopBean datas = JsonUtil.parseBean(data, UserCuopBean.class);
            List<UserCuopBean.UserCuopDatas> result = datas.getData();
            // A null list reports true and a present one reports false; the adapter is notified
            // only when rows were added.
            if (result == null) {
                coup.refresh_my.finishLoading(true);
            } else {
                coup.refresh_my.finishLoading(false);
            }
            if(result != null && result.size()>0){
                coup.MyData.addAll(result);
                coup.uAdapter.notifyDataSetChanged();
            }
        }
    }
}
