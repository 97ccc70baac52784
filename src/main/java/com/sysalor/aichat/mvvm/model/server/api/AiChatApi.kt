/*
 * Builds device and app request fields and calls the user endpoints that register a device and
 * hand back a user id. getUserId returns the id stored in shared preferences and only calls
 * createUserId when none is stored. createUserId sends the device fields plus commonParams through
 * UserApi and, on a non-empty id, stores, logs and publishes it. activeUser sends the same fields
 * but returns the stored id rather than the response. A failed network call yields an empty string
 * instead of an exception.
 */
package com.sysalor.aichat.mvvm.model.server.api

import android.os.Build
import com.sysalor.aichat.application.App
import com.sysalor.aichat.mvvm.model.bean.user.UserBean
import com.sysalor.common.BaseContext
import com.sysalor.common.util.AppUtil
import com.sysalor.common.util.DimenUtil
import com.sysalor.common.util.SPUtil
import com.sysalor.net.RetrofitClient
import logging.AppLogger
import java.io.UnsupportedEncodingException
import java.net.URLEncoder
import java.util.HashMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object AiChatApi {
    /**
     * Each value is turned into text by concatenation with "", so a null result becomes text
     * rather than failing.
     */
    fun commonParams(): HashMap<String, String> {
        val params = HashMap<String, String>()
        params["ADsupport"] = ""
        params["appType"] = "33"
        params["batchId"] = "" + AppUtil.getFactoryBatchId()//batchId
        params["country"] = "" + AppUtil.getLanguageCountry1(App.instance)
        params["language"] = AppUtil.getLanguageCode(App.instance)
        params["languagecode"] = "" + AppUtil.getLanguageCountry1(App.instance)
        params["pver"] = "" + AppUtil.getOSRelease()
        params["userid"] = "" + SPUtil.getSP("userid", "")//用户的唯一标识符
        params["countryCode"] = AppUtil.getLanguageCode(App.instance)
        params["vercode"] = "" + AppUtil.getAppVersionCode(App.instance)
        params["verCode"] = "" + AppUtil.getAppVersionCode(App.instance)
        val phoneResolution = DimenUtil.getPhoneResolution()

        params["resolution"] = phoneResolution
        // If encoding throws, osModel is left out of the map and the other keys are still
        // returned.
        try {
            val osModel = URLEncoder.encode(AppUtil.getOSModel(), "UTF-8")
            params["osModel"] = osModel
        } catch (e: UnsupportedEncodingException) {
            e.printStackTrace()
        }

        params["osBrand"] = "" + AppUtil.getOSBrand()

        params["androidid"] = "" + AppUtil.getAndroidId()
        return params
    }

    /**
     * The server call only matters for whether it throws; any throwable returns "" before the
     * stored id is read.
     */
    suspend fun activeUser(): String {
        try {
            val params = HashMap<String, String>()
            params["gaid"] = "" + SPUtil.getSP("gaid", "")
            params["phonemodel"] = Build.MODEL
            params["phonebrand"] = Build.BRAND
            params["phoneversion"] = Build.VERSION.RELEASE
            // Added last, so commonParams values replace any same-named keys set above.
            params.putAll(commonParams())
            val api: UserApi = RetrofitClient.instance.create(UserApi::class.java)
            api.activeUser(params)
        } catch (e: Throwable) {
            return ""
        }
        return try {
            // Returns the stored userid, or "" when the lookup yields null.
            SPUtil.getSP("userid", "") ?: //用户的唯一标识符
                    return ""
        } catch (e: Throwable) {
            return ""
        }


    }

    suspend fun createUserId(): String {
        // Runs on the IO dispatcher, so callers may invoke it from the main thread.
        return withContext(Dispatchers.IO) {
            val params = HashMap<String, String>()
            val userBean: UserBean = try {
                params["gaid"] = "" + SPUtil.getSP("gaid", "")
                params["phonemodel"] = Build.MODEL
                params["phonebrand"] = Build.BRAND
                params["phoneversion"] = Build.VERSION.RELEASE
                params.putAll(commonParams())
                val api: UserApi = RetrofitClient.instance.create(UserApi::class.java)
                api.createUserId(params)
            } catch (e: Exception) {
                // Any exception while building or sending the request returns "" and stores
                // nothing.
                return@withContext ""
            }
            try {
                // A null or empty userid falls through to "", and an exception while reading the
                // response is swallowed the same way.
                val userid = userBean.data.userid
                if (!userid.isNullOrEmpty()) {
                    // Saved before returning so that a later getUserId finds it and skips the
                    // network.
                    SPUtil.setSP("userid", userid)
                    AppLogger.setTag("用户ID")
                    AppLogger.log(userid)
                    BaseContext.setUserId(userid)
                    return@withContext userid
                }
            } catch (e: Exception) {
            }

            return@withContext ""
        }
    }

    suspend fun getUserId(): String {
        return withContext(Dispatchers.IO) {
            // A stored id is returned with no request; an empty one triggers createUserId, which
            // can itself return "", so the next call tries again.
            val userId = SPUtil.getSP("userid", "")
            return@withContext if (userId.isNotEmpty()) {
                userId
            } else {
                createUserId()
            }
        }
    }
}
