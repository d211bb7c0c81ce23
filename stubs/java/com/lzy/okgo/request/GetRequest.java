// Stand-in for OkGo 2.x (com.lzy.okgo.request.GetRequest), not served by any registry.
package com.lzy.okgo.request;

import java.util.List;
import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.Request;

/** GET: the parameters go into the query string. */
public class GetRequest extends BaseRequest<GetRequest> {

    public GetRequest(String url) {
        super(url);
    }

    @Override
    protected Request generateRequest() {
        HttpUrl.Builder httpUrl = HttpUrl.parse(url).newBuilder();
        for (Map.Entry<String, List<String>> entry : urlParamsMap.entrySet()) {
            for (String value : entry.getValue()) {
                httpUrl.addQueryParameter(entry.getKey(), value);
            }
        }
        return new Request.Builder().url(httpUrl.build()).tag(tag).get().build();
    }
}
