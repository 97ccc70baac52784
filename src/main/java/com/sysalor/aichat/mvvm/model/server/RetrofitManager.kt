/*
 * Offers one shared instance, built lazily the first time its value is read.
 */
package com.sysalor.aichat.mvvm.model.server

class RetrofitManager {

    companion object {
        val instance: Lazy<RetrofitManager> = lazy { RetrofitManager() }
    }
}
