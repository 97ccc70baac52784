/*
 * Holds the ad-list JSON and a country, and getAdListJson serializes that list back to a string
 * with Gson.
 */
package com.sysalor.aichat.mvvm.model.bean.ad

import com.google.gson.Gson
import com.google.gson.JsonObject
import java.io.Serializable

data class AdConfigBean(
    val adlist: JsonObject,
    val country: String
) : Serializable {
    fun getAdListJson(): String {
        return Gson().toJson(adlist)
    }
}
