package com.sysalor.common.exception

/**
 * An Activity implementing this gets the crash ExceptionManager catches while it is current,
 * instead of the process exiting.
 */
interface UncaughtExceptionHandler {
    fun uncaughtException(thread: Thread?, ex: Throwable?)
}
