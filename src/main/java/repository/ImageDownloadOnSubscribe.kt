package repository

import com.sysalor.common.util.FileUtil
import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.File
import java.io.IOException

/**
 * Downloads one search result's image into folder (named by its id) and emits the file's path.
 */
class ImageDownloadOnSubscribe(
    private val imageId: String,
    private val folder: String,
    private val url: String
) : SingleOnSubscribe<String> {

    override fun subscribe(emitter: SingleEmitter<String>) {
        val target = File(folder, "$imageId.jpg")
        // An image already downloaded is not fetched again.
        if (target.exists() && target.length() > 0) {
            emitter.onSuccess(target.absolutePath)
            return
        }
        try {
            OkHttpClient().newCall(Request.Builder().url(url).build()).execute().use { response ->
                if (!response.isSuccessful) throw IOException("download failed: HTTP ${response.code}")
                val file = FileUtil.saveFile(response.body, folder, target.name)
                    ?: throw IOException("download failed: $url not saved")
                emitter.onSuccess(file.absolutePath)
            }
        } catch (e: Throwable) {
            emitter.tryOnError(e)
        }
    }
}
