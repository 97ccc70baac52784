/*
 * Finishes the held activity when a broadcast with the custom external action arrives; register
 * creates the receiver and registers it on that activity.
 */
package com.sysalor.common.receiver

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter

class ExternalReceiver(var activity: Activity?) : BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {
        if (intent?.action == INTENT_ACTION_EXTERNAL) {
            activity?.finish()
        }
    }

    companion object {
        const val INTENT_ACTION_EXTERNAL = "external_back_home"
        /**
         * The returned receiver is the handle needed to unregister it later.
         */
        fun register(activity: Activity) = ExternalReceiver(activity).also {
            activity.registerReceiver(it, IntentFilter(INTENT_ACTION_EXTERNAL))
        }
    }
}
