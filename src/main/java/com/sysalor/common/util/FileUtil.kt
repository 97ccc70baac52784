package com.sysalor.common.util

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import com.sysalor.common.BaseContext
import okhttp3.ResponseBody
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import java.io.OutputStream
import java.nio.charset.Charset

/**
 * File reads and writes of the common module: text files (API cache), stream copies (image export),
 * downloads, the camera target and Uri paths.
 */
object FileUtil {

    @JvmStatic
    fun isMediaMounted(): Boolean = Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED

    /** Writes [content] to [path], replacing the file; false when it can't be written. */
    @JvmStatic
    fun writeFile(path: String, content: String): Boolean = try {
        File(path).apply { parentFile?.mkdirs() }.writeText(content)
        true
    } catch (e: Exception) {
        false
    }

    /** Copies [input] into [output] and closes both; false when either is missing or the copy fails. */
    @JvmStatic
    fun writeFile(input: InputStream?, output: OutputStream?): Boolean {
        if (input == null || output == null) {
            input?.close()
            output?.close()
            return false
        }
        return try {
            input.use { i -> output.use { o -> i.copyTo(o) } }
            true
        } catch (e: Exception) {
            false
        }
    }

    /** The file [name] in folder [dir], or null when it does not exist. */
    @JvmStatic
    fun getFilePath(dir: String, name: String): File? = File(dir, name).takeIf { it.exists() }

    /** The text of [path] in [charset], or null when the file is missing or unreadable. */
    @JvmStatic
    fun readFile(path: String, charset: String): CharSequence? = try {
        File(path).takeIf { it.isFile }?.readText(Charset.forName(charset))?.let { StringBuilder(it) }
    } catch (e: Exception) {
        null
    }

    @JvmStatic
    fun deleteFile(path: String): Boolean {
        val file = File(path)
        return file.exists() && file.delete()
    }

    /**
     * The image type for a suffix or mime type, used as both the file suffix and the MIME subtype:
     * "jpeg" for jpg (image/jpg is no MIME type), "png" when it names none.
     */
    @JvmStatic
    fun checkImageMineType(mineType: String): String {
        val type = mineType.substringAfterLast('/').lowercase()
        return when (type) {
            "jpg", "jpeg" -> "jpeg"
            "png", "webp", "gif", "bmp", "heic", "heif" -> type
            else -> "png"
        }
    }

    /** The file path a Uri points at: a file Uri's path, or the MediaStore DATA column of a content Uri. */
    @JvmStatic
    fun toPath(context: Context, uri: Uri): String? {
        if (uri.scheme == null || uri.scheme == ContentResolver.SCHEME_FILE) return uri.path
        return try {
            context.contentResolver.query(uri, arrayOf(MediaStore.MediaColumns.DATA), null, null, null)?.use {
                if (it.moveToFirst()) it.getString(0) else null
            }
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Saves a downloaded body into [dir] (default: the app's Download folder) as [fileName]
     * (default: the time of the save); null when there is no body or the write fails.
     */
    @JvmStatic
    fun saveFile(body: ResponseBody?, dir: String?, fileName: String?): File? {
        if (body == null) return null
        val folder = dir?.let { File(it) }
            ?: EnvironmentUtil.getInternalStorageDirectory(BaseContext.context, Environment.DIRECTORY_DOWNLOADS)
            ?: return null
        folder.mkdirs()
        val file = File(folder, fileName ?: System.currentTimeMillis().toString())
        val output = try {
            FileOutputStream(file)
        } catch (e: Exception) {
            body.close()
            return null
        }
        return if (writeFile(body.byteStream(), output)) file else null
    }

    /** A new MediaStore image entry under DCIM/Camera for the camera app to write its photo into. */
    @JvmStatic
    fun getCameraUri(context: Context): Uri? = createExternalPublicDirectory(
        context, "IMG_${System.currentTimeMillis()}.jpg", Environment.DIRECTORY_DCIM + File.separator + "Camera"
    )
}
