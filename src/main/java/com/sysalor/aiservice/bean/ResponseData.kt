/*
 * Holds a result's error type, text, optional image URLs and voice text; toString joins the
 * trimmed text and the URLs for display.
 */
package com.sysalor.aiservice.bean

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class ResponseData(
    var errorType: Int,
    val resultImageUrls: MutableList<String>?,
    val resultText: String = "",

    //语音结果
    var voiceText: String = ""
) : Serializable {

    override fun toString(): String {
        var showText =
            resultText.trim().let {
                return@let if (it.endsWith("\n")) {
                    it.removeSuffix("\n")
                } else {
                    it
                }
            }.let {
                return@let if (it.endsWith("\n")) {
                    it.removeSuffix("\n")
                } else {
                    it
                }
            }.let {
                return@let if (it.endsWith("\n")) {
                    it.removeSuffix("\n")
                } else {
                    it
                }
            }

        // Each URL goes on its own line after the text, e.g. text "hi" with URLs ["a","b"] gives
        // "hi\na\nb"; an empty URL adds nothing, and a null list leaves only the text.
        resultImageUrls?.forEach {
            if ((showText.isNotEmpty()) && it.isNotEmpty()) {
                showText += "\n"
            }
            showText += it
        }
        return showText
    }
}
