/*
 * Reads the user's rank id from a RankIdData response and stores it in two places: on the fragment
 * as uroleId and in SPUtil under urankId.
 */
package app.fragment.listener;

import com.jallalix.anew.bean.RankIdData;
import com.jallalix.anew.fragment.getHomeFragment;
import com.jallalix.me.util.SPUtil;

import app.net.json.JsonUtil;
import app.network.api.ResultCallback;

public class HomeRankIdCallback implements ResultCallback {

    public final getHomeFragment fragment;

    public HomeRankIdCallback( getHomeFragment getHomeFragment ) {
        super();
        fragment = getHomeFragment;
    }

    @Override
    public void onResult(int status, String response) {
        if (status == 0) {
            RankIdData rankIdData = JsonUtil.parseBean(response, RankIdData.class);
            // Only a parsed body with status code 200 and success set updates anything; a failed
            // or null parse keeps the previous uroleId.
            if (rankIdData != null && rankIdData.getStatusCode() == 200 && rankIdData.isSuccess()) {
                int data = rankIdData.getData();
                 /* 存储用户rankId到本地*/
                fragment.uroleId = data;
                SPUtil.put(true, "urankId", data);

            }
        }
    }

}
