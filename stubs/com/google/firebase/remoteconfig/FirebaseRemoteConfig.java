// Stand-in for Firebase Remote Config (firebase-config, not served here): there is no config server, so it serves the in-app
// defaults the code sets; fetchAndActivate completes at once with false (nothing new was activated). Only a test's own call
// (failNextFetches) makes fetches fail, as with no network.
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.HashMap;
import java.util.Map;

public class FirebaseRemoteConfig {
    private static final String DEFAULT_VALUE_FOR_STRING = "";

    private static final FirebaseRemoteConfig INSTANCE = new FirebaseRemoteConfig();

    private final Map<String, String> defaults = new HashMap<>();

    private static int failingFetches;

    private FirebaseRemoteConfig() {
    }

    /** For tests only: the next count fetches fail, as with no network. */
    public static synchronized void failNextFetches(int count) {
        failingFetches = count;
    }

    /** For tests only: how many of the failing fetches are still to come. */
    public static synchronized int failingFetchesLeft() {
        return failingFetches;
    }

    public static FirebaseRemoteConfig getInstance() {
        return INSTANCE;
    }

    public Task<Void> setDefaultsAsync(Map<String, Object> defaults) {
        synchronized (this.defaults) {
            this.defaults.clear();
            for (Map.Entry<String, Object> entry : defaults.entrySet()) {
                this.defaults.put(entry.getKey(), String.valueOf(entry.getValue()));
            }
        }
        return Tasks.forResult(null);
    }

    public Task<Boolean> fetchAndActivate() {
        synchronized (FirebaseRemoteConfig.class) {
            if (failingFetches > 0) {
                failingFetches--;
                return Tasks.forException(new java.io.IOException("fetch failed: no network"));
            }
        }
        return Tasks.forResult(false);
    }

    public String getString(String key) {
        synchronized (defaults) {
            String value = defaults.get(key);
            return value != null ? value : DEFAULT_VALUE_FOR_STRING;
        }
    }
}
