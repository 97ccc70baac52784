/*
 * Tracks when the whole app leaves and returns to the foreground, using its own activity callbacks
 * and memory-trim signals. onActivityStopped and onTrimMemory stamp a background time and raise a
 * flag when AppUtil reports the app is not in front. The next onActivityResumed clears the flags,
 * sets the back-to-front state and calls the appResume hook once more than MAX_TIME has passed.
 * onCreate first fills the AppGlobals slots.
 */
package com.sysalor.common.application

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle

import androidx.multidex.MultiDex
import androidx.multidex.MultiDexApplication

import com.sysalor.common.util.AppUtil

import globals.ActivityCallbacks
import globals.AppGlobals
import globals.ContextHolder

import platformimpl.DefaultFactory

open class LifecycleApplication: MultiDexApplication(), Application.ActivityLifecycleCallbacks {

    companion object {
        const val STATE_NORMAL = 0
        const val STATE_BACK_TO_FRONT = 1
        const val STATE_FRONT_TO_BACK = 2

        /**
         * Milliseconds, compared with the gap between two System.currentTimeMillis readings, so
         * this is 10 000 ms.
         */
        const val MAX_TIME = 10 * 1000
    }

    private var appState = STATE_NORMAL

    private var trimmedToBackground = false
    private var wentToBackground = false

    private var lastBackgroundTime: Long = 0

    final override fun attachBaseContext(base: Context?) {
        super.attachBaseContext(base)
        // Runs before onCreate so that classes in secondary dex files can load; being final,
        // subclasses cannot skip it.
        MultiDex.install(this)
    }

    fun isBackToFront(): Boolean {
        return appState == STATE_BACK_TO_FRONT
    }

    override fun onCreate() {
        super.onCreate()
        // Read before anything is assigned, so a factory set earlier is kept; if it is null,
        // DefaultFactory is used below.
        val factory = AppGlobals.factory

        AppGlobals.app = this
        val holder = ContextHolder()
        AppGlobals.holder = holder
        val app = AppGlobals.app
        holder.app = app
        val callbacks = ActivityCallbacks.instance()
        app?.registerActivityLifecycleCallbacks(callbacks)
        AppGlobals.factory = factory ?: DefaultFactory()
        registerActivityLifecycleCallbacks(this)
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityStarted(activity: Activity) {}
    override fun onActivityResumed(activity: Activity) {
        if (trimmedToBackground || wentToBackground) {
            trimmedToBackground = false
            wentToBackground = false
            appState = STATE_BACK_TO_FRONT

            val nowTime = System.currentTimeMillis()

            // Example: a stop at 0 ms and a resume at 12 000 ms gives 12 000 > 10 000, so
            // appResume runs; a return at exactly 10 000 ms does not.
            if (appState == STATE_BACK_TO_FRONT && nowTime - lastBackgroundTime > MAX_TIME) {
                appResume(activity)
            }
        } else {
            appState = STATE_NORMAL
        }
    }

    open fun appResume(activity: Activity?) {

    }

    override fun onActivityPaused(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {
        // Stopping one activity while another comes up leaves the app in front, so only a real
        // move to the background stamps the time.
        if (!AppUtil.isRunningForeground(this)) {
            appState = STATE_FRONT_TO_BACK
            lastBackgroundTime = System.currentTimeMillis()
            wentToBackground = true
        } else {
            appState = STATE_NORMAL
        }
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {}

    override fun onTrimMemory(level: Int) {
        super.onTrimMemory(level)

        // Other levels leave trimmedToBackground unchanged, so an earlier true value stamps the
        // time again below.
        when (level) {
            TRIM_MEMORY_BACKGROUND,
            TRIM_MEMORY_UI_HIDDEN -> {
                trimmedToBackground = !AppUtil.isRunningForeground(this)
            }
            TRIM_MEMORY_COMPLETE -> {
                trimmedToBackground = !AppUtil.isRunningForeground(this)
            }
        }

        if (trimmedToBackground) {
            //onActivityStopped 中也有类似的逻辑
            lastBackgroundTime = System.currentTimeMillis()
            appState = STATE_FRONT_TO_BACK
        } else {
            appState = STATE_NORMAL
        }
    }
}
