/*
 * Sets the server domain from the mindchat.server system property, falling back to a fixed URL.
 * The same value seeds BaseContext, along with the global, app type and flavor channel settings.
 */
package com.sysalor.aichat.init

import android.content.Context
import com.sysalor.common.BaseContext
import com.sysalor.net.NetConfig

class SdkCommon: Initializer {

    override fun initialize(context: Context) {
        NetConfig.BASE_DOMAIN = System.getProperty("mindchat.server", "https://api.service.example/")
        NetConfig.isGooglePlay = false
        BaseContext.init(context, System.getProperty("mindchat.server", "https://api.service.example/")) {
            setGlobal(true)
            setAppType(Integer.parseInt("33"))

            setFlavorChannel("googleplay")
        }
    }
}
