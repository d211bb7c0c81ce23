/*
 * Single-method callback that hands over a loaded list of BankInfo entries.
 */
package app.callback;

import com.jallalix.me.model.entity.BankInfo;

import java.util.List;

/** 银行信息列表回调 */
public interface BankInfoListListener {
  void onBankListLoaded(List<BankInfo> result);
}
