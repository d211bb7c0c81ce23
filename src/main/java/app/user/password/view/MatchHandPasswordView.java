/*
 * Callback a view implements to hear that the gesture password matched.
 */
package app.user.password.view;

public interface MatchHandPasswordView {

    void onMatchHandPasswordSuccess();
}
