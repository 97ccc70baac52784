// Stand-in for the vendor statistics SDK (com.xvideostudio.enjoystatisticssdk, no public coordinates): the device uuid is made
// once on this machine and kept in SharedPreferences; reported events are logged, never uploaded.
package com.xvideostudio.enjoystatisticssdk;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import java.util.UUID;

public final class EnjoyStaInternal {
    private static final String TAG = "EnjoyStatistics";
    private static final EnjoyStaInternal INSTANCE = new EnjoyStaInternal();

    private Context context;
    private int appType;
    private boolean debug;
    private String requestChannel = "";

    private EnjoyStaInternal() {
    }

    public static EnjoyStaInternal getInstance() {
        return INSTANCE;
    }

    public synchronized void init(Context context, int appType) {
        Context appContext = context.getApplicationContext();
        this.context = appContext != null ? appContext : context;
        this.appType = appType;
    }

    public synchronized void setDebug(boolean debug) {
        this.debug = debug;
    }

    public synchronized void setRequestChannel(String channel) {
        this.requestChannel = channel;
    }

    /**
     * The kept uuid. With create false it is empty until one was made; with create true one is made and kept when
     * there is none yet. Empty before init.
     */
    public synchronized String getUuid(boolean create) {
        if (context == null) {
            return "";
        }
        SharedPreferences preferences = context.getSharedPreferences("enjoy_statistics_stand_in", Context.MODE_PRIVATE);
        String uuid = preferences.getString("uuid", "");
        if (uuid.isEmpty() && create) {
            uuid = UUID.randomUUID().toString();
            preferences.edit().putString("uuid", uuid).apply();
        }
        return uuid;
    }

    public void eventReportNormal(String event) {
        report("normal", event);
    }

    public void eventReportActiveDevice() {
        report("active_device", "");
    }

    public void eventReportGpInstallReferrer(String referrer) {
        report("gp_install_referrer", referrer);
    }

    public void eventReportPurchase(String orderId, String productId, long purchaseTime, String purchaseToken, String extra) {
        report("purchase", "orderId=" + orderId + " productId=" + productId + " purchaseTime=" + purchaseTime
                + " purchaseToken=" + purchaseToken + " extra=" + extra);
    }

    private synchronized void report(String kind, String detail) {
        String event = kind + ": " + detail;
        if (debug) {
            Log.d(TAG, event + " (channel " + requestChannel + ", app type " + appType + ")");
        } else {
            Log.i(TAG, event);
        }
    }
}
