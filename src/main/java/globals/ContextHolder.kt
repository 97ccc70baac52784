package globals

import android.app.Application

/**
 * Holds the application for code that has no context of its own.
 */
class ContextHolder {
    var app: Application? = null
}
