// Stand-in for Firebase's FirebaseApp (firebase-common, not served here): holds the application context the other Firebase
// stand-ins need. No Google project or server is reached.
package com.google.firebase;

import android.content.Context;

public class FirebaseApp {
    private static FirebaseApp defaultApp;

    private final Context applicationContext;

    private FirebaseApp(Context applicationContext) {
        this.applicationContext = applicationContext;
    }

    public static FirebaseApp initializeApp(Context context) {
        synchronized (FirebaseApp.class) {
            if (defaultApp == null) {
                Context appContext = context.getApplicationContext();
                defaultApp = new FirebaseApp(appContext != null ? appContext : context);
            }
            return defaultApp;
        }
    }

    public static FirebaseApp getInstance() {
        synchronized (FirebaseApp.class) {
            if (defaultApp == null) {
                throw new IllegalStateException("Default FirebaseApp is not initialized in this process. Make sure to call FirebaseApp.initializeApp(Context) first.");
            }
            return defaultApp;
        }
    }

    public Context getApplicationContext() {
        return applicationContext;
    }
}
