package com.sysalor.common

import android.content.Context

/**
 * Process-wide context and settings of the common module: SdkCommon.init hands it the app context, the server
 * address and the build settings at start; App mirrors the VIP state into it.
 */
class BaseContext {

    class Config {
        @JvmField
        var global: Boolean = false
        @JvmField
        var appType: Int = 0
        @JvmField
        var flavorChannel: String = ""

        fun setGlobal(global: Boolean) {
            this.global = global
        }

        fun setAppType(appType: Int) {
            this.appType = appType
        }

        fun setFlavorChannel(flavorChannel: String) {
            this.flavorChannel = flavorChannel
        }
    }

    companion object {
        @JvmStatic
        lateinit var context: Context

        @JvmStatic
        var baseUrl: String = ""
            private set

        @JvmStatic
        var config: Config = Config()
            private set

        @JvmStatic
        var vip: Boolean = false

        @JvmField
        var userId: String = ""

        @JvmField
        var defaultParams: Map<String, Any?> = emptyMap()

        @JvmStatic
        fun init(context: Context, baseUrl: String, block: Config.() -> Unit = {}) {
            this.context = context.applicationContext ?: context
            this.baseUrl = baseUrl
            this.config = Config().apply(block)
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
