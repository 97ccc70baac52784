// Stand-in for Firebase Cloud Messaging's FirebaseMessaging (firebase-messaging, not served here): the registration token is
// made once on this machine and kept in SharedPreferences; when it is first made it is handed to the app's messaging service
// (the service declared for com.google.firebase.MESSAGING_EVENT) as FCM does, through onNewToken. Topic subscriptions are
// kept in SharedPreferences. No FCM server is reached.
package com.google.firebase.messaging;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ResolveInfo;
import android.util.Base64;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;

import java.security.SecureRandom;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Keeps a registration token and a topic set in SharedPreferences, under one class-wide lock, and
 * returns Tasks that are already complete. On its first call, getToken makes and stores the token.
 * It then starts the first service in this package that answers the messaging-event action,
 * sending it a new-token intent.
 */
public class FirebaseMessaging {
    static final String ACTION_MESSAGING_EVENT = "com.google.firebase.MESSAGING_EVENT";
    static final String ACTION_NEW_TOKEN = "com.google.firebase.messaging.NEW_TOKEN";
    static final String EXTRA_TOKEN = "token";

    private static final String PREFERENCES = "firebase_messaging_stand_in";
    private static FirebaseMessaging instance;

    private final Context context;

    private FirebaseMessaging(Context context) {
        this.context = context;
    }

    public static synchronized FirebaseMessaging getInstance() {
        if (instance == null) {
            instance = new FirebaseMessaging(FirebaseApp.getInstance().getApplicationContext());
        }
        return instance;
    }

    public Task<String> getToken() {
        String token;
        boolean made = false;
        synchronized (FirebaseMessaging.class) {
            token = preferences().getString("token", null);
            if (token == null) {
                token = newToken();
                preferences().edit().putString("token", token).apply();
                made = true;
            }
        }
        if (made) {
            deliverNewToken(token);
        }
        return Tasks.forResult(token);
    }

    public Task<Void> subscribeToTopic(String topic) {
        synchronized (FirebaseMessaging.class) {
            Set<String> topics = new HashSet<>(preferences().getStringSet("topics", new HashSet<>()));
            topics.add(topic);
            preferences().edit().putStringSet("topics", topics).apply();
        }
        return Tasks.forResult(null);
    }

    public Task<Void> unsubscribeFromTopic(String topic) {
        synchronized (FirebaseMessaging.class) {
            Set<String> topics = new HashSet<>(preferences().getStringSet("topics", new HashSet<>()));
            topics.remove(topic);
            preferences().edit().putStringSet("topics", topics).apply();
        }
        return Tasks.forResult(null);
    }

    private SharedPreferences preferences() {
        return context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    }

    /** An FCM-shaped token: an instance part, a colon and a long random part. */
    private static String newToken() {
        SecureRandom random = new SecureRandom();
        byte[] instancePart = new byte[8];
        byte[] tokenPart = new byte[105];
        random.nextBytes(instancePart);
        random.nextBytes(tokenPart);
        int flags = Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING;
        return Base64.encodeToString(instancePart, flags) + ":APA91b" + Base64.encodeToString(tokenPart, flags);
    }

    private void deliverNewToken(String token) {
        Intent query = new Intent(ACTION_MESSAGING_EVENT).setPackage(context.getPackageName());
        // With no such service, the new token stays stored but is never delivered, and later calls
        // find it stored and do not try again.
        List<ResolveInfo> services = context.getPackageManager().queryIntentServices(query, 0);
        if (services == null || services.isEmpty()) {
            return;
        }
        ResolveInfo service = services.get(0);
        Intent intent = new Intent(ACTION_NEW_TOKEN)
                .setComponent(new ComponentName(service.serviceInfo.packageName, service.serviceInfo.name))
                .putExtra(EXTRA_TOKEN, token);
        context.startService(intent);
    }
}
