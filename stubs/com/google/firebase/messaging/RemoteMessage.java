// Stand-in for Firebase Cloud Messaging's RemoteMessage (firebase-messaging, not served here): a push message read from the
// Bundle FCM delivers. The notification part is under "gcm.n.title"/"gcm.n.body" (or "gcm.notification.*"); the data part is
// every other key except the reserved "google.*", "gcm.*", "from", "message_type" and "collapse_key".
package com.google.firebase.messaging;

import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

public final class RemoteMessage {
    private final Bundle bundle;
    private Map<String, String> data;

    public RemoteMessage(Bundle bundle) {
        this.bundle = bundle;
    }

    public Map<String, String> getData() {
        if (data == null) {
            Map<String, String> map = new HashMap<>();
            for (String key : bundle.keySet()) {
                Object value = bundle.get(key);
                if (value instanceof String && !key.startsWith("google.") && !key.startsWith("gcm.")
                        && !key.equals("from") && !key.equals("message_type") && !key.equals("collapse_key")) {
                    map.put(key, (String) value);
                }
            }
            data = map;
        }
        return data;
    }

    public Notification getNotification() {
        String title = notificationValue("title");
        String body = notificationValue("body");
        if (title == null && body == null) {
            return null;
        }
        return new Notification(title, body);
    }

    private String notificationValue(String name) {
        String value = bundle.getString("gcm.n." + name);
        return value != null ? value : bundle.getString("gcm.notification." + name);
    }

    public static class Notification {
        private final String title;
        private final String body;

        private Notification(String title, String body) {
            this.title = title;
            this.body = body;
        }

        public String getTitle() {
            return title;
        }

        public String getBody() {
            return body;
        }
    }
}
