package com.jallalix.net.common;

import java.util.HashMap;

/**
 * Request parameters: sent as the JSON body (gateway requests, and shop requests with the "post"
 * header) or as the query string (multipart uploads).
 */
public class ApiParams extends HashMap<String, Object> {

    public ApiParams() {
    }

    /**
     * put that returns this map, for chained building.
     */
    public ApiParams with(String key, String value) {
        put(key, value);
        return this;
    }
}
