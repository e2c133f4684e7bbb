// Stands in for com.zhouyou.http.EasyHttp of the rxeasyhttp fork (not served): global settings (base URL,
// logging, converter, retries, timeouts, common headers, CustomCallBack) and the get/post request factories,
// over the served OkHttp 3 and Retrofit 2 (converters only).
package com.zhouyou.http;

import android.app.Application;
import android.util.Log;

import com.zhouyou.http.cache.model.CacheMode;
import com.zhouyou.http.callback.CustomCallBack;
import com.zhouyou.http.model.HttpHeaders;
import com.zhouyou.http.request.GetRequest;
import com.zhouyou.http.request.PostRequest;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;
import okhttp3.logging.HttpLoggingInterceptor;
import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public final class EasyHttp {
    private static final EasyHttp INSTANCE = new EasyHttp();
    private static Application application;

    private String baseUrl = "";
    private String logTag = "EasyHttp";
    private boolean debug;
    private final List<Converter.Factory> converterFactories = new ArrayList<>();
    private int retryCount;
    private long readTimeOut = 60_000;
    private long writeTimeOut = 60_000;
    private long connectTimeout = 60_000;
    private CacheMode cacheMode = CacheMode.NO_CACHE;
    private final HttpHeaders commonHeaders = new HttpHeaders();
    private CustomCallBack customCallBack;
    private OkHttpClient client;
    private Retrofit retrofit;

    private EasyHttp() {
    }

    public static void init(Application app) {
        application = app;
    }

    public static EasyHttp getInstance() {
        return INSTANCE;
    }

    public static GetRequest get(String url) {
        return new GetRequest(url);
    }

    public static PostRequest post(String url) {
        return new PostRequest(url);
    }

    public EasyHttp setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl == null ? "" : baseUrl;
        return this;
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    /** Logs each request and reply (headers and bodies) with android.util.Log under the tag. */
    public synchronized EasyHttp debug(String tag, boolean isDebug) {
        logTag = tag;
        debug = isDebug;
        client = null;
        return this;
    }

    public synchronized EasyHttp addConverterFactory(Converter.Factory factory) {
        converterFactories.add(factory);
        retrofit = null;
        return this;
    }

    /** How many times a request is repeated after a network failure; 0 means once only. */
    public EasyHttp setRetryCount(int retryCount) {
        this.retryCount = Math.max(0, retryCount);
        return this;
    }

    public int getRetryCount() {
        return retryCount;
    }

    public synchronized EasyHttp setReadTimeOut(long ms) {
        readTimeOut = ms;
        client = null;
        return this;
    }

    public synchronized EasyHttp setWriteTimeOut(long ms) {
        writeTimeOut = ms;
        client = null;
        return this;
    }

    public synchronized EasyHttp setConnectTimeout(long ms) {
        connectTimeout = ms;
        client = null;
        return this;
    }

    public EasyHttp setCacheMode(CacheMode cacheMode) {
        this.cacheMode = cacheMode;
        return this;
    }

    /** Adds the headers to the common headers (a later value replaces an earlier one of the same name). */
    public EasyHttp addCommonHeaders(HttpHeaders headers) {
        synchronized (commonHeaders) {
            commonHeaders.put(headers);
        }
        return this;
    }

    public HttpHeaders getCommonHeaders() {
        return commonHeaders;
    }

    public EasyHttp setCustomCallBack(CustomCallBack customCallBack) {
        this.customCallBack = customCallBack;
        return this;
    }

    /** A copy of the common headers as CustomCallBack.beforConnect leaves them: the headers of one request. */
    public HttpHeaders getRequestHeaders() {
        HttpHeaders headers = new HttpHeaders();
        synchronized (commonHeaders) {
            headers.put(commonHeaders);
        }
        if (customCallBack != null) {
            customCallBack.beforConnect(headers);
        }
        return headers;
    }

    public synchronized OkHttpClient getOkHttpClient() {
        if (client == null) {
            OkHttpClient.Builder builder = new OkHttpClient.Builder()
                    .readTimeout(readTimeOut, TimeUnit.MILLISECONDS)
                    .writeTimeout(writeTimeOut, TimeUnit.MILLISECONDS)
                    .connectTimeout(connectTimeout, TimeUnit.MILLISECONDS);
            if (debug) {
                final String tag = logTag;
                HttpLoggingInterceptor logging = new HttpLoggingInterceptor(message -> Log.d(tag, message));
                logging.setLevel(HttpLoggingInterceptor.Level.BODY);
                builder.addInterceptor(logging);
            }
            client = builder.build();
            retrofit = null;
        }
        return client;
    }

    /** The converter of the added factories (Gson's when none was added) that reads a body as the type. */
    public synchronized Converter<ResponseBody, ?> getConverter(Type type) {
        if (retrofit == null) {
            // Retrofit is used for its converters only; its base URL is never called.
            Retrofit.Builder builder = new Retrofit.Builder().baseUrl("http://localhost/").client(getOkHttpClient());
            for (Converter.Factory factory : converterFactories) {
                builder.addConverterFactory(factory);
            }
            retrofit = builder.addConverterFactory(GsonConverterFactory.create()).build();
        }
        return retrofit.responseBodyConverter(type, new Annotation[0]);
    }

    public boolean isDebug() {
        return debug;
    }

    public String getLogTag() {
        return logTag;
    }
}
