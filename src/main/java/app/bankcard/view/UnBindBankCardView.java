/*
 * Callback contract, used as UnbindBankCardPresenter's view type, for a successful card unbind.
 */
package app.bankcard.view;

public interface UnBindBankCardView {
    void onUnBindBankCardSuccess();
}
