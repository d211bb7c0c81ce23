/*
 * Applies the user's rank id from the response: once the status is 200 and the success flag set,
 * ids 4, 5 and 6 show the rank text and line views, any other id hides them, and the id is saved
 * under urankId.
 */
package app.fragment.listener;

import android.view.View;

import com.jallalix.anew.bean.RankIdData;
import com.jallalix.anew.fragment.UserCenterFragment;
import com.jallalix.me.util.SPUtil;

import app.net.json.JsonUtil;
import app.network.api.ResultCallback;

public class RankCallback implements ResultCallback {
    public final UserCenterFragment fragment;

    public RankCallback(UserCenterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResult(int errorCode, String response) {
        if (errorCode == 0) {
            RankIdData dataBean = JsonUtil.parseBean(response,RankIdData.class);
            if(dataBean!=null&&dataBean.getStatusCode() == 200 && dataBean.isSuccess()) {
                int rankId=dataBean.getData();
                if(rankId==4||rankId==5||rankId==6){
                    fragment.ranktext.setVisibility(View.VISIBLE);
                    fragment.ranklines.setVisibility(View.VISIBLE);
                }else{
                    fragment.ranktext.setVisibility(View.GONE);
                    fragment.ranklines.setVisibility(View.GONE);
                }
                // Saved on every accepted response, whichever branch ran, so the stored value
                // follows the latest id.
                SPUtil.put(true, "urankId", rankId);
            }
        }
    }
}
