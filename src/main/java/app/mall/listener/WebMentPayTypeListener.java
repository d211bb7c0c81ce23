/*
 * Maps the checked radio button in the bottom pay dialog to PayType 1, 2 or 3 on its activity.
 * These match MallUtils' WeChat, Alipay and bank card flags.
 */
package app.mall.listener;

import android.widget.RadioGroup;

import com.jallalix.me.R;
import com.jallalix.me.module.mallact.WebMentActivity;

public class WebMentPayTypeListener implements RadioGroup.OnCheckedChangeListener {

  public final WebMentActivity.PayBottomDialog owner;

  public WebMentPayTypeListener(WebMentActivity.PayBottomDialog owner) {
    this.owner = owner;
  }

  @Override
  public void onCheckedChanged(RadioGroup group, int checkedId) {
    switch (checkedId) {
      case R.id.pay_btn_wx:
        ((WebMentActivity) this.owner.activity).PayType = 1;
        break;
      case R.id.pay_btn_al:
        ((WebMentActivity) this.owner.activity).PayType = 2;
        break;
      case R.id.pay_btn_bank:
        ((WebMentActivity) this.owner.activity).PayType = 3;
        break;
      default:
        // Any other id leaves PayType as it was.
        break;
    }
  }

}
