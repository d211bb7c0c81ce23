/*
 * On a successful payment result, shows a short recharge-success toast. The activity is not
 * finished, so the page stays on screen.
 */
package app.mall.listener;

import android.widget.Toast;

import com.jallalix.me.module.mallact.WebMentActivity;

import com.jallalix.pay.ResultListener;
import com.jallalix.pay.ApiResult;

public class WebMentRechargeListener implements ResultListener<ApiResult> {

  public final WebMentActivity activity;

  public WebMentRechargeListener(WebMentActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onPaySuccess(ApiResult result) {
    Toast.makeText(this.activity.context, "充值成功", Toast.LENGTH_SHORT).show();
  }

}
