/*
 * Gathers the settings of one request through chained setters and produces a RequestTask for
 * callers that use DataCallback. Without a file list it builds a PlainRequest, which uses headers
 * to choose between GET and POST. With files it builds a MultipartRequest, which also gets the
 * file field name. The short-named methods forward to the setters, so a later call overwrites an
 * earlier value.
 */
package app.net.request;

import app.image.MultipartRequest;

import com.jallalix.net.common.ApiParams;
import com.jallalix.net.common.HttpHeader;

import java.io.File;
import java.util.List;

public class RequestBuilder {
    public Object extra;

    public Object tag;

    public Object key;

    public String url;

    /**
     * Whether this is null decides between GET and POST in PlainRequest.
     */
    public HttpHeader headers;

    public ApiParams params;

    public List<File> files;

    /**
     * setDataType leaves elementType as it was, so responseType(A, B) followed by responseType(C)
     * leaves the pair as C and B.
     */
    public Class dataType, elementType;

    public String cacheKey;

    /**
     * The form field name the files are sent under. Only build() passes it on.
     */
    public String fileFieldName;

    public RequestBuilder setExtra(Object extra) {
        this.extra = extra;
        return this;
    }

    public RequestBuilder setTag(Object tag) {
        this.tag = tag;
        return this;
    }

    public RequestBuilder setKey(Object key) {
        this.key = key;
        return this;
    }

    public RequestBuilder setUrl(String url) {
        this.url = url;
        return this;
    }

    public RequestBuilder setHeaders(HttpHeader headers) {
        this.headers = headers;
        return this;
    }

    public RequestBuilder setFileFieldName(String fileFieldName) {
        this.fileFieldName = fileFieldName;
        return this;
    }

    public RequestBuilder setCacheKey(String cacheKey) {
        this.cacheKey = cacheKey;
        return this;
    }

    public RequestBuilder setParams(ApiParams params) {
        this.params = params;
        return this;
    }

    public RequestBuilder setFiles(List<File> files) {
        this.files = files;
        return this;
    }

    public RequestBuilder setDataType(Class type) {
        this.dataType = type;
        return this;
    }

    public RequestBuilder setDataTypes(Class rawType, Class elementType) {
        this.dataType = rawType;
        this.elementType = elementType;
        return this;
    }

    // Short names used by the holders' call chains; each one sets the same field as its setter.
    public RequestBuilder url(String url) {
        return setUrl(url);
    }

    public RequestBuilder params(ApiParams params) {
        return setParams(params);
    }

    public RequestBuilder headers(HttpHeader headers) {
        return setHeaders(headers);
    }

    public RequestBuilder responseType(Class type) {
        return setDataType(type);
    }

    public RequestBuilder responseType(Class rawType, Class elementType) {
        return setDataTypes(rawType, elementType);
    }

    public RequestTask build() {
        // An empty but non-null list still yields a multipart task.
        if (files == null) {
            return new PlainRequest(tag, key, extra, url, headers, params, dataType, elementType);
        } else {
            return new MultipartRequest(tag, key, extra, url, headers, params, files, dataType, elementType, fileFieldName);
        }
    }

    /**
     * Chooses the task the same way as build(), but the multipart task is created without the file
     * field name.
     */
    public RequestTask build(String cacheKey) {
        if (files == null) {
            return new PlainRequest(tag, key, extra, url, headers, params, dataType, elementType);
        } else {
            return new MultipartRequest(tag, key, extra, url, headers, params, files, dataType, elementType);
        }
    }
}
