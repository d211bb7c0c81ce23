/*
 * Collects the pieces of one API call through chained setters and turns them into a Dispatchable
 * request. build() picks the request kind by whether a file list was given: a SimpleRequest
 * without files, a MultipartRequest with them. Both get the same tag, key, extra, URL, headers,
 * params and response types. The short-named methods only forward to the setters, so the two
 * styles can be mixed in one chain, and a later call overwrites an earlier value.
 */
package app.net.json;

import app.image.MultipartRequest;
import app.image.SimpleRequest;

import com.jallalix.net.common.ApiParams;
import com.jallalix.net.common.HttpHeader;

import java.io.File;
import java.util.List;

/**
 * 建造者模式创建请求
 */
public class ApiRequestBuilder {

    public Object extra;

    public Object tag;

    public Object key;

    public String url;

    public HttpHeader headers;

    public ApiParams params;

    public List<File> files;

    /**
     * These are the response types handed to the built request. setDataType changes only dataType,
     * so resultType(A, B) followed by responseType(C) leaves the pair as C and B.
     */
    public Class dataType, elementType;

    public ApiRequestBuilder setExtra(Object extra) {
        this.extra = extra;
        return this;
    }

    public ApiRequestBuilder setTag(Object tag) {
        this.tag = tag;
        return this;
    }

    public ApiRequestBuilder setKey(Object key) {
        this.key = key;
        return this;
    }

    public ApiRequestBuilder setUrl(String url) {
        this.url = url;
        return this;
    }

    public ApiRequestBuilder setHeaders(HttpHeader headers) {
        this.headers = headers;
        return this;
    }

    public ApiRequestBuilder setParams(ApiParams params) {
        this.params = params;
        return this;
    }

    public ApiRequestBuilder setFiles(List<File> files) {
        this.files = files;
        return this;
    }

    public ApiRequestBuilder setDataType(Class type) {
        this.dataType = type;
        return this;
    }

    public ApiRequestBuilder setDataTypes(Class rawType, Class elementType) {
        this.dataType = rawType;
        this.elementType = elementType;
        return this;
    }

    // Short names used by the presenters' call chains; each one sets the same field as its setter.
    public ApiRequestBuilder url(String url) {
        return setUrl(url);
    }

    public ApiRequestBuilder params(ApiParams params) {
        return setParams(params);
    }

    public ApiRequestBuilder files(List<File> files) {
        return setFiles(files);
    }

    public ApiRequestBuilder responseClass(Class type) {
        return setDataType(type);
    }

    public ApiRequestBuilder responseClass(Class rawType, Class elementType) {
        return setDataTypes(rawType, elementType);
    }

    public ApiRequestBuilder responseType(Class type) {
        return setDataType(type);
    }

    public ApiRequestBuilder responseType(Class rawType, Class elementType) {
        return setDataTypes(rawType, elementType);
    }

    public ApiRequestBuilder resultType(Class rawType, Class elementType) {
        return setDataTypes(rawType, elementType);
    }

    public Dispatchable build() {
        // An empty but non-null list still selects the multipart request. Only a null files field
        // gives the simple one.
        if (files == null) {
            return new SimpleRequest(tag, key, extra, url, headers, params, dataType, elementType);
        } else {
            return new MultipartRequest(tag, key, extra, url, headers, params, files, dataType, elementType);
        }
    }

}
