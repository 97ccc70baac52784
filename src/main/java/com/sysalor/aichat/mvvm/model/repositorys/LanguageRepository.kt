/*
 * Reads the bundled language list from a JSON asset off the main thread and turns each entry of
 * its "language" array into a LanguageBean. The entry whose code matches the device's current
 * language code is flagged as selected. A missing asset or any parse error yields an empty list.
 * One shared instance is created on first request.
 */
package com.sysalor.aichat.mvvm.model.repositorys

import com.sysalor.aichat.application.App
import com.sysalor.aichat.mvvm.model.bean.setting.LanguageBean
import com.sysalor.common.util.AppUtil
import com.sysalor.common.util.AssetsUtil
import com.sysalor.common.util.LanguageConfig
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

class LanguageRepository {

    companion object {
        private var instance: LanguageRepository? = null

        fun getInstance(): LanguageRepository {
            if (instance == null) {
                synchronized(this) {
                    if (instance == null) {
                        instance = LanguageRepository()
                    }
                }
            }
            return instance!!
        }
    }

    suspend fun getLanguages() = withContext(Dispatchers.IO){
        val data = AssetsUtil.getAssetsFile(
            App.app,
            "language/languageConfig.json"
        ) ?: return@withContext emptyList<LanguageBean>()
        try {
            val root = JSONObject(data)
            val array = root.getJSONArray("language")
            val languageBeans = ArrayList<LanguageBean>()
            var code =
                LanguageConfig.INSTANCE.getLanguageCode(App.app, AppUtil.getLanguageCountry0(App.app))
            if (code.isNotEmpty()) {
                // Underscores are stripped, so a code such as "zh_CN" is compared as "zhCN".
                code = code.replace("_", "")
            }
            for (i in 0 until array.length()) {
                val languageBean = Gson().fromJson(
                    array[i].toString(),
                    LanguageBean::class.java
                )
                // If no bean code equals the stripped code, no entry ends up selected.
                languageBean.select = languageBean.code.equals(code)
                languageBeans.add(languageBean)
            }
            languageBeans
        } catch (e: Exception) {
            emptyList<LanguageBean>()
        }
    }
}
