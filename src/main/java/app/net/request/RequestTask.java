package app.net.request;

public interface RequestTask {
    void enqueue(DataCallback callback);
}
