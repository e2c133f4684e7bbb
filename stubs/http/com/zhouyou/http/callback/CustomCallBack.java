// Stands in for com.zhouyou.http.callback.CustomCallBack of the rxeasyhttp fork (not served): called before
// each request with a copy of the common headers, so that the app can refresh them (token, language).
package com.zhouyou.http.callback;

import com.zhouyou.http.model.HttpHeaders;

public interface CustomCallBack {
    void beforConnect(HttpHeaders httpHeaders);
}
