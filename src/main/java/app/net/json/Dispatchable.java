package app.net.json;

import app.net.callback2.BaseCallback;

/**------------------------
 * <pre>
 * 定义请求的分发
 * ------------------------
 * </pre>
 */
public interface Dispatchable {
    //定义 enqueue（）方法，异步Callback队列
    void enqueue(BaseCallback callback);

    // The presenters start a request with execute(); it queues it the same way.
    default void execute(BaseCallback callback) {
        enqueue(callback);
    }
}
