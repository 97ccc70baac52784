/*
 * Supplies the language hooks of the router's LanguageService and is registered through
 * AutoService so callers find it by service loading. Each hook reads the stored language-country
 * value with AppUtil, maps it to a language code with LanguageConfig, and hands that code to
 * LanguageUtil.
 */
package com.sysalor.aichat.service.language

import android.content.Context
import com.sysalor.aichat.application.App
import com.sysalor.common.util.AppUtil
import com.sysalor.common.util.LanguageConfig
import com.sysalor.common.util.LanguageUtil
import com.sysalor.router.service.language.LanguageService
import com.google.auto.service.AutoService
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

@AutoService(LanguageService::class)
class LanguageServiceImpl : LanguageService {
    /**
     * Refreshes the application-wide language first, then returns a context wrapped with the code
     * for the given context.
     */
    override fun attachBaseContext(context: Context): Context {
        //更新一次语言
        LanguageUtil.INSTANCE.updateLanguage(App.instance)
        val languageCountry = AppUtil.getLanguageCountry0(context)
        return LanguageUtil.attachBaseContext(
            context,
            LanguageConfig.INSTANCE.getLanguageCode(context, languageCountry)
        )
    }

    override fun changeAppContext(context: Context) {
        // Runs on GlobalScope, so this call returns before the language change is applied.
        GlobalScope.launch {
            val languageCountry = AppUtil.getLanguageCountry0(context)
            LanguageUtil.INSTANCE.changeLanguage(context, LanguageConfig.INSTANCE.getLanguageCode(context, languageCountry))
        }
    }

    override fun languageCode() = AppUtil.getLanguageCode(App.instance)
}
