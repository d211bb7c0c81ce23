/*
 * Callback a view implements to hear that the pay password was accepted.
 */
package app.user.password.view;

public interface ValidatePayPasswordView {

    void onValidatePayPasswordSuccess();
}
