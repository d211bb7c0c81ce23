package app.base.request;

import app.net.callback2.LoadingView;

import app.net.request.RequestBuilder;

/**
 * Base for request helpers that keep a tag, a loading client and a target.
 */
public abstract class RequestHolder<T> {
    public Object tag;
    public LoadingView client;
    public T target;

    public RequestHolder(Object tag, LoadingView client, T target) {
        this.tag = tag;
        this.client = client;
        this.target = target;
    }

    /**
     * Each call returns a fresh builder carrying the tag, the client as key and the target as
     * extra.
     */
    public RequestBuilder newRequest() {
        RequestBuilder builder = new RequestBuilder();
        builder.setTag(tag);
        builder.setKey(client);
        builder.setExtra(target);
        return builder;
    }
}
