// Stand-in for OkGo 2.x (com.lzy.okgo.request.PostRequest), not served by any registry.
package com.lzy.okgo.request;

/** POST with a form, multipart or JSON body. */
public class PostRequest extends BaseBodyRequest<PostRequest> {

    public PostRequest(String url) {
        super(url);
    }
}
