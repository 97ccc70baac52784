/*
 * Rounds a float to given decimals via US-locale formatting, yielding 0 on failure.
 */
@file:JvmName("FloatExtKt")

package com.sysalor.common.extensions

import java.util.Locale

fun Float.format(digits: Int = 0): Float {
    try {
        return String.format(Locale.US, "%.${digits}f", this).toFloat()
    } catch (e: Exception) {
        e.printStackTrace()
    }
    return 0f
}
