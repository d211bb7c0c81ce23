/*
 * Callback a view implements to hear that the pay password changed.
 */
package app.user.password.view;

public interface ModifyPayPasswordView {

    void onModifyPayPasswordSuccess();
}
