/*
 * Callback a screen implements to learn that a withdrawal application succeeded.
 */
package app.withdraw.view;

public interface ApplyWithdrawView {
    /**
     * 申请提现成功
     */
    void onApplyWithdrawSuccess();
}
