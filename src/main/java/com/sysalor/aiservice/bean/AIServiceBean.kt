/*
 * Holds a serializable response envelope: status code, timestamp, string payload, message and
 * success flag, with toString printing every field.
 */
package com.sysalor.aiservice.bean

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class AIServiceBean(
    val code: Int,
    val currentTime: Long,
    val data: String,
    val message: String,
    val success: Boolean//是否成功
) : Serializable{
    override fun toString(): String {
        return "AIServiceBean(code=$code, currentTime=$currentTime, data=$data, message=$message, success=$success)"
    }
}
