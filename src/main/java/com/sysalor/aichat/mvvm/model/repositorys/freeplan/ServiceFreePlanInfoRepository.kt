/*
 * Wraps a set of free-plan server endpoints as suspend calls that return a parsed bean or null.
 * Each public call builds a full URL from a relative path with buildApiUrl, fills a map with its
 * own parameters and hands it to encryptApi. encryptApi merges in the shared device fields from
 * buildCommonParams, serializes the map with Gson and posts it on the IO dispatcher. A null or
 * empty reply, or a caught exception, becomes null, so callers cannot tell a network failure from
 * an unusable response. The repository keeps no state of its own and reads shared values through
 * SPUtil and App.app.
 */
package com.sysalor.aichat.mvvm.model.repositorys.freeplan

import com.sysalor.aichat.application.App
import com.sysalor.aichat.mvvm.model.bean.freeplan.AddIncentiveBean
import com.sysalor.aichat.mvvm.model.bean.freeplan.ServiceFreePlanInfoBean
import com.sysalor.aichat.mvvm.model.server.api.PostRequester
import com.sysalor.common.util.AppUtil
import com.sysalor.common.util.SPUtil
import com.google.gson.Gson
import kotlin.random.Random
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ServiceFreePlanInfoRepository {

    companion object {
        /**
         * Renaming the getter for the JVM keeps it from clashing with the explicit getInstance()
         * below, which would otherwise share its JVM signature.
         */
        @get:JvmName("instance")
        val instance: ServiceFreePlanInfoRepository by lazy {
            ServiceFreePlanInfoRepository()
        }

        fun getInstance(): ServiceFreePlanInfoRepository = instance
    }

    suspend fun getNewUserInfo(): ServiceFreePlanInfoBean? {
        return try {
            val url = buildApiUrl("zone/1.0.1/appsflyer/getNewUserInfo.htm")
            // The string template turns whatever getSP returns into a String, because the map only
            // holds String values.
            val param = hashMapOf(
                "passiveAppsflyerId" to "${
                    SPUtil.getSP(
                        "SP_APPS_FLYER_REFERRER_CUSTOM_ID",
                        ""
                    )
                }"
            )
            val result = encryptApi(url, param)
            if (!result.isNullOrEmpty()) {
                return Gson().fromJson(result, ServiceFreePlanInfoBean::class.java)
            } else {
                null
            }
        } catch (e: Exception) {
            null
        }
    }

    suspend fun getFreePlanImageCount(): ServiceFreePlanInfoBean? {
        return try {
            val url = buildApiUrl("zone/1.0.1/appsflyer/getAppsflyer.htm")
            // The map is left empty, so the request carries only the common fields, where the user
            // is identified by the userid-based appsflyerID and uuId.
            val param = hashMapOf<String, String>()
            val result = encryptApi(url, param)
            if (!result.isNullOrEmpty()) {
                return Gson().fromJson(result, ServiceFreePlanInfoBean::class.java)
            } else {
                null
            }
        } catch (e: Exception) {
            null
        }
    }

    suspend fun updateFreePlanImageCount(): ServiceFreePlanInfoBean? {
        return try {
            val url = buildApiUrl("zone/1.0.1/appsflyer/upImgNumberById.htm")
            val param = hashMapOf<String, String>()
            val result = encryptApi(url, param)
            if (!result.isNullOrEmpty()) {
                return Gson().fromJson(result, ServiceFreePlanInfoBean::class.java)
            } else {
                null
            }
        } catch (e: Exception) {
            null
        }
    }

    suspend fun resetFreePlanImageCount(): ServiceFreePlanInfoBean? {
        return try {
            val url = buildApiUrl("zone/1.0.1/appsflyer/upAppsflyerById.htm")
            val param = hashMapOf<String, String>()
            val result = encryptApi(url, param)
            if (!result.isNullOrEmpty()) {
                return Gson().fromJson(result, ServiceFreePlanInfoBean::class.java)
            } else {
                null
            }
        } catch (e: Exception) {
            null
        }
    }

    suspend fun updateFreePlanStartTime(): ServiceFreePlanInfoBean? {
        return try {
            val url = buildApiUrl("zone/1.0.1/appsflyer/upStartTimeById.htm")
            val param = hashMapOf<String, String>()
            val result = encryptApi(url, param)
            if (!result.isNullOrEmpty()) {
                return Gson().fromJson(result, ServiceFreePlanInfoBean::class.java)
            } else {
                null
            }
        } catch (e: Exception) {
            null
        }
    }

    suspend fun resetAllServiceData(): ServiceFreePlanInfoBean? {
        return try {
            val url = buildApiUrl("zone/1.0.1/appsflyer/deleteAppsflyerAll.htm")
            val param = hashMapOf<String, String>()
            val result = encryptApi(url, param)
            if (!result.isNullOrEmpty()) {
                return Gson().fromJson(result, ServiceFreePlanInfoBean::class.java)
            } else {
                null
            }
        } catch (e: Exception) {
            null
        }
    }

    suspend fun addUserIncentiveCount(benefitCount: String): AddIncentiveBean? {
        return try {
            val url = buildApiUrl("zone/1.0.1/appsflyer/addExcitationNumber.htm")
            val param = hashMapOf(
                "benefitCount" to benefitCount
            )
            val result = encryptApi(url, param)
            if (!result.isNullOrEmpty()) {
                // Parse failures are caught here separately and their stack trace is printed
                // before returning null, unlike the other calls, which drop them silently.
                return try {
                    Gson().fromJson(result, AddIncentiveBean::class.java)
                } catch (e: Throwable) {
                    e.printStackTrace()
                    null
                }
            } else {
                null
            }
        } catch (e: Throwable) {
            null
        }
    }

    // Adds the common device parameters to the request and posts it as JSON.
    suspend fun encryptApi(url: String, param: HashMap<String, String>): String? = withContext(Dispatchers.IO) {
        try {
            // putAll changes the caller's map in place, and a common key overwrites a caller key
            // of the same name.
            param.putAll(buildCommonParams())
            val json = Gson().toJson(param)
            // Any throwable from serializing or posting is printed and turned into null, so
            // callers only ever get a body string or null.
            val result = PostRequester.post(url, json)
            result
        } catch (e: Throwable) {
            e.printStackTrace()
            null
        }
    }

    /**
     * Builds a new map on each call, so requestId and the device fields are read fresh for every
     * request; appsflyerID and uuId both hold the same "userid" value.
     */
    private fun buildCommonParams(): HashMap<String, String> {
        return hashMapOf(
            "osType" to "1",
            "appsflyerID" to "${SPUtil.getSP("userid", "")}",
            "uuId" to "${SPUtil.getSP("userid", "")}",
            "pkgName" to AppUtil.getPackageName(App.app),
            "lang" to "${AppUtil.getSetLanguageCode(App.app)}-${
                AppUtil.getCountryCode(
                    App.app
                )
            }",
            "versionName" to "${AppUtil.getAppVersionName(App.app)}",
            "requestId" to "${System.nanoTime()}${Random.nextInt(10000)}",
            "phoneModel" to "${AppUtil.getOSModel()}",
            "phoneBrand" to "${AppUtil.getOSBrand()}",
            "osVersion" to "${AppUtil.getOSVersion()}",
        )
    }

    /**
     * Plain concatenation, so the base must end with a slash and the path must not start with one;
     * setting the "mindchat.server" system property replaces the default base.
     */
    fun buildApiUrl(url: String): String {
        return System.getProperty("mindchat.server", "https://api.freeplan.example/") + url
    }
}
