/*
 * Sends analytics events to Firebase Analytics and echoes them to Timber under a fixed tag. The
 * event-only overload logs with an empty Bundle inside a GlobalScope coroutine. The overload with
 * a parameter map copies each entry into a Bundle as a string and logs on the calling thread.
 */
package com.sysalor.aichat.anal

import android.content.Context
import android.os.Bundle
import com.sysalor.common.analytics.IAnalytics
import com.google.firebase.analytics.FirebaseAnalytics
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import timber.log.Timber

class AnalysisImpl : IAnalytics {
    override fun onAppStart(context: Context) {
    }

    override fun onPageStart(context: Context, pageName: String) {
    }

    override fun onPageEnd(context: Context, pageName: String) {
    }

    override fun onProfileSignIn(uuid: String) {
    }

    override fun analysis(context: Context, event: String) {
        Timber.tag("埋点统计").d(event)
        GlobalScope.launch {
            FirebaseAnalytics.getInstance(context).logEvent(event, Bundle())
        }
    }

    override fun analysis(context: Context, event: String, label: String, params: Map<String, String>) {
        Timber.tag("埋点统计").d("-------------->")
        Timber.tag("埋点统计").d(event)
        Timber.tag("埋点统计").d("属性:")
        val bundle = Bundle()
        // Keys come from the map itself, so params[it] resolves to that key's stored value.
        params.keys.forEach {
            bundle.putString(it, params[it])
            Timber.tag("埋点统计").d("$it : ${params[it]}")
        }
        FirebaseAnalytics.getInstance(context).logEvent(event, bundle)
    }

    override fun analysisMaterial(themeId: String, isGlobal: Int) {
    }
}
