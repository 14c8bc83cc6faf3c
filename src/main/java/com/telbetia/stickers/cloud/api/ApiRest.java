package com.telbetia.stickers.cloud.api;

import android.os.Handler;
import android.os.Looper;

import com.telbetia.stickers.sudamericano.BuildConfig;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The content server client. Its base URL is one setting: BuildConfig.SERVER_BASE_URL, unless the
 * system property "stickers.server.base.url" points it at another server (a run or a test on this
 * machine). Every URL the app builds for the server's files starts with getBaseUrl().
 */
public class ApiRest {
    public static final String BASE_URL_PROPERTY = "stickers.server.base.url";

    /**
     * Shared by every caller. It is read and replaced only inside the synchronized
     * getRetrofitInstance().
     */
    private static Retrofit retrofit;

    /**
     * Read anew on every call, so a property set while running takes effect on the next request.
     * Retrofit rejects a base URL without a trailing "/".
     */
    public static String getBaseUrl() {
        return System.getProperty(BASE_URL_PROPERTY, BuildConfig.SERVER_BASE_URL);
    }

    public static synchronized Retrofit getRetrofitInstance() {
        // Compared as text with the current client's base URL, so a changed property gives a new
        // client on the next call.
        String baseUrl = getBaseUrl();
        // Rebuilt only when the setting changes.
        if (retrofit == null || !retrofit.baseUrl().toString().equals(baseUrl)) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .addConverterFactory(GsonConverterFactory.create())
                    // Answers arrive on the main thread, as the screens' callbacks expect.
                    .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                    .build();
        }
        return retrofit;
    }
}
