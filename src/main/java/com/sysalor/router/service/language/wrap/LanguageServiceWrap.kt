/*
 * Passes language queries and context wrapping to a lazily loaded LanguageService. When none is
 * loaded, it returns an empty code or the context it was given, unchanged.
 */
package com.sysalor.router.service.language.wrap

import android.content.Context
import com.sysalor.router.service.AutoServiceUtil
import com.sysalor.router.service.language.LanguageService

object LanguageServiceWrap {
    private val service: LanguageService? by lazy { AutoServiceUtil.load(LanguageService::class.java) }

    fun languageCode(): String {
        return service?.languageCode() ?: ""
    }

    fun changeAppContext(context: Context) {
        service?.changeAppContext(context)
    }

    fun attachBaseContext(context: Context): Context {
        return service?.attachBaseContext(context) ?: context
    }
}
