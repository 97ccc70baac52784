/*
 * Stores API response strings as files under an "API/cache" folder in the app's files directory,
 * naming each file by the MD5 of a caller-given key. saveApi writes a file and clearApiCache
 * deletes it, while getApiCache reads one back only while its last-modified time plus an expiry
 * window is still ahead. All three pass the key through getMD5FileName, so callers must use the
 * same key for each.
 */
package com.sysalor.common.util

import android.util.Log
import com.sysalor.common.BaseContext
import com.sysalor.aiservice.util.Md5Util
import logging.AppLogger
import java.io.File

object ApiCacheUtil {
    @JvmField
    val cacheDir: File? = EnvironmentUtil.buildPath(BaseContext.context.filesDir, "API/cache")
    @JvmField
    val cacheExpiryMillis: Int = 5 * 60 * 1000

    init {
        if (null != cacheDir) {
            cacheDir.mkdirs()
        }
    }

    /**
     * 保存API的返回数据
     * @param fileName 文件名称
     */
    fun saveApi(fileName: String, content: String): Boolean {
        // The directory is created again on each save in case it was removed after init.
        if (null != cacheDir) cacheDir.mkdirs()
        val md5FileName = getMD5FileName(fileName)
        val writeFile = FileUtil.writeFile(File(cacheDir, md5FileName).absolutePath, content)
        AppLogger.log("保存api缓存：" + if (writeFile) "成功" else "失败")
        return writeFile
    }

    /**
     * @param fileName
     * 获取API的返回数据
     * @param ignoreCache 是否忽略缓存有效时间，默认为false，不忽略
     * @param cacheExpiryMillis 缓存过期时间，默认为[cacheExpiryMillis]
     */
    fun getApiCache(fileName: String, ignoreCache: Boolean = false, cacheExpiryMillis: Int = ApiCacheUtil.cacheExpiryMillis): String {
        // Stays empty on a miss, on expiry or when the read gives null, so an empty result cannot
        // be told apart from cached empty content.
        var fileContent: String = ""
        val md5FileName = getMD5FileName(fileName)
        try {
            val file = FileUtil.getFilePath(cacheDir?.absolutePath + "/", md5FileName)
            if (null != file && file.exists()) {
                // A file last modified at time t is valid until t + 300000 ms with the default
                // expiry.
                val cacheValidTime = file.lastModified() + cacheExpiryMillis
                // With ignoreCache set, an expired file is still returned.
                if (System.currentTimeMillis() < cacheValidTime || ignoreCache) {
                    val writer = AppLogger
                    writer.log("在缓存有效时间内")
                    val cacheFile = File(cacheDir, md5FileName)
                    val content = FileUtil.readFile(cacheFile.absolutePath, "utf-8")
                    if (null != content) {
                        writer.log("缓存存在--->")
                        fileContent = content.toString()
                    } else {
                        writer.log("缓存不存在--->")
                    }
                }
            } else {
                AppLogger.log("缓存不存在")
            }
        } catch (e: Exception) {
            Log.e("获取接口缓存数据异常", "" + e.message)
            return ""
        }
        return fileContent
    }

    /**
     * 清除缓存内容
     */
    fun clearApiCache(fileName: String): Boolean {
        AppLogger.setTag("API缓存")
        AppLogger.log("清除缓存文件：$fileName")
        val file = File(cacheDir?.absolutePath, getMD5FileName(fileName))
        return FileUtil.deleteFile(file.absolutePath)
    }

    /**
     * 将文件名称加密
     */
    fun getMD5FileName(fileName: String): String {
        return Md5Util.encoderByMd5(fileName)
    }
}
