/*
 * Builds one shared OkHttp client and Retrofit instance, and exposes the Retrofit-generated
 * ApiService and the client through static getters. Construction happens once, the first time
 * either getter touches SingletonHolder. MyApplication's context must be available by then,
 * because it is used to pick the log level.
 */
package com.ralrerex.bloodpressure.http;

import android.content.pm.ApplicationInfo;
import android.util.Log;

import com.ralrerex.bloodpressure.MyApplication;

import okhttp3.logging.HttpLoggingInterceptor;
import com.google.gson.GsonBuilder;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiManager {

    private final ApiService service;
    private final OkHttpClient okHttpClient;
    private final Retrofit retrofit;

    private ApiManager() {
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor(message -> {
            Log.i("Http", ":" + message);
        });
        // BODY level writes full request and response bodies, health data and user names
        // included, to logcat under the "Http" tag, so only a debuggable build logs them.
        interceptor.setLevel((MyApplication.getContext().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0
                ? HttpLoggingInterceptor.Level.BODY : HttpLoggingInterceptor.Level.NONE);

        // DEFAULT_TIMEOUT is read as milliseconds, so 30 * 1000 gives 30-second read and connect
        // timeouts; every request made through this client passes the logging interceptor.
        okHttpClient = new OkHttpClient.Builder()
                .readTimeout(ApiService.DEFAULT_TIMEOUT, TimeUnit.MILLISECONDS)
                .connectTimeout(ApiService.DEFAULT_TIMEOUT, TimeUnit.MILLISECONDS)
                .addInterceptor(interceptor)
                .build();

        // Responses are parsed by a Gson instance carrying StringTypeAdapterFactory, and the
        // RxJava2 adapter lets ApiService methods return Observables; the api.base.url system
        // property, when set, overrides ApiService.BASE_URL.
        retrofit = new Retrofit.Builder()
                .client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create(new GsonBuilder()
                        .registerTypeAdapterFactory(new StringTypeAdapterFactory()).create()))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .baseUrl(System.getProperty("api.base.url", ApiService.BASE_URL))
                .build();

        service = retrofit.create(ApiService.class);
    }

    public static ApiService getApiService(){
        return SingletonHolder.INSTANCE.service;
    }

    public static OkHttpClient getHttpClient(){
        return SingletonHolder.INSTANCE.okHttpClient;
    }

    /**
     * The JVM initialises this nested class only when it is first referenced, which gives lazy,
     * thread-safe creation of the single ApiManager without locking.
     */
    private static class SingletonHolder {
        private static final ApiManager INSTANCE = new ApiManager();
    }

}
