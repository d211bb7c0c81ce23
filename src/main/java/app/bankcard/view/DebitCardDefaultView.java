/*
 * Callback contract telling a screen that setting the default debit card succeeded.
 */
package app.bankcard.view;

public interface DebitCardDefaultView {
    void onSetDebitCardDefaultSuccess();
}
