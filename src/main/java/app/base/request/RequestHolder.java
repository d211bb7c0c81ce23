package app.base.request;

import app.net.callback2.LoadingView;

import app.net.request.RequestBuilder;

/**
 * Base for request helpers that keep a tag, a loading view and a view.
 */
public abstract class RequestHolder<T> {
    public Object tag;
    public LoadingView loadingView;
    public T view;

    public RequestHolder(Object tag, LoadingView loadingView, T view) {
        this.tag = tag;
        this.loadingView = loadingView;
        this.view = view;
    }

    /**
     * Each call returns a fresh builder carrying the tag, the loading view as key and the view as
     * extra.
     */
    public RequestBuilder newRequest() {
        RequestBuilder builder = new RequestBuilder();
        builder.setTag(tag);
        builder.setKey(loadingView);
        builder.setExtra(view);
        return builder;
    }
}
