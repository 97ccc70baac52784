/*
 * Builds request parameters and credentials for the service, and keeps the service UUID and its
 * fetch time in shared preferences through SPUtil. getDecryptAndSign packs the time, priority,
 * UUID, package name and any extra pairs into JSON. It RSA-encrypts that JSON with the embedded
 * public key, Base64-encodes it, and returns it paired with an MD5 of the package name, UUID and
 * time. getPublicParams supplies the common form fields, which getPublicMultipartBodyBuilder also
 * reuses.
 */
package com.sysalor.aiservice.api

import com.sysalor.aiservice.AIServiceLib
import com.sysalor.common.util.AppUtil
import com.sysalor.aiservice.util.Base64Utils
import com.sysalor.aiservice.util.Md5Util
import com.sysalor.aiservice.util.RSAUtils
import com.sysalor.common.util.SPUtil
import com.google.gson.Gson
import okhttp3.MultipartBody

object ServiceConfigs {

    const val TAG = "AiService"
    const val NORMAL_PRIORITY = "50"
    const val VIP_PRIORITY = "99"

    //服务UUID存储键值
    private const val SERVICE_UUID_KEY = "ai_chat_uuid"

    //UUID创建时间，用于判断服务UUID是否过期,15min内只获取一次
    private const val TIME_STAMP_KEY = "uuid_time_stamp"

    //最大时间间隔 15min
    const val MAX_TIME_INTERVAL = 1000 * 60 * 15

    /**
     * Returns the Base64 ciphertext with newlines removed, or an empty string if loading the key
     * or encrypting throws.
     */
    fun rsaEncrypt(sign: String): String {
        var deSign = ""
        try {
            val key = "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQC8lOG7IZvz23OkRhWL8k2ST657nhGN7nMfe3AiFvvZKzlV7TkgvNwy43C3To5WuS+TK71jLoed1zAm7zvt6PdIPQAVn3a+P55XYt92sUsUVARYm1liaste+btGQgaDWYWnDWE13H54uDd1hQ4QT8b+5hp5qHqVPdKNYdPmav9JYwIDAQAB"
            val encrypt: ByteArray = RSAUtils.encryptData(sign.toByteArray(), RSAUtils.loadPublicKey(key))
            val afterencrypt: String = Base64Utils.encode(encrypt)
            deSign = afterencrypt.replace("\n", "")
        } catch (e: Throwable) {
            e.printStackTrace()
        }
        return deSign
    }


    /**
     * Extra pairs are written after the fixed keys, so an extra pair whose key is, for example,
     * priority overwrites the fixed value. The UUID and appTime are each read once, so the JSON
     * and the MD5 signature always agree on them.
     */
    fun getDecryptAndSign(priority: String, aiFunAction: AiFunAction, vararg extraData: Pair<String, String> = arrayOf()): Pair<String, String> {
        aiFunAction.aliasName
        val serviceUUID = serviceUUID
        val appTime = System.currentTimeMillis().toString()
        val packName = AppUtil.getPackageName(AIServiceLib.context)
        val map: MutableMap<String, Any?> = mutableMapOf()
        map["appTime"] = appTime
        map["priority"] = priority
        map["uId"] = serviceUUID
        map["pkgName"] =  packName
        for (param in extraData) {
            map[param.first] = param.second
        }
        val decryptStr = Gson().toJson(map)
        val cryptStr = try {
			rsaEncrypt(decryptStr)
		} catch (t: Throwable) {
			""
		}
        // The MD5 input is a plain concatenation: package a.b, UUID u1 and time 1000 give the
        // string a.bu11000.
        val encoderByMd5 = Md5Util.encoderByMd5(packName + serviceUUID + appTime)
        return Pair(cryptStr, encoderByMd5)
    }


    fun getPublicMultipartBodyBuilder(): MultipartBody.Builder {
        val builder = MultipartBody.Builder()
        for (key in getPublicParams()) {
            builder.addFormDataPart(key.key,key.value)
        }
        return builder
    }

    /**
     * appTime is read again on every call, so each request or multipart builder carries its own
     * time stamp.
     */
    fun getPublicParams(): HashMap<String, String> {
        val params =  HashMap<String, String>()
        params["pkgName"] = AppUtil.getPackageName(AIServiceLib.context)
        params["lang"] = "en"
        params["channelName"] = AIServiceLib.channelName
        params["appVersion"] = AppUtil.getAppVersionName(AIServiceLib.context) ?: ""
        params["version"] = AppUtil.getAppVersionCode(AIServiceLib.context).toString()
        params["appTime"] = System.currentTimeMillis().toString()
        return params
    }

    /**
     * Both values are read from storage on each access. A missing entry yields an empty string and
     * 0, which ServiceApis.updateServiceUUID treats as expired.
     */
    val serviceUUID: String
        get() = SPUtil.getSP(SERVICE_UUID_KEY, "") ?: ""

    val serviceUUIDTimeStamp: Long
        get() = SPUtil.getSP(TIME_STAMP_KEY, 0L)


    fun updateServiceUUID(uuid: String, timeStamp: Long) {
        SPUtil.setSP(SERVICE_UUID_KEY, uuid)
        SPUtil.setSP(TIME_STAMP_KEY, timeStamp)
    }


}
