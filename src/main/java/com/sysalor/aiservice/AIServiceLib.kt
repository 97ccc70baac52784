/*
 * Holds process-wide settings for the AI service client in one singleton. init must run before any
 * request, because ServiceApis and ServiceConfigs read the lateinit context and channelName, and
 * reading them unset throws. baseUrl is the prefix for most request URLs.
 */
package com.sysalor.aiservice

import android.annotation.SuppressLint
import android.content.Context
import com.sysalor.aiservice.anal.IAnalytics
import com.sysalor.aiservice.api.ServiceApis

@SuppressLint("StaticFieldLeak")
object AIServiceLib {

    @JvmStatic
    lateinit var context: Context

    var baseUrl = "https://aiservice.example/"

    @JvmStatic
    lateinit var channelName: String

    var isDebug = false

    var platId = "OpenAIChatGPT"

    var funcId = "ChatGPT"

    var analytics: IAnalytics? = null

    @JvmStatic
    fun init(context: Context, channelName: String, baseUrl: String = "https://aiservice.example/") {
        this.context = context
        this.channelName = channelName
        this.baseUrl = baseUrl
    }

    suspend fun updateAiServiceUUID() {
        ServiceApis.updateServiceUUID()
    }
}
