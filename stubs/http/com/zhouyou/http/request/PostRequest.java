// Stands in for the POST request of the rxeasyhttp fork (not served), made by EasyHttp.post(path): it sends
// the upJson text as an application/json body, or else its params as one JSON object ("{}" when none).
package com.zhouyou.http.request;

import com.google.gson.Gson;

import okhttp3.Request;
import okhttp3.RequestBody;

public class PostRequest extends BaseRequest<PostRequest> {
    private String json;

    public PostRequest(String url) {
        super(url);
    }

    public PostRequest upJson(String json) {
        this.json = json;
        return this;
    }

    @Override
    protected Request.Builder build(String fullUrl) {
        String body = json != null ? json : new Gson().toJson(params);
        return new Request.Builder().url(fullUrl).post(RequestBody.create(JSON, body));
    }
}
