package com.sysalor.aiservice.util

import java.security.MessageDigest

object Md5Util {
    /** The MD5 of the UTF-8 text as 32 lower-case hex digits. */
    @JvmStatic
    fun encoderByMd5(str: String): String =
        MessageDigest.getInstance("MD5").digest(str.toByteArray(Charsets.UTF_8)).joinToString("") { "%02x".format(it) }
}
