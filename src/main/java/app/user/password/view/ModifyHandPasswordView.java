/*
 * Callback a view implements to hear that the gesture password changed.
 */
package app.user.password.view;

public interface ModifyHandPasswordView {

    void onModifyHandPasswordSuccess();
}
