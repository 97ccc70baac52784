package com.sysalor.net;

/**
 * Network settings of the app's user API; SdkCommon fills them at start, before RetrofitClient
 * builds its Retrofit.
 */
public final class NetConfig {
    /**
     * Base URL of the user API; must end with "/".
     */
    public static String BASE_DOMAIN = "https://api.service.example/";

    public static boolean isGooglePlay;

    private NetConfig() {
    }
}
