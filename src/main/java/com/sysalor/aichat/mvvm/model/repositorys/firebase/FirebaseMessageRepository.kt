/*
 * Keeps this device's Firebase Cloud Messaging topic subscriptions and its push token registration
 * in step with the app language, app version, device uuid and current token. Both public methods
 * launch work in GlobalScope and return at once. They share state only through SPUtil keys: the
 * stored version code and language topic are compared by both, while the uuid and token are
 * compared only by registerFirebaseToken. resolveLanguageTopic and parseVersionCode produce the
 * topic strings that both paths compare and store. Stored values change in only two cases: the
 * first time subscription finds them empty, and after a token upload gets an HTTP 200 reply.
 */
package com.sysalor.aichat.mvvm.model.repositorys.firebase

import android.text.TextUtils
import com.sysalor.aichat.application.App
import com.sysalor.common.util.AppUtil
import com.sysalor.common.util.SPUtil
import com.google.firebase.messaging.FirebaseMessaging
import com.google.gson.Gson
import com.xvideostudio.enjoystatisticssdk.EnjoyStaInternal
import crypto.CryptoUtils
import java.io.BufferedReader
import java.io.DataOutputStream
import java.io.InputStreamReader
import java.net.HttpURLConnection
import java.net.URL
import java.nio.charset.StandardCharsets
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logging.AppLogger
import security.KeyProvider

/**
 * Holds no fields. Callers reach the one shared instance through getInstance().
 */
class FirebaseMessageRepository {
    /**
     * 订阅主题
     */
    fun firebaseSubscribeToTopic() {
        // With no dispatcher given, launch runs on Dispatchers.Default, so the subscription calls
        // happen after this function has returned.
        GlobalScope.launch {
            val language = resolveLanguageTopic()
            // The version topic is the number from parseVersionCode as text, so "1.2.3" becomes
            // the topic "1002003". A version name that cannot be parsed gives the topic "0".
            val versionCode = parseVersionCode(
                AppUtil.getAppVersionName(
                    App.getApp()
                )
            ).toString()
            // The default "0" means that no version has been stored yet, which is the case the
            // check below tests for.
            val lastVersionName = SPUtil.getSP(
                "sp_last_topic_version_name",
                "0"
            )
            val lastLanguageCode =
                SPUtil.getSP(
                    "sp_last_topic_language_code",
                    ""
                )
            AppLogger.tag("firebase")
            AppLogger.d("语言：$language")
            AppLogger.tag("firebase")
            AppLogger.d("版本号：$versionCode")
            // On the first run the language is stored without unsubscribing anything. When it
            // differs, only the old topic is dropped here; the stored value is left for
            // registerFirebaseToken to replace after an upload succeeds.
            if (lastLanguageCode.isEmpty()) {
                SPUtil.setSP("sp_last_topic_language_code", language)
            } else if (lastLanguageCode != language) {
                AppLogger.tag("firebase")
                AppLogger.d("语言更改，解除${lastLanguageCode} 语言的订阅")
                FirebaseMessaging.getInstance().unsubscribeFromTopic(lastLanguageCode)
            }
            // Same pattern as the language: the version is stored only when none exists, and a
            // changed version only unsubscribes the old topic.
            if (lastVersionName == "0") {
                SPUtil.setSP("sp_last_topic_version_name", versionCode)
            } else if (lastVersionName != versionCode) {
                AppLogger.tag("firebase")
                AppLogger.d("版本更新，解除${lastVersionName} 版本的订阅")
                FirebaseMessaging.getInstance().unsubscribeFromTopic(lastVersionName)
            }
            // Both subscriptions are requested on every call, even when nothing has changed.
            FirebaseMessaging.getInstance().subscribeToTopic(language)
            FirebaseMessaging.getInstance().subscribeToTopic(versionCode)
            AppLogger.tag("firebase")
            AppLogger.d("增加订阅主题:$language, $versionCode")
        }

    }

    /**
     * Uploads the token together with device and app details whenever the version topic, language
     * topic, uuid or token differs from what was stored after the last successful upload.
     */
    fun registerFirebaseToken(firebaseToken: String?) {
        // A null or empty token returns before any coroutine is started.
        if (firebaseToken.isNullOrEmpty()) {
            return
        }
        GlobalScope.launch {
            // getUuid(false) is tried first and getUuid(true) only when that gives null or empty.
            // If the uuid is still empty, the whole upload is skipped.
            val uuId = withContext(Dispatchers.IO) {
                var uuid = EnjoyStaInternal.getInstance().getUuid(false)
                if (uuid.isNullOrEmpty()) {
                    uuid = EnjoyStaInternal.getInstance().getUuid(true)
                }
                return@withContext uuid
            }
            if (uuId.isEmpty()) {
                return@launch
            }
            var language = withContext(Dispatchers.IO) {
                return@withContext resolveLanguageTopic()
            }
            val currentVersionName = withContext(Dispatchers.IO) {
                return@withContext parseVersionCode(
                    AppUtil.getAppVersionName(
                        App.getApp()
                    )
                ).toString()
            }
            val preVersionName = withContext(Dispatchers.IO) {
                return@withContext SPUtil.getSP(
                    "sp_last_topic_version_name",
                    "0"
                )
            }
            val preTopicLanguageCode = withContext(Dispatchers.IO) {
                return@withContext SPUtil.getSP(
                    "sp_last_topic_language_code",
                    ""
                )
            }
            val preUUID = withContext(Dispatchers.IO) {
                return@withContext SPUtil.getSP(
                    "sp_last_uuid",
                    ""
                )
            }
            val preMessageToken = withContext(Dispatchers.IO) {
                return@withContext SPUtil.getSP(
                    "sp_firebase_message_token",
                    ""
                )
            }
            // These four comparisons use the same forms that are stored below: the parsed version
            // code and the underscore language topic.
            val sameVersionName = currentVersionName == preVersionName
            val sameLanguageCode = preTopicLanguageCode == language
            val sameUUID = preUUID == uuId
            val sameToken = preMessageToken == firebaseToken
            // A new token also triggers an upload. The previous token is sent as oldPushId.
            if (sameVersionName && sameLanguageCode && sameUUID && sameToken) {
                return@launch
            }
            withContext(Dispatchers.IO) {
                if (!sameVersionName) {
                    AppLogger.tag("firebase")
                    AppLogger.d("版本号已修改----")
                }
                if (!sameLanguageCode) {
                    AppLogger.tag("firebase")
                    AppLogger.d("语言编码已修改----")
                    AppLogger.tag("firebase")
                    AppLogger.d("新语言：%s", language)
                }
                if (!sameUUID) {
                    AppLogger.tag("firebase")
                    AppLogger.d("uuid已修改----")
                }
                val userId = SPUtil.getSP("userid", "")
                // These are stored only after a successful upload, so a failed upload is tried
                // again on the next call.
                val topicLanguage = language
                // Only the uploaded "lang" value uses hyphens, so "zh_TW" is sent as "zh-TW".
                // topicLanguage keeps the underscore form so the next comparison with
                // resolveLanguageTopic can match.
                language = language.replace("_", "-")
                AppLogger.tag("firebase")
                AppLogger.d("需要上传token。 language:%s, versionName:%s, uuId:%s", language, currentVersionName, uuId)
                // versionName and versionCode here are the raw app values, unlike the parsed code
                // used for the comparison and storage.
                val params = hashMapOf(
                    "osType" to "1",
                    "pushId" to firebaseToken,
                    "platformType" to "5",
                    "oldPushId" to preMessageToken,
                    //包名
                    "pkgName" to AppUtil.getPackageName(App.getApp()),
                    "lang" to language,
                    "channelName" to "GOOGLEPLAY",
                    "versionName" to AppUtil.getAppVersionName(App.getApp()),
                    "versionCode" to AppUtil.getAppVersionCode(App.getApp()).toString(),
                    "userId" to userId,
                    "uuId" to uuId,
                    "phoneModel" to AppUtil.getOSModel(),
                    "osVersion" to AppUtil.getOSVersion()
                )
                val paramsGson = Gson().toJson(params)
                // 加密参数后上报 token
                var result: String? = null
                try {
                    // The key and the JSON are both turned into UTF-8 bytes before encryptMode.
                    // Its output is sent unchanged as the body, which is why the content type is
                    // octet-stream and Content-Length comes from data.size.
                    val privateKey = KeyProvider.getPrivateKey()
                    val data = CryptoUtils.encryptMode(
                        privateKey.toByteArray(charset("UTF-8")),
                        paramsGson.toByteArray(charset("UTF-8"))
                    )
                    // The base address can be replaced by the system property "mindchat.server";
                    // when it is unset, the built-in default is used.
                    val connection =
                        URL(System.getProperty("mindchat.server", "https://server.example/") + "vsPush/1.0.1/pushClient/reportRegistToken.html?").openConnection() as HttpURLConnection
                    connection.connectTimeout = 20000
                    connection.readTimeout = 20000
                    connection.doOutput = true
                    connection.doInput = true
                    connection.useCaches = false
                    connection.requestMethod = "POST"
                    connection.setRequestProperty("Connection", "Keep-Alive")
                    connection.setRequestProperty("Charset", "UTF-8")
                    connection.setRequestProperty("Content-Length", data.size.toString())
                    connection.setRequestProperty("Content-Type", "application/octet-stream")
                    // The header uuid is looked up again with the same fallback order as uuId
                    // above.
                    var headerUuId = EnjoyStaInternal.getInstance().getUuid(false)
                    if (headerUuId.isNullOrEmpty()) {
                        headerUuId = EnjoyStaInternal.getInstance().getUuid(true)
                    }
                    connection.setRequestProperty("x-uuId", headerUuId)
                    connection.setRequestProperty("x-userid", SPUtil.getSP("userid", ""))
                    connection.connect()
                    try {
                        // use closes the output stream before the response code is read.
                        DataOutputStream(connection.outputStream).use { stream ->
                            stream.write(data, 0, data.size)
                            stream.flush()
                        }
                        // Any status other than 200 leaves result null, so nothing is stored and
                        // the next call uploads again.
                        if (connection.responseCode == 200) {
                            BufferedReader(InputStreamReader(connection.inputStream)).use { reader ->
                                val builder = StringBuilder("")
                                var line = ""
                                // Lines are joined without separators, so line breaks in the reply
                                // are lost.
                                while (reader.readLine()?.also { line = it } != null) {
                                    line = String(line.toByteArray(), StandardCharsets.UTF_8)
                                    builder.append(line)
                                }
                                result = builder.toString()
                            }
                        }
                    } finally {
                        // Runs even when writing or reading throws, so the connection is always
                        // released.
                        connection.disconnect()
                    }
                } catch (e: Throwable) {
                    // Any failure, whether in encryption, connecting or reading, is only printed.
                    // result stays null and no state is saved.
                    e.printStackTrace()
                }
                AppLogger.tag("firebase")
                AppLogger.d(result ?: "")
                // The token is saved only when the upload worked. It becomes oldPushId on the
                // next upload.
                if (result != null) {
                    // A 200 reply with an empty body still makes result "", which is not null, so
                    // it counts as success and the values are saved.
                    SPUtil.setSP("sp_last_topic_version_name", currentVersionName)
                    SPUtil.setSP("sp_last_uuid", uuId)
                    SPUtil.setSP("sp_last_topic_language_code", topicLanguage)
                    SPUtil.setSP("sp_firebase_message_token", firebaseToken)
                }
            }
        }
    }

    /**
     * 返回当前的语言主题
     */
    private fun resolveLanguageTopic(): String {
        // Example: language "zh" with country "HK" becomes "zh_TW", and "en" with "US" stays
        // "en_US". "fr" with "FR" first becomes "fr_FR" and is then cut back to "fr" below.
        var language = AppUtil.getLanguageCode(App.getApp())
        val locale = AppUtil.getSetCountryCode(App.getApp())
        if ("zh" == language) {
            language = if ("CN" == locale) {
                "zh_CN"
            } else {
                "zh_TW"
            }
        }
        // With an empty country code the language is left bare, for example "en".
        if (!language.contains("_") && locale.isNotEmpty()) {
            language = "${language}_${locale}"
        }
        val languages = language.split("_")
        // Only Chinese and English topics keep their region; every other language is reduced to
        // the part before the first underscore.
        if (languages.isNotEmpty() && "zh" != languages[0] && "en" != languages[0]) {
            language = languages[0]
        }
        return language
    }

    /**
     * 拼接主题
     */
    private fun parseVersionCode(version: String?): Int {
        // Returns 0 when the version is null or empty, or when parsing throws.
        var code = 0
        try {
            if (!TextUtils.isEmpty(version)) {
                val codeBuff = StringBuffer("")
                val versionCode = version!!.split("\\.".toRegex()).toTypedArray()
                val length = if (versionCode.size > 3) 8 else 9
                val len = if (versionCode.size > 3) 2 else 3
                for (i in versionCode.indices) {
                    // Segments after the fourth are ignored.
                    if (i > 3) {
                        break
                    }
                    val sb = StringBuffer("")
                    // The third and fourth segments keep only their leading digits, so "3-beta"
                    // gives "3". Since the text was split on dots, any non-digit ends the segment.
                    if (i > 1) {
                        val chars = versionCode[i].toCharArray()
                        for (c in chars) {
                            val ch = c.toString()
                            if (TextUtils.isDigitsOnly(ch)) {
                                sb.append(ch)
                            } else if (ch != ".") {
                                break
                            }
                        }
                    } else {
                        sb.append(versionCode[i])
                    }

                    //各段左侧补零到固定位数
                    while (sb.length < len) {
                        sb.insert(0, "0")
                    }
                    codeBuff.append(sb)
                }
                // Missing segments become zeros on the right: "1.2" gives "001002", which is
                // padded to "001002000" and becomes 1002000.
                while (codeBuff.length < length) {
                    codeBuff.append("0")
                }
                // A non-digit in the first two segments, or a result too large for Int, makes
                // toInt throw. The exception is caught, so code stays 0.
                code = codeBuff.toString().toInt()
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
        return code
    }

    companion object {
        /**
         * lazy uses synchronized initialization by default, so concurrent callers get the same
         * instance.
         */
        private val instance = lazy { FirebaseMessageRepository() }
        @JvmStatic
        fun getInstance(): FirebaseMessageRepository {
            return instance.value
        }
    }
}
