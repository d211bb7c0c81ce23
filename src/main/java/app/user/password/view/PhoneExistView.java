/*
 * Callback a view implements to receive whether a phone number exists.
 */
package app.user.password.view;

public interface PhoneExistView {

    void phoneIsExist(boolean isExist);
}
