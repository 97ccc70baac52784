/*
 * Sends chat, translation and speech-transcription jobs to a remote AI service and turns the
 * replies into results. Each entry point builds an AiServiceOptions with its own analytics labels,
 * wraps its input in a Multipart implementation, and hands both to startService. startService
 * uploads on the IO dispatcher, then fetches the result by the key the upload returns, reporting
 * analytics events at each stage. sendMessage can first transcribe a voice file through
 * voiceConvert, then calls sendChatRequest, which parses the JSON reply into ResponseData and
 * retries only on OTHER_ERROR.
 */
package com.sysalor.aiservice.service

import android.text.TextUtils
import com.sysalor.aiservice.api.ApiService
import com.sysalor.aiservice.api.ErrorCode
import com.sysalor.aiservice.api.ServiceApis
import com.sysalor.aiservice.api.ServiceConfigs
import com.sysalor.aiservice.bean.AiServiceOptions
import com.sysalor.aiservice.bean.AiServiceResultBean
import com.sysalor.aiservice.bean.RequestData
import com.sysalor.aiservice.bean.ResponseData
import com.sysalor.aiservice.extensions.addParts
import com.sysalor.aiservice.extensions.analysis
import com.sysalor.aiservice.extensions.log
import com.sysalor.aiservice.repository.multipart.ChatMultipartImpl
import com.sysalor.aiservice.repository.multipart.Multipart
import com.sysalor.aiservice.repository.multipart.TranslateMultipartImpl
import com.sysalor.aiservice.repository.multipart.VoiceConvertMultipartImpl
import com.sysalor.aiservice.util.StringUtil
import com.sysalor.net.RetrofitClient
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull
import kotlin.math.round

object ChatService {

    /**
     * Recursion counts repeatCount down: a call with repeatCount 1 makes at most two service
     * attempts (with 1, then 0), and a further call with -1 returns OTHER_ERROR without sending a
     * request.
     */
    suspend fun sendChatRequest(requestData: RequestData,
                                isDebug: Boolean, repeatCount: Int): ResponseData {
        if (repeatCount < 0) {
            return ResponseData(ErrorCode.OTHER_ERROR, null, "")
        }
        // No timeout argument is passed here, so startService uses the AiServiceOptions default,
        // unlike translate and voiceConvert, which pass 30 seconds.
        val aiServiceOptions = AiServiceOptions(
            isDebug,
            "AI聊天_成功率_上传",
            "AI聊天_成功率_上传成功",
            "AI聊天_成功率_服务器完成",
            "AI聊天_成功率_成功",
            "AI聊天_成功率_超时退出",
            "AI聊天",
            "AI聊天_成功率_失败",
        )
        val api = "v5/chatgpt"
        val body = Gson().toJson(requestData)
        val chatMultipart = ChatMultipartImpl(body, aiServiceOptions)

        val aiServiceResult = startService(api, aiServiceOptions, chatMultipart)

        // Any code other than OTHER_ERROR, including a timeout or a server rejection, ends the
        // retries and is returned as it is.
        if (aiServiceResult.errorCode != ErrorCode.OTHER_ERROR) {
            var responseData: ResponseData? = null
            // If the data string cannot be parsed, responseData stays null and falls back to an
            // OTHER_ERROR response below.
            try {
                responseData = Gson().fromJson(aiServiceResult.data, ResponseData::class.java)
            } catch (e: Throwable) {
            }
            if (responseData == null) {
                responseData = ResponseData(ErrorCode.OTHER_ERROR, null, "")
            }
            // On SUCCESS, the errorType of the parsed reply is set to SUCCESS unless its string
            // form is empty; otherwise the service's error code replaces it.
            responseData.errorType = if (aiServiceResult.errorCode == ErrorCode.SUCCESS) {
                if (responseData.toString().isEmpty()) ErrorCode.OTHER_ERROR else ErrorCode.SUCCESS
            } else {
                aiServiceResult.errorCode
            }
            return responseData
        }
        return sendChatRequest(requestData, isDebug, repeatCount - 1)
    }

    private suspend fun startService(
        api: String,
        options: AiServiceOptions,
        chatMultipartImpl: Multipart
    ) = withContext(Dispatchers.IO){
        val start = System.currentTimeMillis()
        // A single timeout covers both the upload and the result fetch, so time spent waiting in
        // the server queue counts against the same budget.
        withTimeoutOrNull(options.timeout){
            try {
                ServiceApis.updateServiceUUID()
                analysis(options.startServiceAnal)
                ServiceApis.uploadAnalysis(options.startServiceAnal)
                val url = ServiceApis.getUrl(api)
                val multipartBuilder = ServiceConfigs.getPublicMultipartBodyBuilder()
                multipartBuilder.addParts(chatMultipartImpl.multipartBodyParts)
                val body = RetrofitClient.getInstance().create(ApiService::class.java).uploadToService(
                    url,
                    multipartBuilder.build().parts
                )
                // A non-success code or an empty key means nothing was queued, so the server's own
                // code and message are returned with empty data.
                if (body.code != ErrorCode.SUCCESS || body.data.isEmpty()) {
                    log("AiService", "上传成功:message :" + body.message)
                    log("AiService", "服务器排队失败")
                    return@withTimeoutOrNull AiServiceResultBean(
                        body.code,
                        body.message,
                        ""
                    )
                }
                analysis(options.uploadSuccessAnal)
                ServiceApis.uploadAnalysis(options.uploadSuccessAnal)
                log("AiService", "上传成功，进入排队， 开始获取回答消息-----")
                // body.data is the queue key; the multipart's function type tells the fetch which
                // kind of job the key belongs to.
                val serviceResult = ServiceApis.getServiceResultByKey(
                    body.data, chatMultipartImpl.aiFunType()
                )
                if (serviceResult.errorCode != ErrorCode.SUCCESS) {
                    return@withTimeoutOrNull serviceResult
                }

                analysis(options.successGetResultAnal)
                ServiceApis.uploadAnalysis(options.successGetResultAnal)
                analysis(options.endServiceAnal)
                ServiceApis.uploadAnalysis(options.endServiceAnal)

                return@withTimeoutOrNull  serviceResult
            } catch (e: Throwable) {
                e.printStackTrace()
                return@withTimeoutOrNull AiServiceResultBean.fail()
            }
        }.apply {
            try {
                if (this == null) {
                    analysis(options.timeoutAnal)
                    ServiceApis.uploadAnalysis(options.timeoutAnal)
                    return@withContext AiServiceResultBean.timeOut()
                }
                if (errorCode == ErrorCode.SUCCESS) {
                    val result = System.currentTimeMillis() - start
                    // Example: a run of 2,400 ms gives round(2.4) = 2, so the label ends in
                    // "_耗时_2". This event is recorded through analysis only and is not passed to
                    // uploadAnalysis.
                    analysis(options.jobTimePrefixAnal + "_" + "耗时_" + round(result / 1000.0).toInt())
                    return@withContext this
                }
                // Any other outcome, including a rejection at the upload step, records jobFailAnal
                // and yields a generic fail().
                analysis(options.jobFailAnal)
                ServiceApis.uploadAnalysis(options.jobFailAnal)
                // The failed result of the job itself is returned, not this one
                AiServiceResultBean.fail()
            } catch (e: Throwable) {
                return@withContext AiServiceResultBean.fail()
            }
        } ?: AiServiceResultBean.timeOut()
    }

    /**
     * When errorType is 400 and repeatCount is at least 1, the whole flow reruns, including
     * transcription when a uri is given. The default of 1 allows one rerun, and each chat call
     * also carries the separate retry inside sendChatRequest.
     */
    suspend fun sendMessage(requestData: RequestData, uri: String?, isDebug: Boolean = true, repeatCount: Int = 1): ResponseData {
        val limitRequest = StringUtil.limitRequest(requestData)
        val responseData = if (uri.isNullOrEmpty()) {
            sendChatRequest(limitRequest, isDebug, 1)
        } else {
            val localInputVoiceSpeech = voiceConvert(uri, isDebug)
            // An empty transcript, or one that is just "you", is rejected as INVALID without a chat
            // request.
            if (TextUtils.isEmpty(localInputVoiceSpeech) || localInputVoiceSpeech.trim() == "you") {
                ResponseData(ErrorCode.INVALID, null, "")
            } else {
                // This changes limitRequest in place, so a 400 rerun receives the request with the
                // transcript already in input_txt.
                limitRequest.input_txt = localInputVoiceSpeech
                sendChatRequest(limitRequest, isDebug, 1).also {
                    // The transcript is attached to the reply so the caller can show what was
                    // heard.
                    it.voiceText = localInputVoiceSpeech
                }
            }
        }
        if (responseData.errorType == 400 && repeatCount >= 1) {
            return sendMessage(limitRequest, uri, isDebug, repeatCount - 1)
        }
        return responseData
    }

    /**
     * Only the data string of the result is returned, so a caller cannot tell a timeout or failure
     * apart from a reply.
     */
    suspend fun translate(localInputTranslate: String, originLocale: String, targetLocae: String, isDebug: Boolean): String {
        val aiServiceOptions = AiServiceOptions(
            isDebug,
            "翻译_成功率_上传",
            "翻译_成功率_上传成功",
            "翻译_成功率_服务器完成",
            "翻译_成功率_成功",
            "翻译_成功率_超时退出",
            "翻译",
            "翻译_成功率_失败",
            30 * 1000L
        )
        val translateMultipartImpl =
            TranslateMultipartImpl(localInputTranslate, originLocale, targetLocae, aiServiceOptions)
        val translateResult = startService(
            "v5/translation", aiServiceOptions, translateMultipartImpl
        )
        return translateResult.data
    }

    private suspend fun voiceConvert(uri: String?, isDebug: Boolean): String {
        // A null uri yields an empty string without any request.
        if (uri == null) {
            return ""
        }
        val aiServiceOptions = AiServiceOptions(
            isDebug,
            "语音输入_成功率_上传",
            "语音输入_成功率_上传成功",
            "语音输入_成功率_服务器完成",
            "语音输入_成功率_成功",
            "语音输入_成功率_超时退出",
            "语音输入",
            "语音输入_成功率_失败",
            30 * 1000L
        )
        val voiceConvertMultipartImpl = VoiceConvertMultipartImpl(uri, aiServiceOptions)
        val aiServiceResult = startService(
            "v5/transcriptions", aiServiceOptions, voiceConvertMultipartImpl
        )
        return aiServiceResult.data
    }

}
