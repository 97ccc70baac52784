// Stand-in for Firebase Analytics (firebase-analytics, not served here): events and the user id go to the log, nothing is
// uploaded; the app instance id is made once on this machine and kept in the app's SharedPreferences.
package com.google.firebase.analytics;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.UUID;

/**
 * Writes each event, with the last user id set, to the log instead of sending it. It also keeps a
 * random app instance id in SharedPreferences, made on the first request and returned as an
 * already completed Task.
 */
public final class FirebaseAnalytics {
    private static final String TAG = "FirebaseAnalytics";
    private static FirebaseAnalytics instance;

    private final Context context;
    private String userId;

    private FirebaseAnalytics(Context context) {
        this.context = context;
    }

    public static FirebaseAnalytics getInstance(Context context) {
        synchronized (FirebaseAnalytics.class) {
            if (instance == null) {
                Context appContext = context.getApplicationContext();
                instance = new FirebaseAnalytics(appContext != null ? appContext : context);
            }
            return instance;
        }
    }

    public void logEvent(String name, Bundle params) {
        Log.i(TAG, "event " + name + " " + (params == null ? "{}" : params.toString()) + (userId == null ? "" : " user " + userId));
    }

    public void setUserId(String id) {
        userId = id;
        Log.i(TAG, "user id " + id);
    }

    public Task<String> getAppInstanceId() {
        SharedPreferences preferences = context.getSharedPreferences("firebase_analytics_stand_in", Context.MODE_PRIVATE);
        synchronized (FirebaseAnalytics.class) {
            String appInstanceId = preferences.getString("app_instance_id", null);
            if (appInstanceId == null) {
                appInstanceId = UUID.randomUUID().toString().replace("-", "");
                preferences.edit().putString("app_instance_id", appInstanceId).apply();
            }
            return Tasks.forResult(appInstanceId);
        }
    }
}
