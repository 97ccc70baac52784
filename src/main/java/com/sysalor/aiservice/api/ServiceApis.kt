/*
 * Makes the service's HTTP calls through the Retrofit ApiService: it polls a task result by key,
 * refreshes the cached service UUID, and posts analytics events. getUrl appends a relative path
 * straight onto AIServiceLib.baseUrl, so baseUrl must end with a slash. The UUID and its time
 * stamp live in ServiceConfigs, and a new UUID is fetched only when the stored one is empty or
 * older than MAX_TIME_INTERVAL.
 */
package com.sysalor.aiservice.api

import android.text.TextUtils
import com.sysalor.aiservice.AIServiceLib
import com.sysalor.aiservice.bean.AiServiceResultBean
import com.sysalor.aiservice.extensions.log
import com.sysalor.common.util.AppUtil
import com.sysalor.net.RetrofitClient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import logging.AppLogger

object ServiceApis {

    const val AI_CHAT = "v5/chatgpt"
    const val TRANSLATE = "v5/translation"

    const val VOICE_CONVERT = "v5/transcriptions"

    /**
     * Waits 1500 ms, fetches the result, and fetches again every 1500 ms for as long as the code
     * is ErrorCode.WAIT. A SUCCESS code with non-empty data returns that data. Any other outcome
     * that is not WAIT returns its code and message with empty data.
     */
    suspend fun getServiceResultByKey(
        key: String,
        aiFunAction: AiFunAction?,
    ): AiServiceResultBean {

        delay(1500)
        var serviceResult = RetrofitClient.getInstance().getApi(ApiService::class.java)
            .getServiceResult(getUrl("v5/downLoad/") + key)
        while (true) {
            AppLogger.tag(ServiceConfigs.TAG)
            AppLogger.d("获取状态 message:${serviceResult.message}, code:${serviceResult.code}")
            if (serviceResult.code == ErrorCode.SUCCESS && !TextUtils.isEmpty(serviceResult.data)) {
                return AiServiceResultBean(ErrorCode.SUCCESS, "success", serviceResult.data)
            } else if (serviceResult.code != ErrorCode.WAIT) {
                return AiServiceResultBean(serviceResult.code, serviceResult.message,"")
            }

            //正在处理或处于队列中
            // 每1500ms轮询一次
            delay(1500)
            serviceResult = RetrofitClient.getInstance().getApi(ApiService::class.java)
                .getServiceResult(getUrl("v5/downLoad/") + key)
        }
    }

    fun getUrl(api:String): String {
        return "${AIServiceLib.baseUrl}$api"
    }

    /**
     * Skips the request when the stored UUID is non-empty and at most 900000 ms old. For example,
     * with a UUID stored at time t, a call at t+14 min fetches nothing, while a call at t+16 min
     * requests a new one.
     */
    suspend fun updateServiceUUID() {
        withContext(Dispatchers.IO) {
            val currentTimeStamp = System.currentTimeMillis()
            val oldTimeStamp = ServiceConfigs.serviceUUIDTimeStamp
            val oldServiceUUID = ServiceConfigs.serviceUUID
            if ((currentTimeStamp - oldTimeStamp) <= ServiceConfigs.MAX_TIME_INTERVAL && oldServiceUUID.isNotEmpty()) {
                return@withContext
            }

            try {
                val api = RetrofitClient.getInstance().getApi(ApiService::class.java)
                val aiServiceUUIDResult = api.getAiServiceUUID(getUrl("v5/getUuid"), ServiceConfigs.getPublicParams())
                ServiceConfigs.updateServiceUUID(aiServiceUUIDResult.data, System.currentTimeMillis())
                log(ServiceConfigs.TAG, "更新服务UUID:成功${aiServiceUUIDResult.data}")
            } catch (e: Throwable) {
                // Clearing both values on failure leaves an empty UUID and a zero time stamp, so
                // the next call fetches again instead of reusing an old value.
                ServiceConfigs.updateServiceUUID("", 0)
                e.printStackTrace()
                log(ServiceConfigs.TAG, "更新服务UUID:失败")
            }
        }
    }


    /**
     * Posts an event of the given type along with platId, the package name and funcId. An empty
     * type sends nothing. The base address comes from the mindchat.server system property rather
     * than baseUrl, and errors are only logged.
     */
    suspend fun uploadAnalysis(type: String) {
        withContext(Dispatchers.IO) {
            try {
                if (type.isEmpty()) return@withContext
                val packageName: String = AppUtil.getPackageName(AIServiceLib.context)
                val result = RetrofitClient.getInstance().getApi(ApiService::class.java)
                    .uploadAnalysis(System.getProperty("mindchat.server", "https://aiservice.example/") + "ptp/upMobileData", AIServiceLib.platId, packageName, AIServiceLib.funcId, type)
                log("自家埋点上报", "result:$result")
            } catch (e: Exception) {
                log("自家埋点上报", "exception:${e.message}")
            }
        }
    }
}
