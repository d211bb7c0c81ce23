package app.net.callback2;

public interface LoadingView {
    /**
     * show loading
     * @param message
     */
    void showLoading(String message);

    /**
     * dismiss loading
     * @param message
     */
    void dismissLoading(String message);

    /**
     * show message
     * @param message
     */
    void showMessage(String message);

    /**
     * token过期
     */
    void tokenInvalid();
}
