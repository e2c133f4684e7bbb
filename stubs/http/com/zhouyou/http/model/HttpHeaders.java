// Stands in for com.zhouyou.http.model.HttpHeaders of the rxeasyhttp fork (not served): an ordered set of
// request headers.
package com.zhouyou.http.model;

import java.util.LinkedHashMap;
import java.util.Map;

public class HttpHeaders {
    private final LinkedHashMap<String, String> headersMap = new LinkedHashMap<>();

    /** A null key or value is ignored. */
    public void put(String key, String value) {
        if (key != null && value != null) {
            headersMap.put(key, value);
        }
    }

    public void put(HttpHeaders headers) {
        if (headers != null) {
            headersMap.putAll(headers.headersMap);
        }
    }

    public String get(String key) {
        return headersMap.get(key);
    }

    public Map<String, String> toMap() {
        return new LinkedHashMap<>(headersMap);
    }

    /** The system's HTTP user agent (http.agent), or a plain Android one when it is unset. */
    public static String getUserAgent() {
        String agent = System.getProperty("http.agent");
        return agent == null || agent.isEmpty() ? "Dalvik/2.1.0 (Linux; U; Android)" : agent;
    }

    @Override
    public String toString() {
        return headersMap.toString();
    }
}
