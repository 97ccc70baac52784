/*
 * Records one conversation turn: message text plus an is_sent flag, printable with both fields.
 */
package com.sysalor.aiservice.bean

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class HistoryData(
    val is_sent: Boolean,
    val message: String
) : Serializable{
    override fun toString(): String {
        return "HistoryData(is_sent=$is_sent, message=$message)"
    }
}
