/*
 * Callback contract a screen implements to learn debit card authentication succeeded.
 */
package app.bankcard.view;

public interface DebitCardAuthView {
    void onDebitCardAuthSuccess();
}
