/*
 * Shared constants: a request code for a permission-settings result, and the activity name and
 * package name of the Google Play Store app, which together can name that app's main screen as an
 * intent target.
 */
package com.sysalor.common.constans;

import org.jetbrains.annotations.NotNull;

public final class Constants {

    public static final int REQUEST_PERMISSION_SETTING = 2000;
    @NotNull
    public static final String GOOGLE_PLAY_MAIN_ACTIVITY = "com.google.android.finsky.activities.MainActivity";
    @NotNull
    public static final String GOOGLE_PLAY_PACKAGE_NAME = "com.android.vending";
    public static final Constants INSTANCE;

    static {
        Constants instance = new Constants();
        INSTANCE = instance;
    }
}
