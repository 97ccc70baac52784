package plugins

import io.reactivex.plugins.RxJavaPlugins

/**
 * The global handler of errors that no subscriber takes: set here, it is handed to RxJava, whose
 * undeliverable errors then reach it.
 */
object ErrorPlugins {
    var errorHandler: ((Throwable) -> Unit)? = null
        set(value) {
            field = value
            RxJavaPlugins.setErrorHandler(value?.let { handler -> io.reactivex.functions.Consumer<Throwable> { handler(it) } })
        }
}
