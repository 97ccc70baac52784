/*
 * Keeps a lazily created shared instance that, when first built, resolves a downloads directory
 * through EnvironmentUtil using the application instance.
 */
package com.sysalor.aichat.mvvm.model.repositorys

import android.os.Environment
import com.sysalor.aichat.application.App
import com.sysalor.common.util.EnvironmentUtil

class AppResourceManager {
    private val fileRootFolder = EnvironmentUtil.getInternalStorageDirectory(App.instance, Environment.DIRECTORY_DOWNLOADS)

    companion object {
        val instance by lazy {
            AppResourceManager()
        }
    }

}
