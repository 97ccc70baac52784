package logging

import timber.log.Timber

/**
 * The app's debug logger: a tag for the next message, then the message, written through Timber
 * (SdkInitStep plants the tree).
 */
class AppLogger {

    companion object {
        private var currentTag: String? = null

        /** The logger itself, for callers that keep it in a value. */
        val writer: Companion get() = this
        val logWriter: Companion get() = this

        @JvmStatic
        fun tag(tag: String) {
            currentTag = tag
        }

        @JvmStatic
        fun setTag(tag: String) = tag(tag)

        @JvmStatic
        fun t(tag: String) = tag(tag)

        @JvmStatic
        fun d(message: String, vararg args: Any?) {
            val tag = currentTag
            currentTag = null
            if (tag != null) Timber.tag(tag)
            Timber.d(message, *args)
        }

        @JvmStatic
        fun log(message: String) = d(message)
    }
}
