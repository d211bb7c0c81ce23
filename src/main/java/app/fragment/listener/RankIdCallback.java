/*
 * Handles the user-rank network reply for the shop screen. It parses the JSON text into RankIdData
 * and saves its data under the "urankId" key through SPUtil.
 */
package app.fragment.listener;

import app.network.api.ResultCallback;
import app.net.json.JsonUtil;
import com.jallalix.anew.bean.RankIdData;
import com.jallalix.anew.fragment.ShopFragment;
import com.jallalix.me.util.SPUtil;

public class RankIdCallback implements ResultCallback {
    private final ShopFragment shopFragment;

    public RankIdCallback(ShopFragment shopFragment) {
        this.shopFragment = shopFragment;
    }

    @Override
    public void onResult(int resultCode, String text) {
        //请求成功时存储用户等级
        if (resultCode == 0) {
            RankIdData rankIdData = JsonUtil.parseBean(text, RankIdData.class);
            // A write happens only when the result code is zero, the body parses, the status is
            // 200 and the success flag is set; otherwise the stored rank is left unchanged.
            if (rankIdData != null && rankIdData.getStatusCode() == 200 && rankIdData.isSuccess()) {
                SPUtil.put(true, "urankId", rankIdData.getData());
            }
        }
    }
}
