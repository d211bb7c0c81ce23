/*
 * Receives the reply to a balance request and, when it parses as a success, stores the balance on
 * the order-confirmation activity.
 */
package app.mall.listener;

import com.jallalix.anew.bean.DectsionBean;
import com.jallalix.me.module.mallact.SureOrderActivity;

import app.network.api.ResultCallback;
import app.net.json.JsonUtil;

public class BalanceCallback implements ResultCallback {

  public final SureOrderActivity activity;

  public BalanceCallback(SureOrderActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onResult(int code, String msg) {
    switch (code) {
      case 0:
        DectsionBean bean = JsonUtil.parseBean(msg, DectsionBean.class);
        // A non-zero result code, a null parse, a body code other than 200 or a false success flag
        // all leave getBalanced as it was.
        if (bean != null && bean.getCode() == 200 && bean.success) {
          this.activity.getBalanced = bean.getData().getBalance();
        }
        break;
      default:
        break;
    }
  }

}
