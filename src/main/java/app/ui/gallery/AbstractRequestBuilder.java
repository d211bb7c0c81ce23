package app.ui.gallery;

import app.net.callback2.LoadingView;
import app.net.json.ApiRequestBuilder;

/**
 * createRequest builds a fresh ApiRequestBuilder on every call. The fields are public and mutable,
 * so each request carries their values at that moment.
 */
public abstract class AbstractRequestBuilder<T> {
    public Object tag;
    public LoadingView loadingView;
    public T view;

    public AbstractRequestBuilder(Object tag, LoadingView loadingView, T view) {
        this.tag = tag;
        this.loadingView = loadingView;
        this.view = view;
    }

    /**
     * The tag becomes the request's tag, the loading view the key, and the view the extra.
     */
    public ApiRequestBuilder createRequest() {
        ApiRequestBuilder request = new ApiRequestBuilder();
        request.setTag(tag);
        request.setKey(loadingView);
        request.setExtra(view);
        return request;
    }


}
