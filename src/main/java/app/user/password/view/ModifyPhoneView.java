/*
 * Callback a view implements to hear that a phone number change succeeded.
 */
package app.user.password.view;

public interface ModifyPhoneView {

    void onModifyPhoneSuccess();
}
