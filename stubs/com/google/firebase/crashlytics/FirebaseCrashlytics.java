// Stand-in for Firebase Crashlytics (firebase-crashlytics, not served here): keeps the custom keys for this run and logs them;
// no crash report is collected or sent.
package com.google.firebase.crashlytics;

import android.util.Log;

import java.util.LinkedHashMap;
import java.util.Map;

public class FirebaseCrashlytics {
    private static final String TAG = "FirebaseCrashlytics";
    private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();

    private final Map<String, String> customKeys = new LinkedHashMap<>();

    private FirebaseCrashlytics() {
    }

    public static FirebaseCrashlytics getInstance() {
        return INSTANCE;
    }

    public void setCustomKey(String key, String value) {
        synchronized (customKeys) {
            customKeys.put(key, value);
        }
        Log.i(TAG, "custom key " + key + " = " + value);
    }

    public void sendUnsentReports() {
        synchronized (customKeys) {
            Log.i(TAG, "no unsent reports; custom keys " + customKeys);
        }
    }
}
