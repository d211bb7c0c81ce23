/*
 * Single-method callback that delivers a list of BankDotInfo search results.
 */
package app.callback;

import com.jallalix.me.model.entity.BankDotInfo;

import java.util.List;

/** 银行网点搜索回调 */
public interface BankSearchListener {
  void resultSearchBank(List<BankDotInfo> result);
}
