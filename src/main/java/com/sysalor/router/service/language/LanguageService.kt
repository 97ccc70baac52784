package com.sysalor.router.service.language

import android.content.Context

/**
 * Router service for the app language; found through ServiceLoader by LanguageServiceWrap.
 */
interface LanguageService {
    fun attachBaseContext(context: Context): Context

    fun changeAppContext(context: Context)

    fun languageCode(): String
}
