/*
 * Posts a notification that plays the default notification sound, opens the caller's PendingIntent
 * when tapped and then clears itself. The channel id comes from a string resource. On Oreo and
 * later, a channel with that id is registered before posting so the notification has a channel to
 * belong to.
 */
package com.sysalor.aichat.utils

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.media.RingtoneManager
import android.os.Build
import androidx.core.app.NotificationCompat
import com.enjoy.aichat.chatbot.mindchat.R

/**
 * Shows a simple notification that opens the given PendingIntent when tapped.
 */
fun showNotification(context: Context, title: String, text: String, pendingIntent: PendingIntent) {
    val channelId = context.getString(R.string.default_notification_channel_id)
    val soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)

    val notificationBuilder = NotificationCompat.Builder(context, channelId)
        .setSmallIcon(R.mipmap.ic_launcher_round)
        .setContentTitle(title)
        .setContentText(text)
        .setAutoCancel(true)
        .setSound(soundUri)
        .setContentIntent(pendingIntent)

    val notificationManager =
        context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    // Since android Oreo, notification channel is needed.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        // The id is also used as the channel name the user sees. Registering an id that already
        // exists does not create a second channel, so running this on every call is harmless.
        val channel = NotificationChannel(
            channelId,
            channelId,
            NotificationManager.IMPORTANCE_DEFAULT
        )
        notificationManager.createNotificationChannel(channel)
    }

    // The fixed id 882 with no tag means each call replaces any notification still showing from an
    // earlier call, rather than adding another one.
    notificationManager.notify(882, notificationBuilder.build())
}
