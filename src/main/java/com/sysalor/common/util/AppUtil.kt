/*
 * Static helpers that read facts about the running app, the device, the SIM, network addresses and
 * the current locale from system services, Build constants or the resource configuration. No call
 * caches anything, so each call queries the system again. Most helpers catch expected exceptions
 * and return an empty string, zero, false or null instead of throwing. getMCC, getMNC, getMSIN and
 * judgeOperator all start from getIMSI. The locale helpers combine LanguageUtil's locale with the
 * configuration locale read by getLanguage and getCountry, and a few helpers use
 * BaseContext.context instead of a passed Context.
 */
package com.sysalor.common.util

import android.annotation.SuppressLint
import android.app.ActivityManager
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.drawable.Drawable
import android.net.Uri
import android.net.wifi.WifiManager
import android.os.Build
import android.os.LocaleList
import android.os.Process
import android.provider.Settings
import android.telephony.TelephonyManager
import android.text.TextUtils
import android.view.View
import android.webkit.WebView

import com.sysalor.common.BaseContext

import java.net.Inet4Address
import java.net.NetworkInterface
import java.net.SocketException
import java.util.Locale

import logging.AppLogger

object AppUtil {
    @Synchronized
    @JvmStatic
    fun getPackageName(context: Context): String {
        try {
            val manager = context.packageManager
            val info = manager.getPackageInfo(context.packageName, 0)
            return info.packageName
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return ""
    }

    /**
     * Uses the global BaseContext context, not a parameter; a null from Settings.Secure becomes an
     * empty string, so the result is never null.
     */
    @JvmStatic
    fun getAndroidId(): String = Settings.Secure.getString(
            BaseContext.context.contentResolver,
            Settings.Secure.ANDROID_ID
        ) ?: ""

    @JvmStatic
    fun getOSModel(): String = Build.MODEL

    @JvmStatic
    val oSManufacturer: String
        get() = Build.MANUFACTURER

    /**
     * Drops the first 5 of the IMSI's first 15 characters, so "123456789012345" gives
     * "6789012345"; an empty IMSI yields an empty string.
     */
    @JvmStatic
    fun getMSIN(context: Context): String {
        val imsi = getIMSI(context)
        if (imsi.isNotEmpty()) {
            return imsi.take(15).drop(5)
        }
        return ""
    }

    /**
     * Takes the two characters at indexes 3 and 4, which are the two digits after the three-digit
     * country code; substring needs an IMSI of at least 5 characters.
     */
    @JvmStatic
    fun getMNC(context: Context): String {
        val imsi = getIMSI(context)
        if (imsi.isNotEmpty()) {
            return imsi.substring(3, 5)
        }
        return ""
    }

    /**
     * The first three IMSI characters; an empty IMSI, as getIMSI returns when the service or
     * permission is missing, yields an empty string.
     */
    @JvmStatic
    fun getMCC(context: Context): String {
        val imsi = getIMSI(context)
        if (imsi.isNotEmpty()) {
            return imsi.substring(0, 3)
        }
        return ""
    }

    @JvmStatic
    val memory: Map<String, String>
        get() {
            // A new map is built on each access, and the figures describe this process's JVM heap,
            // not device RAM; for example, total 65536 KiB and free 16384 KiB give UsedMemory
            // "49152KB".
            val map: MutableMap<String, String> = HashMap()
            // All values are divided into KiB with truncating integer division. UsedMemory is
            // derived as total minus free, not read directly.
            val max = Runtime.getRuntime().maxMemory() / 1024
            val total = Runtime.getRuntime().totalMemory() / 1024
            val free = Runtime.getRuntime().freeMemory() / 1024
            map["MaxMemory"] = "${max}KB"
            map["UsedMemory"] = "${total - free}KB"
            map["FreeMemory"] = "${free}KB"
            return map
        }

    @JvmStatic
    fun getOSRelease(): String = Build.VERSION.RELEASE

    /**
     * Returns the same Build.VERSION.RELEASE value as getOSRelease.
     */
    @JvmStatic
    fun getOSVersion(): String = Build.VERSION.RELEASE

    /**
     * 获取操作系统品牌
     */
    @JvmStatic
    fun getOSBrand(): String = Build.BRAND

    /**
     * The API level as a decimal string, e.g. 29 becomes "29".
     */
    @JvmStatic
    val oSSdkInt: String
        get() = Build.VERSION.SDK_INT.toString()

    /**
     * Starts the package's launcher activity only when the context, its PackageManager and a
     * non-empty package name are all present; a package with no launch intent is ignored.
     */
    @JvmStatic
    fun launchApk(context: Context?, packageName: String?) {
        if (context != null && context.packageManager != null && packageName != null && packageName.isNotEmpty()) {
            context.packageManager.getLaunchIntentForPackage(packageName)?.let { context.startActivity(it) }
        }
    }

    /**
     * 获取地址通过GPRS
     */
    @JvmStatic
    val ipByGPRS: String
        get() { return try {
            // Walks the network interfaces in enumeration order and returns the first address that
            // is IPv4 and not loopback, whatever interface it is on. If none is found, or
            // enumeration throws SocketException, it returns an empty string.
            val enNetI = NetworkInterface
                .getNetworkInterfaces()
            while (enNetI.hasMoreElements()) {
                val netI = enNetI
                    .nextElement()
                val enumIpAddr = netI
                    .inetAddresses
                while (enumIpAddr.hasMoreElements()) {
                    val inetAddress = enumIpAddr.nextElement()
                    // The if-expression either gives the address to return or continues to the
                    // next address, so skipped addresses never end the search.
                    return if (!inetAddress.isLoopbackAddress && inetAddress is Inet4Address) {
                        inetAddress.hostAddress
                    } else {
                        continue
                    }
                }
            }
            ""
        } catch (e: SocketException) {
            e.printStackTrace()
            ""
        } }


    /**
     * 检测支付宝是否安装
     */
    @SuppressLint("QueryPermissionsNeeded")
    @JvmStatic
    fun checkAliPayInstalled(context: Context): Boolean {
        // True when any installed activity resolves a VIEW intent for this custom URI scheme; on
        // newer Android versions, package-visibility rules can hide handlers, which is what the
        // suppressed lint warning refers to.
        val uri = Uri.parse("alipays://platformapi/startApp")
        val intent = Intent(Intent.ACTION_VIEW, uri)
        val componentName = intent.resolveActivity(context.packageManager)
        return componentName != null
    }

    @Suppress("DEPRECATION")
    @JvmStatic
    fun getAppIcon(context: Context): Drawable? {
        // A NameNotFoundException gives null; any other exception reaches the caller.
        return if (context.packageManager != null && context.packageName != null) {
            try {
                val pm = context.packageManager
                val info =
                    pm.getApplicationInfo(context.packageName, 0)
                return info.loadIcon(pm)
            } catch (e: PackageManager.NameNotFoundException) {
                e.printStackTrace()
                null
            }
        } else null
    }

    @JvmStatic
    fun getAppName(context: Context): String =
        if (context.packageManager != null) {
            // The label comes from the context's own ApplicationInfo, so no package lookup or
            // exception handling is needed; the CharSequence is turned into a String.
            val packageManager = context.packageManager
            context.applicationInfo.loadLabel(packageManager)
            context.applicationInfo.loadLabel(packageManager)
                .toString()
        } else {
            ""
        }

    @JvmStatic
    fun getAppVersionName(context: Context): String {
        // Returns versionName from the app's own PackageInfo, or an empty string if the lookup
        // fails.
        return if (context.packageManager != null && context.packageName != null) {
            try {
                val pm = context.packageManager
                val pi = pm.getPackageInfo(
                    context.packageName,
                    0
                )
                return pi.versionName
            } catch (e: PackageManager.NameNotFoundException) {
                e.printStackTrace()
                ""
            }
        } else ""
    }

    @JvmStatic
    fun getAppVersionCode(context: Context): Long {
        return if (context.packageManager != null && context.packageName != null) {
            @Suppress("DEPRECATION")
            try {
                val pm = context.packageManager
                val pi = pm.getPackageInfo(
                    context.packageName,
                    0
                )
                // longVersionCode exists only from Android P on; on older versions the int
                // versionCode is widened to Long. A failed lookup returns 0.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) pi.longVersionCode else pi.versionCode.toLong()
            } catch (e: PackageManager.NameNotFoundException) {
                e.printStackTrace()
                0
            }
        } else 0
    }

    @JvmStatic
    fun getAppSignature(context: Context): String {
        return if (context.packageManager != null && context.packageName != null) {
            try {
                @SuppressLint("PackageManagerGetSignatures")
                val packageInfo = context.packageManager
                    .getPackageInfo(
                        context.packageName,
                        PackageManager.GET_SIGNATURES
                    )
                // Only the first signature is used, in its character-string form, read with the
                // GET_SIGNATURES flag.
                return packageInfo.signatures[0].toCharsString()
            } catch (e: PackageManager.NameNotFoundException) {
                e.printStackTrace()
                ""
            }
        } else ""
    }

    /**
     * 获取当前进程名
     */
    @JvmStatic
    fun getCurProcessName(context: Context?): String {
        // Matches this process's pid against the running app processes; a null context or no match
        // returns an empty string.
        if (context != null) {
            val pid = Process.myPid()
            val activityManager =
                context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            for (appProcess in activityManager.runningAppProcesses) {
                if (appProcess.pid == pid) {
                    return appProcess.processName
                }
            }
        }
        return ""
    }

    /**
     * Reads the imei property from Android O on and deviceId before that. A missing telephony
     * service, or a SecurityException when permission is absent, leaves the result empty.
     */
    @SuppressLint("MissingPermission", "HardwareIds")
    @JvmStatic
    fun getIMEI(context: Context): String {
        val telephonyManager =
            context.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager
        var imei = ""
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                imei = telephonyManager?.imei ?: ""
            } else {
                imei = telephonyManager?.deviceId ?: ""
            }
        } catch (e: SecurityException) {
            e.printStackTrace()
        }
        return imei
    }

    /**
     * True on API 29 (Q) and every later level, not just on that one release.
     */
    @SuppressLint("AnnotateVersionCheck")
    @JvmStatic
    fun isAndroid10(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q

    @SuppressLint("MissingPermission", "HardwareIds")
    @JvmStatic
    fun getIMSI(context: Context): String {
        val mTelephonyMgr =
            context.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager
        // Returns an empty string when the telephony service is missing, the subscriber ID is
        // null, or a SecurityException is thrown; the MCC, MNC, MSIN and operator helpers all
        // build on this value.
        return try {
            mTelephonyMgr?.subscriberId ?: ""
        } catch (e: SecurityException) {
            ""
        }
    }

    @SuppressLint("MissingPermission", "HardwareIds")
    @JvmStatic
    fun getSimSerialNumber(context: Context): String {
        val mTelephonyMgr =
            context.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager
        // Unlike getIMSI, a SecurityException here is not caught and reaches the caller.
        return mTelephonyMgr?.simSerialNumber ?: ""
    }

    @JvmStatic
    fun judgeOperator(context: Context) {
        // Only logs a label chosen by the IMSI's leading five digits and returns nothing; an empty
        // IMSI or a prefix that matches none of the branches logs nothing.
        val imsi = getIMSI(context)
        if (imsi.isNotEmpty()) {
            if (imsi.startsWith("46000") || imsi.startsWith("46002")) {
                AppLogger.log("中国移动>>>>>>>>>>")
            } else if (imsi.startsWith("46001")) {
                AppLogger.log("中国联通>>>>>>>>>>")
            } else if (imsi.startsWith("46003")) {
                AppLogger.log("中国电信>>>>>>>>>>")
            }
        }
    }

    /**
     * 使用WIFI获取IP
     */
    @SuppressLint("MissingPermission")
    @JvmStatic
    fun getIpByWifi(context: Context): String {
        // If Wi-Fi is off, the method switches it on before it reads the connection info.
        if (context.applicationContext.getSystemService(Context.WIFI_SERVICE) != null) {
            val mWifiManager =
                context.applicationContext.getSystemService(Context.WIFI_SERVICE) as? WifiManager
            if (mWifiManager != null && mWifiManager.connectionInfo != null) {
                if (!mWifiManager.isWifiEnabled) {
                    mWifiManager.isWifiEnabled = true
                }
                val wifi = mWifiManager.connectionInfo
                val ipAddress = wifi.ipAddress
                val strIP = ((ipAddress and 0xFF).toString() + "." +
                        (ipAddress shr 8 and 0xFF) + "." +
                        (ipAddress shr 16 and 0xFF) + "." +
                        (ipAddress shr 24 and 0xFF))
                return strIP
            }
        }
        return ""
    }

    /**
     * 一般：zh_CN
     */
    @JvmStatic
    fun getLanguageCountry(context: Context): String {
        // Joins the configuration locale's language and country with an underscore and ignores
        // LanguageUtil's locale; an empty country gives a string like "zh_".
        return getLanguage(context) + "_" + getCountry(context)
    }

    /**
     * CN
     */
    fun getCountryCode(context: Context): String {
        // Prefers the country of LanguageUtil's locale and falls back to the configuration country
        // when that is empty.
        val locale = LanguageUtil.getLocale(context)
        return if (TextUtils.isEmpty(locale.country)) {
            getCountry(context)
        } else {
            locale.country
        }
    }

    /**
     * 语言代码：zh
     */
    @JvmStatic
    fun getLanguageCode(context: Context): String =
        context.let { LanguageUtil.getLocale(it).language }.orEmpty()

    /**
     * 语言代码：zh
     */
    fun getSetLanguageCode(context: Context): String =
        LanguageUtil.getLocale(context).language

    /**
     * 一般：CN
     */
    @JvmStatic
    fun getSetCountryCode(context: Context): String {
        // Makes the same choice as getCountryCode; isCN and getLanguageCountry1 depend on this
        // result.
        val locale = LanguageUtil.getLocale(context)
        return if (TextUtils.isEmpty(locale.country)) {
            getCountry(context)
        } else {
            locale.country.orEmpty()
        }
    }

    /**
     * CN
     */
    @JvmStatic
    fun getLanguageCountry1(context: Context): String {
        // When both the chosen and configuration countries are empty, only the language code is
        // returned; otherwise the language code and getSetCountryCode are joined with an
        // underscore.
        val setCountryCode = getSetCountryCode(context)
        val countryCode = if (TextUtils.isEmpty(setCountryCode)) getCountry(context) else setCountryCode
        return if (countryCode.isEmpty()) {
            getLanguageCode(context)
        } else {
            "${getLanguageCode(context)}_${getSetCountryCode(context)}"
        }
    }

    fun languageIsCN(context: Context): Boolean {
        // An exact match against the language of LanguageUtil's locale, so the region plays no
        // part.
        return "zh" == getSetLanguageCode(context)
    }

    @JvmStatic
    fun isCN(context: Context): Boolean {
        // True only when the chosen country, after the configuration fallback, is exactly "CN".
        return "CN" == getSetCountryCode(context)
    }

    @JvmStatic
    fun isRtl(): Boolean {
            // The direction comes from LanguageUtil's locale for the global BaseContext context,
            // not from the configuration locale.
            return TextUtils.getLayoutDirectionFromLocale(BaseContext.context.let { LanguageUtil.getLocale(it) }) == View.LAYOUT_DIRECTION_RTL
        }

    /**
     * 非custom语言，zh-CN
     */
    @JvmStatic
    fun getLanguageCountry0(context: Context): String =
        "${getLanguage(context)}-${getCountry(context)}"

    /**
     * only get the lang  device - settings - application
     */
    @JvmStatic
    fun getLanguage(context: Context): String {
        // From Android N on, the configuration holds a LocaleList whose first entry is the primary
        // locale; earlier versions expose only the single deprecated locale field.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return context.resources.configuration.locales.get(0).language
        }
        return context.resources.configuration.locale.language
    }

    /**
     * filter get the country
     */
    @JvmStatic
    fun getCountry(context: Context): String {
        // Uses the same version split as getLanguage but reads the country, which can be an empty
        // string.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return context.resources.configuration.locales.get(0).country
        }
        return context.resources.configuration.locale.country
    }

    /**
     * get the lang and country
     */
    fun getLanguageCountryUnderline(context: Context?): String =
        getLanguage(context!!) + "-" + getCountry(context)

    /**
     * Returns the whole primary configuration locale, with the same version split.
     */
    @JvmStatic
    fun getLocale(context: Context): Locale =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            context.resources.configuration.locales.get(0)
        } else {
            context.resources.configuration.locale
        }

    @JvmStatic
    fun getSystemLocal(context: Context): Locale =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // Unlike getLocale, this reads the default locale list rather than the context's
            // resource configuration.
            LocaleList.getDefault().get(0)
        } else {
            Locale.getDefault()
        }

    @JvmStatic
    fun isRunningForeground(context: Context): Boolean {
        // Returns true only if some process marked IMPORTANCE_FOREGROUND has the same name as this
        // app's process; a missing ActivityManager or an empty process list gives false.
        val activityManager =
            context.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager
        val processInfos = activityManager?.runningAppProcesses
        // 枚举进程
        if (processInfos != null && processInfos.isNotEmpty()) {
            for (appProcess in processInfos) {
                if (appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                    if (appProcess.processName == context.applicationInfo.processName) {
                        return true
                    }
                }
            }
        }
        return false
    }

    @JvmStatic
    fun getFactoryBatchId(): String {
            var channel = ""
            try {
                // Reads a string from the manifest meta-data through the global BaseContext
                // context. Any Throwable, including one caused by a null metaData bundle, is
                // printed and an empty string is returned.
                val appInfo = BaseContext.context.packageManager
                    .getApplicationInfo(
                        BaseContext.context.packageName,
                        PackageManager.GET_META_DATA
                    )
                channel = appInfo.metaData.getString("JOY7_CHANNEL") ?: ""
            } catch (e: Throwable) {
                e.printStackTrace()
            }
            return channel
        }

    /**
     * 设置Webview默认属性
     */
    @JvmStatic
    fun setDefaultWebSettings(webView: WebView) {
        // Settings take effect in the order they are assigned, so the last value given to
        // useWideViewPort, false, is the one in effect.
        val settings = webView.settings
        settings.javaScriptEnabled = true
        settings.useWideViewPort = true
        settings.loadWithOverviewMode = false
        settings.displayZoomControls = false
        settings.useWideViewPort = false
        settings.allowFileAccess = false
        settings.javaScriptCanOpenWindowsAutomatically = true
        settings.loadsImagesAutomatically = true
        settings.defaultTextEncodingName = "utf-8"
        settings.domStorageEnabled = true
    }

    /**
     * 复制到剪切板
     */
    @JvmStatic
    fun copyToClipboard(context: Context, str: String?) {
        //获取剪贴板管理器：
        val cm = context.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager
        // 创建普通字符型ClipData
        val mClipData = ClipData.newPlainText("#", str)
        // 将ClipData内容放到系统剪贴板里。
        cm?.setPrimaryClip(mClipData)
    }

    /**
     * open apk
     */
    fun openApkByPackageName(context: Context?, packageName: String?) {
        // Applies the same checks as launchApk and starts the launch intent only when one exists.
        if (context != null && context.packageManager != null && packageName != null && packageName.isNotEmpty()) {
            val intentEnter = context.packageManager.getLaunchIntentForPackage(packageName)
            if (intentEnter != null) context.startActivity(intentEnter)
        }
    }

    /**
     * 检测对应的包名，存不存在
     */
    @JvmStatic
    fun checkApkExist(context: Context, packageName: String?): Boolean =
        if (packageName == null || packageName == "") {
            // A null or empty name counts as absent. Otherwise a package counts as present only if
            // it has a launcher intent, so installed packages without one, or hidden by visibility
            // rules, report false.
            false
        } else context.packageManager.getLaunchIntentForPackage(packageName) != null

}
