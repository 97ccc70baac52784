/*
 * Keeps a single process-wide map of string settings fetched from the backend and offers typed
 * reads from it. A suspend call to initialize() must fill the map first. Until then, or after a
 * failed fetch, every getter returns the default it was given. getBoolean and getObject both read
 * through getString, so a stored value always takes priority over a default.
 */
package com.sysalor.aichat.remote

import android.text.TextUtils
import com.sysalor.aichat.application.App
import com.sysalor.aichat.mvvm.model.server.api.AiChatApi
import com.sysalor.aichat.mvvm.model.server.api.UserApi
import com.sysalor.common.analytics.analysis
import com.sysalor.net.RetrofitClient
import com.google.gson.Gson
import org.json.JSONArray
import org.json.JSONObject
import remoteconfig.KeyValue

/**
 * 从后台拉取的键值配置
 */
class AppRemoteConfigs {

    /**
     * Lazy SYNCHRONIZED builds one shared object. getInstance() returns that same object.
     */
    companion object {
        @get:JvmName("instance")
        val instance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            AppRemoteConfigs()
        }

        fun getInstance(): AppRemoteConfigs = instance
    }

    /**
     * Only initialize() writes to this map. A parsed response clears it first, so keys missing
     * from the latest response disappear.
     */
    private val values: HashMap<String, String> = HashMap()

    /**
     * 将 [key] 对应的 JSON 字符串解析为 [clazz]，不存在或解析失败时返回 null
     */
    fun <T> getObject(key: String, clazz: Class<T>): T? {
        return try {
            // A missing key becomes "", which yields null. Gson parse errors are caught and also
            // give null.
            val source = getString(key, "")
            if (!TextUtils.isEmpty(source)) {
                return Gson().fromJson(source, clazz)
            }
            null
        } catch (e: Exception) {
            null
        }
    }

    fun getBoolean(key: String, defaultValue: Boolean): Boolean {
        return try {
            // A stored value other than "true" in any letter case, such as "1", yields false
            // rather than defaultValue.
            getString(key, defaultValue.toString()).toBoolean()
        } catch (t: Throwable) {
            t.printStackTrace()
            defaultValue
        }
    }

    fun getString(key: String, defaultValue: String): String {
        return try {
            // A stored empty string is returned as-is and does not fall back to the default.
            values[key] ?: defaultValue
        } catch (t: Throwable) {
            defaultValue
        }
    }

    suspend fun initialize(): MutableList<KeyValue> {
        App.instance.analysis("后台_策略请求")
        val hashMap: HashMap<String, String> = HashMap()
        hashMap.putAll(AiChatApi.commonParams())
        try {
            val abTesting = RetrofitClient
                .instance
                .create(UserApi::class.java)
                .abTesting(hashMap)
            // Parsing the result text can throw before the map is cleared; the catch then keeps
            // the previous values.
            val result = abTesting.toString()
            val jsonObject = JSONObject(result)
            if (jsonObject.has("keyInfo")) {
                val jsonArray: JSONArray = jsonObject.getJSONArray("keyInfo")
                val kvs: MutableList<KeyValue> = mutableListOf()
                values.clear()
                // Every key of every object in the array becomes an entry. For
                // [{"a":"1"},{"a":"2"}], the list holds two pairs but the map keeps "2".
                for (i in 0 until jsonArray.length()) {
                    val jsonObj = jsonArray.getJSONObject(i)
                    val keys = jsonObj.keys()
                    while (keys.hasNext()) {
                        val key = keys.next()
                        val value = jsonObj.getString(key)
                        KeyValue(key, value).apply {
                            kvs.add(this)
                            values[this.key] = this.value
                        }
                    }
                }
                App.instance.analysis("后台_请求成功")
                return kvs
            } else {
                // With no keyInfo the map is emptied, so all reads return defaults.
                values.clear()
                return mutableListOf()
            }
        } catch (t: Throwable) {
            // An error thrown partway through the loop leaves the map holding only the entries
            // read so far.
            t.printStackTrace()
            return mutableListOf()
        }
    }
}
