/*
 * Fetches through DownloadApi with a null argument, saves the result via FileUtil.saveFile and
 * returns the saved file's absolute path. Any Throwable gives null.
 */
package com.sysalor.aichat.api

import com.sysalor.common.util.FileUtil
import com.sysalor.net.RetrofitClient

suspend fun downloadFile(): String? {
    try {
        return RetrofitClient.instance
            .create(DownloadApi::class.java).downloadImage(null)
            .let {
                FileUtil.saveFile(it, null, null)?.absolutePath
            }
    } catch (e: Throwable) {
        return null
    }

}
