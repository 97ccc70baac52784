/*
 * Verifies subscriptions against a server: for each stored subscription record it builds a request
 * from the purchase fields plus device and app details, posts it as JSON and parses the reply into
 * a SubscriptionStatus. The work runs on the IO dispatcher, and results are collected in input
 * order. A failed request or an unreadable reply becomes null and is dropped instead of thrown, so
 * the result can be shorter than the input. GoogleBillingManager.context must be set before
 * calling, because it is dereferenced with !!.
 */
package com.sysalor.googlepay.data.net.server

import android.os.Build
import android.util.Log
import android.content.pm.PackageManager
import app.billing.log.GoogleBillingManager
import com.sysalor.googlepay.data.SubscriptionStatus
import com.google.gson.Gson
import device.DeviceUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import http.HttpUtils
import kotlin.random.Random

private const val TAG = "ServerFunctionsImpl"

class ServerFunctionsImpl : ServerFunctions {
    override suspend fun verifySubscriptions(localSubscriptionStatus: List<SubscriptionStatus>): List<SubscriptionStatus> =
        withContext(Dispatchers.IO) {
            val subscriptionStatusList = ArrayList<SubscriptionStatus>()
            // Empty input returns an empty list without any network call.
            if (localSubscriptionStatus.isEmpty()) {
                return@withContext subscriptionStatusList
            }
            localSubscriptionStatus.forEach {
                val params = hashMapOf<String, Any?>()

                // 传入票据
                params["orderId"] = it.orderId
                params["productId"] = it.productId
                params["purchaseTime"] = it.purchaseTime
                params["purchaseToken"] = it.purchaseToken

                val osType = 1
                // Throws NullPointerException if the context is unset; unlike request failures,
                // this is not caught and escapes withContext.
                val context = GoogleBillingManager.context!!
                val uuId = GoogleBillingManager.uuid
                val os = Build.VERSION.RELEASE
                val phoneModel = Build.MODEL
                val lang = DeviceUtils.language(context) + "-" + DeviceUtils.region(context)

                // Stays empty if the package lookup throws NameNotFoundException.
                var versionName = ""
                if (null != context.packageManager && null != context.packageName) {
                    try {
                        val packageInfo = context.packageManager.getPackageInfo(context.packageName, 0)
                        versionName = packageInfo.versionName
                    } catch (e: PackageManager.NameNotFoundException) {
                        e.printStackTrace()
                    }
                }
                val channelName = GoogleBillingManager.channel
                var packageName = ""
                // Same lookup as above but catches any Exception; packageName stays empty on
                // failure.
                try {
                    packageName = context.packageManager.getPackageInfo(context.packageName, 0).packageName
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                params["osType"] = osType.toString()
                params["uuId"] = uuId
                params["lang"] = lang
                params["versionName"] = versionName
                params["channelName"] = channelName
                params["pkgName"] = packageName
                params["osVersion"] = os
                params["phoneModel"] = phoneModel
                // Appends a random 0 to 9999 to the nanoTime digits, e.g. "123456789" plus 42
                // gives "12345678942".
                params["requestId"] = System.nanoTime().toString() + Random.nextInt(10000)

                val requestUrl = ServerFunctions.Companion.BASE_URL + "googlePay/verifyPurchaseVip.html"
                // runCatching turns network errors and JSON parse failures into null, so one bad
                // record does not stop the loop.
                val status: SubscriptionStatus? = runCatching {
                    val response = HttpUtils.post(requestUrl, Gson().toJson(params))
                    Log.e(TAG, "server :$response")
                    Gson().fromJson(response, SubscriptionStatus::class.java)
                }.getOrNull()
                // Pauses about 10 ms between requests.
                delay(10)
                // Statuses the server reports with notificationType -2 are skipped
                if (status != null && status.notificationType != -2) {
                    subscriptionStatusList.add(status)
                }
            }
            subscriptionStatusList
        }

}
