// Stands in for com.zhouyou.http.cache.model.CacheMode of the rxeasyhttp fork (not served): the cache modes
// the app names. Only NO_CACHE is used, and this replacement never caches.
package com.zhouyou.http.cache.model;

public enum CacheMode {
    NO_CACHE
}
