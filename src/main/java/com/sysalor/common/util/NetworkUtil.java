/*
 * Tells whether the device has a connected active network by asking ConnectivityManager, and
 * answers false whenever the context, the manager or the active network info is missing.
 */
package com.sysalor.common.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import org.jetbrains.annotations.Nullable;

/** Whether the device has a connected network. */
public final class NetworkUtil {

    private NetworkUtil() {
    }

    public static boolean isNetWorkAvailable(@Nullable Context context) {
        if (context == null) {
            return false;
        }
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        NetworkInfo info = manager.getActiveNetworkInfo();
        // A network that is present but still connecting or already disconnected counts as
        // unavailable here.
        return info != null && info.isConnected();
    }
}
