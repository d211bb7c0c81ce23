/*
 * Single-method callback that delivers a list of PaymentMethodInfo entries.
 */
package app.callback;

import com.jallalix.me.model.entity.PaymentMethodInfo;

import java.util.List;

/** 支付方式列表回调 */
public interface PaymentListListener {
  void resultPaymentList(List<PaymentMethodInfo> result);
}
