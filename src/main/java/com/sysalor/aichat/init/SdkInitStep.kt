/*
 * Runs one of two startup steps chosen by type. One registers AnalysisImpl with AnalyticsManager
 * so that analysis calls reach Firebase. The other plants a MessageLogger so that Timber output is
 * emitted.
 */
package com.sysalor.aichat.init

import android.content.Context
import com.sysalor.aichat.anal.AnalysisImpl
import com.sysalor.aichat.utils.MessageLogger
import com.sysalor.common.analytics.AnalyticsManager
import timber.log.Timber

// type 0 sets up analytics; any other type plants the Timber logging tree
class SdkInitStep(val type: Int): Initializer {
    override fun initialize(context: Context) {
        when (type) {
            0 -> {
                Timber.tag("SDK Init").d("AnalysisInit 初始化")
                AnalyticsManager.INSTANCE.init(AnalysisImpl())
            }

            else -> {
                Timber.tag("SDK Init").d("Timber 初始化")
                // Timber keeps every planted tree, so running this branch twice would print each
                // log line twice.
                Timber.plant(MessageLogger())
            }
        }
    }

}
