package platformimpl

/**
 * The factory AppGlobals holds when none was set before LifecycleApplication.onCreate.
 */
class DefaultFactory
