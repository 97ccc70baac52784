/*
 * Supplies the application's activity lifecycle callbacks, and every callback does nothing. The
 * private constructor and the eagerly created companion INSTANCE mean instance() is the only way
 * to get one, and it returns the same object on every call.
 */
package globals

import android.app.Activity
import android.app.Application
import android.os.Bundle

/**
 * The app's activity lifecycle callbacks; registered once by LifecycleApplication.
 */
class ActivityCallbacks private constructor() : Application.ActivityLifecycleCallbacks {
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

    override fun onActivityStarted(activity: Activity) {}

    override fun onActivityResumed(activity: Activity) {}

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {}

    companion object {
        private val INSTANCE = ActivityCallbacks()

        fun instance(): ActivityCallbacks = INSTANCE
    }
}
