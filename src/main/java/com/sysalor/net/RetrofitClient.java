/*
 * Keeps one process-wide Retrofit and hands out service proxies from it. The Retrofit is built on
 * the first create call, with 20-second connect and read timeouts, Gson conversion and the
 * LiveData call adapter. getApi only forwards to create. The base URL is read once, during that
 * build, so later changes to NetConfig.BASE_DOMAIN do not reach a Retrofit that already exists.
 */
package com.sysalor.net;

import org.jetbrains.annotations.NotNull;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The one Retrofit of the app, on NetConfig.BASE_DOMAIN with Gson; it is built on the first
 * create, so SdkCommon has set the domain by then.
 */
public final class RetrofitClient {
    @NotNull
    public static final RetrofitClient instance = new RetrofitClient();

    private Retrofit retrofit;

    private RetrofitClient() {
    }

    @NotNull
    public static RetrofitClient getInstance() {
        return instance;
    }

    /**
     * Synchronized so that two threads making the first call cannot build two Retrofits, and so
     * that none sees a half-assigned one.
     */
    @NotNull
    public synchronized <T> T create(@NotNull Class<T> service) {
        if (retrofit == null) {
            OkHttpClient client = new OkHttpClient.Builder()
                    .connectTimeout(20, TimeUnit.SECONDS)
                    .readTimeout(20, TimeUnit.SECONDS)
                    .build();
            retrofit = new Retrofit.Builder()
                    .baseUrl(NetConfig.BASE_DOMAIN)
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(new LiveDataCallAdapterFactory())
                    .build();
        }
        return retrofit.create(service);
    }

    @NotNull
    public <T> T getApi(@NotNull Class<T> service) {
        return create(service);
    }
}
