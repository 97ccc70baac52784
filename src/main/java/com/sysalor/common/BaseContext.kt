package com.sysalor.common

import android.content.Context

/**
 * Process-wide context and settings of the common module: SdkCommon.init hands it the app context at start;
 * App mirrors the VIP state into it.
 */
class BaseContext {

    class Config {
        fun setGlobal(global: Boolean) {}

        fun setAppType(appType: Int) {}

        fun setFlavorChannel(flavorChannel: String) {}
    }

    companion object {
        @JvmStatic
        lateinit var context: Context

        @JvmStatic
        var vip: Boolean = false

        @JvmField
        var userId: String = ""

        @JvmField
        var defaultParams: Map<String, Any?> = emptyMap()

        @JvmStatic
        fun init(context: Context, baseUrl: String, block: Config.() -> Unit = {}) {
            this.context = context.applicationContext ?: context
        }

        @JvmStatic
        fun setUserId(userId: String) {
            this.userId = userId
        }

        @JvmStatic
        fun setDefaultParams(defaultParams: Map<String, Any?>) {
            this.defaultParams = defaultParams
        }
    }
}
