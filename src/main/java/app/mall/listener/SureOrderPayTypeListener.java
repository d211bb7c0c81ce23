/*
 * Maps the checked pay radio button in the order-confirmation pop window to PayType 1, 2 or 3 on
 * the window's activity, matching MallUtils' WeChat, Alipay and bank flags.
 */
package app.mall.listener;

import android.widget.RadioGroup;

import com.jallalix.me.R;
import com.jallalix.me.module.mallact.SureOrderActivity;

/**
 * 支付方式选择
 */
public class SureOrderPayTypeListener implements RadioGroup.OnCheckedChangeListener {

  public final SureOrderActivity.SureOrderPopWindow owner;
  public final SureOrderActivity activity;

  public SureOrderPayTypeListener(SureOrderActivity.SureOrderPopWindow owner, SureOrderActivity activity) {
    this.owner = owner;
    this.activity = activity;
  }

  @Override
  public void onCheckedChanged(RadioGroup group, int checkedId) {
    switch (checkedId) {
      case R.id.pay_btn_wx:
        this.owner.activity.PayType = 1;
        break;
      case R.id.pay_btn_al:
        this.owner.activity.PayType = 2;
        break;
      case R.id.pay_btn_bank:
        this.owner.activity.PayType = 3;
        break;
      // Other ids leave PayType unchanged.
      default:
        break;
    }
  }

}
