/*
 * Carries an error code, message and string data as a serializable result, with factory methods
 * that build the generic-failure and timeout results.
 */
package com.sysalor.aiservice.bean

import androidx.annotation.Keep
import com.sysalor.aiservice.api.ErrorCode
import java.io.Serializable

@Keep
data class AiServiceResultBean(
    var errorCode: Int,
    var errorMessage: String = "",
    var data: String = ""
) : Serializable {

    /**
     * Each factory call returns a new instance with empty data, so callers can change its var
     * fields without affecting other results.
     */
    companion object {
        fun fail(): AiServiceResultBean {
            return AiServiceResultBean(
                ErrorCode.OTHER_ERROR,
                "请求异常",
                ""
            )
        }

        fun timeOut(): AiServiceResultBean {
            return AiServiceResultBean(
                ErrorCode.TIME_OUT,
                "请求超时",
                ""
            )
        }
    }

}
