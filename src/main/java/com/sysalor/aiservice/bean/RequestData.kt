/*
 * Bundles earlier HistoryData turns, the new input text and a system string into one serializable
 * request.
 */
package com.sysalor.aiservice.bean

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class RequestData(
    var history_data: MutableList<HistoryData>,
    var input_txt: String,
    var system: String,
) : Serializable{

    override fun toString(): String {
        return "RequestData(history_data=$history_data, input_txt=$input_txt, system=$system)"
    }

}
