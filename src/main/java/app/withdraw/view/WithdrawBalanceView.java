/*
 * Screen contract that receives the WithdrawBalanceInfo from the balance query.
 */
package app.withdraw.view;

import com.jallalix.me.model.entity.WithdrawBalanceInfo;

public interface WithdrawBalanceView {
    /**
     * 查询提现余额
     */
    void resultWithdrawBalanceInfo(WithdrawBalanceInfo entity);
}
