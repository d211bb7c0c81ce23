package com.jallalix.net.common;

import java.util.HashMap;

/**
 * Request headers, handed to Retrofit as a @HeaderMap. The shop requests mark the ones that are
 * to be POSTed with the header "post: post" (new HttpHeader().with("post", "post")).
 */
public class HttpHeader extends HashMap<String, String> {

    public HttpHeader() {
    }

    /**
     * Adds (or replaces) a header and returns this, for chained building.
     */
    public HttpHeader with(String name, String value) {
        put(name, value);
        return this;
    }
}
