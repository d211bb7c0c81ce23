/*
 * Callback that hands a CollectMoneyResponse to the code that asked for it.
 */
package app.mall.callback;

import com.jallalix.me.model.response.CollectMoneyResponse;

public interface CollectMoneyCallback {
    public void resultCollectMoney(CollectMoneyResponse response);
}
