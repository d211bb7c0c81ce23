/*
 * Single-method callback that passes a single BankInfo result to its implementer.
 */
package app.callback;

import com.jallalix.me.model.entity.BankInfo;

/** 银行信息回调 */
public interface BankInfoListener {
  void resultBankInfo(BankInfo result);
}
