// Stand-in for Firebase Crashlytics: logs each recorded exception with the custom keys to logcat.
package com.google.firebase.crashlytics;

import android.util.Log;

import java.util.LinkedHashMap;
import java.util.Map;

public class FirebaseCrashlytics {
    private static final String TAG = "FirebaseCrashlytics";
    private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();
    private final Map<String, String> keys = new LinkedHashMap<>();

    private FirebaseCrashlytics() {
    }

    public static FirebaseCrashlytics getInstance() {
        return INSTANCE;
    }

    public synchronized void setCustomKey(String key, int value) {
        keys.put(key, String.valueOf(value));
    }

    public synchronized void setCustomKey(String key, String value) {
        keys.put(key, value);
    }

    /**
     * Only logged here, with the keys; Crashlytics stores a non-fatal report to upload.
     */
    public synchronized void recordException(Throwable throwable) {
        Log.e(TAG, "recordException: " + throwable + " " + keys);
    }
}
