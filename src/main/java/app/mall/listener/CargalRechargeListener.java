/*
 * On a successful payment result, shows a short recharge-success toast and then finishes the
 * activity.
 */
package app.mall.listener;

import android.widget.Toast;

import com.jallalix.me.module.mallact.WebCargalActivity;

import com.jallalix.pay.ResultListener;
import com.jallalix.pay.ApiResult;

public class CargalRechargeListener implements ResultListener<ApiResult> {

  public final WebCargalActivity activity;

  public CargalRechargeListener(WebCargalActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onPaySuccess(ApiResult result) {
    Toast.makeText(this.activity.context, "违章处理充值成功", Toast.LENGTH_SHORT).show();
    this.activity.finish();
  }

}
