package globals

import android.app.Application
import platformimpl.DefaultFactory

/**
 * App-wide holders LifecycleApplication fills in onCreate.
 */
object AppGlobals {
    var app: Application? = null

    var holder: ContextHolder? = null

    var factory: DefaultFactory? = null
}
