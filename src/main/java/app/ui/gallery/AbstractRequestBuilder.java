package app.ui.gallery;

import app.net.callback2.LoadingView;
import app.net.json.ApiRequestBuilder;

/**
 * createRequest builds a fresh ApiRequestBuilder on every call. The fields are public and mutable,
 * so each request carries their values at that moment.
 */
public abstract class AbstractRequestBuilder<T> {
    public Object target;
    public LoadingView options;
    public T value;

    public AbstractRequestBuilder(Object target, LoadingView options, T value) {
        this.target = target;
        this.options = options;
        this.value = value;
    }

    /**
     * The target becomes the tag, the options become the key, and the value becomes the extra.
     */
    public ApiRequestBuilder createRequest() {
        ApiRequestBuilder request = new ApiRequestBuilder();
        request.setTag(target);
        request.setKey(options);
        request.setExtra(value);
        return request;
    }


}
