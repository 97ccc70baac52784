package globals

import android.app.Activity
import android.app.Application
import android.os.Bundle
import java.util.LinkedList

/**
 * Keeps the created activities in order, the newest last; registered once by LifecycleApplication.
 */
class ActivityCallbacks private constructor() : Application.ActivityLifecycleCallbacks {
    val activities = LinkedList<Activity>()

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        activities.add(activity)
    }

    override fun onActivityStarted(activity: Activity) {}

    override fun onActivityResumed(activity: Activity) {
        if (activities.remove(activity)) {
            activities.add(activity)
        }
    }

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {
        activities.remove(activity)
    }

    companion object {
        private val INSTANCE = ActivityCallbacks()

        fun instance(): ActivityCallbacks = INSTANCE
    }
}
