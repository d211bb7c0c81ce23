/*
 * Callback a view implements to hear that the login password changed.
 */
package app.user.password.view;

public interface ModifyLoginPasswordView {

    void onModifyLoginPasswordSuccess();
}
