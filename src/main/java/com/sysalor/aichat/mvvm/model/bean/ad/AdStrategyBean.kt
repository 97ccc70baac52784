/*
 * Ad strategy counts read by Gson, which also accepts the capitalized key spellings; useCount is
 * the only mutable field.
 */
package com.sysalor.aichat.mvvm.model.bean.ad

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class AdStrategyBean(
    @SerializedName(value = "adCount", alternate = ["AdCount"])
    val adCount: Int = 0,
    @SerializedName(value = "adRandom", alternate = ["Adrandom"])
    val adRandom: Int = 0,
    var useCount: Int = 0,
) : Serializable {
    companion object {
        const val AD_COUNT_MAX = 0
    }
}
