package com.sysalor.aiservice.extensions

import android.util.Log
import com.sysalor.aiservice.AIServiceLib
import okhttp3.MultipartBody

fun log(tag: String, msg: String) {
    if (AIServiceLib.isDebug) Log.d(tag, msg)
}

/**
 * Hands an event to the app's analytics, when one is set.
 */
fun analysis(event: String) {
    AIServiceLib.analytics?.analysis(AIServiceLib.context, event)
}

fun MultipartBody.Builder.addParts(parts: List<MultipartBody.Part>): MultipartBody.Builder {
    parts.forEach { addPart(it) }
    return this
}
