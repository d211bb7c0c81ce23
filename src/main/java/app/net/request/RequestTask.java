package app.net.request;

public interface RequestTask {
    void enqueue(DataCallback callback);

    // The holders start a request with execute(); it queues it the same way.
    default void execute(DataCallback callback) {
        enqueue(callback);
    }
}
