// Stand-in for OkGo 2.x (com.lzy.okgo.callback.StringCallback), not served by any registry.
package com.lzy.okgo.callback;

import okhttp3.Response;
import okhttp3.ResponseBody;

/** Hands the response body over as a String. */
public abstract class StringCallback extends AbsCallback<String> {

    @Override
    public String convertSuccess(Response response) throws Exception {
        ResponseBody body = response.body();
        if (body == null) {
            return null;
        }
        try {
            return body.string();
        } finally {
            response.close();
        }
    }
}
