/*
 * Callback contract with one no-argument method, onFeedBackSuccess, signalling success.
 */
package app.user.callback;

public interface FeedBackCallback {
    void onFeedBackSuccess();
}
