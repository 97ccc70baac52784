package com.sysalor.aichat.mvvm.ui.activity

import android.content.Context
import com.sysalor.common.ui.LifecycleActivity
import com.sysalor.router.service.language.wrap.LanguageServiceWrap

/**
 * Base of the app's activities: each one is shown in the language the user chose.
 */
open class BaseActivity : LifecycleActivity() {
    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(LanguageServiceWrap.attachBaseContext(newBase))
    }
}
