/*
 * Turns incoming push messages into a system notification that opens RouterActivity, and handles
 * push token refreshes. Only messages with a notification payload are shown. The activity intent
 * carries routing extras, copied from the message's data map when a custom_action is present or
 * set to a fixed default action otherwise, along with a flag telling whether the app was in the
 * foreground. On Android 8 and later the notification channel is created before posting. A new
 * token is handed to FirebaseMessageRepository two seconds later on the main thread.
 */
package com.sysalor.aichat.service.push;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;

import com.sysalor.aichat.mvvm.model.repositorys.firebase.FirebaseMessageRepository;
import com.sysalor.aichat.mvvm.ui.activity.RouterActivity;
import com.sysalor.aichat.utils.ThreadUtils;
import com.sysalor.common.util.AppUtil;
import com.enjoy.aichat.chatbot.mindchat.R;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Map;

import timber.log.Timber;

public class AiChatFirebaseMessageService extends FirebaseMessagingService {
    /**
     * Every notification is posted with this one id, so each new push replaces the one shown
     * before it.
     */
    public static final int NOTIFICATION_ID=0;
    @Override
    public final void onMessageReceived(RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);
        RemoteMessage.Notification notification = remoteMessage.getNotification();
        // Data-only messages, which have no notification payload, produce nothing here.
        if (notification != null) {
            String title = notification.getTitle();
            String body = notification.getBody();
            Map data = remoteMessage.getData();
            String id = this.getString(R.string.default_notification_channel_id);
            // The user's default notification sound.
            Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
            NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, id);
            notificationBuilder.setSmallIcon(R.mipmap.ic_launcher_round);
            notificationBuilder.setContentTitle(title);
            notificationBuilder.setContentText(body);
            notificationBuilder.setAutoCancel(true);
            notificationBuilder.setSound(defaultSoundUri);
            Intent intent = new Intent(this, RouterActivity.class);
            // Routing extras are copied only when custom_action is present and non-empty.
            // material_id and material_type become null extras when absent. material_single is
            // true only for the text "true" in any letter case; a missing value gives false.
            if (data != null && data.size() != 0 && data.containsKey("custom_action") && !TextUtils.isEmpty((CharSequence)data.get("custom_action"))) {
                intent.putExtra("custom_action", (String)data.get("custom_action"));
                intent.putExtra("material_id", (String)data.get("material_id"));
                intent.putExtra("material_type", (String)data.get("material_type"));
                intent.putExtra("material_single", Boolean.parseBoolean((String)data.get("material_single")));
            } else {
                // When no custom_action is sent, this fixed action string is used, so the activity
                // always receives the custom_action extra.
                intent.putExtra("custom_action", "打开应用");
            }
            // Taken when the message arrives, not when the user taps, so the activity sees the app
            // state at delivery time.
            intent.putExtra("is_running_foreground", AppUtil.isRunningForeground(this));
            // FLAG_IMMUTABLE is required from API 31. With FLAG_ONE_SHOT, on older versions the
            // intent can be sent only once. FLAG_UPDATE_CURRENT: the notification replaces the
            // previous one, and so do its extras.
            notificationBuilder.setContentIntent(Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT) : PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT));
            // "notification" is the value of Context.NOTIFICATION_SERVICE.
            Object service = this.getSystemService("notification");
            NotificationManager manager = (NotificationManager)service;
            // Notification channels exist only from API 26. The channel id doubles as its
            // visible name.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // Creating a channel whose id already exists does not replace it, so calling this
                // on every message is harmless.
                NotificationChannel channel = new NotificationChannel(id, id, NotificationManager.IMPORTANCE_DEFAULT);
                manager.createNotificationChannel(channel);
            }
            manager.notify(NOTIFICATION_ID, notificationBuilder.build());
        }

    }

    @Override
    public final void onNewToken(String method) {
        super.onNewToken(method);

        // Logs the new token at debug level through Timber.
        Timber.d( "消息推送 onNewToken:%s",new Object[]{method});
        // registerFirebaseToken stores the token once it has compared it with the stored one.
        Runnable run = () -> FirebaseMessageRepository.getInstance().registerFirebaseToken(method);
        // Runs on the shared main-thread handler from ThreadUtils, 2000 ms after the token
        // arrives.
        ThreadUtils.mainHandler.postDelayed(run, 2000L);
    }
}
