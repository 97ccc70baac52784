/*
 * Base64-encodes bytes with Android's DEFAULT flags, which break long output into lines.
 */
package com.sysalor.aiservice.util

import android.util.Base64

object Base64Utils {
    @JvmStatic
    fun encode(data: ByteArray): String = Base64.encodeToString(data, Base64.DEFAULT)
}
