/*
 * Saves bitmaps and copies images to one of two kinds of place: app-private directories, which
 * return FileProvider content URIs or plain paths, or the shared MediaStore image collection,
 * which returns the inserted row's URI. A public save first builds a ContentValues row. On Q and
 * later the row is placed by RELATIVE_PATH; on older releases an absolute DATA path is set, its
 * parent directories are created, and a media scanner broadcast follows the write. Several public
 * copies delete the inserted row when writing fails, so no empty entry remains. Private saves
 * compress straight into a FileOutputStream, then ask the packageName.fileprovider authority for a
 * URI and log it through Uri.log.
 */
package com.sysalor.common.util

import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import androidx.core.content.FileProvider
import androidx.core.content.contentValuesOf
import com.sysalor.common.extensions.exists
import com.sysalor.common.extensions.isValid
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import timber.log.Timber

/**
 * Default relative location for public saves: it is used as RELATIVE_PATH on Q and later, and
 * joined to the external storage root before Q.
 */
const val MY_WORKS = "DCIM/Mind Chat/MyWorks"

const val TAG = "Image"

/**
 * Copies the content behind uri into a timestamped file under the internal directory for dir, with
 * mineType as the extension. Returns a FileProvider URI for the file, or null when
 * FileUtil.writeFile reports failure.
 */
fun copyFileToInternalDirectory(
    context: Context, uri: Uri, dir: String, mineType: String
): Uri? {
    val file =
        "${EnvironmentUtil.getInternalStorageDirectory(context, dir)?.absolutePath}${File.separator}${System.currentTimeMillis()}.$mineType"
    // Creates missing parent directories so the FileOutputStream below can open the file.
    File(file).parentFile?.mkdirs()
    var resultUri: Uri? = null
    val pfd = context.contentResolver.openFileDescriptor(uri, "r")
    val stream = FileInputStream(pfd?.fileDescriptor)
    val isSaveSuccess = FileUtil.writeFile(stream, FileOutputStream(File(file)))
    pfd?.close()
    if (isSaveSuccess) {
        FileProvider.getUriForFile(
            context, "${context.packageName}.fileprovider", File(file)
        )?.let {
            resultUri = it
            it.log(context)
        }
    }
    return resultUri
}

/**
 * Inserts a MediaStore image row named collage_maker_<millis>.<suffix> and streams imageUri's
 * bytes into it. Returns the new URI, or null if the insert, the write or any exception inside
 * runCatching fails.
 */
fun copyImageToPublicDirectory(
    context: Context, imageUri: Uri, dt: String? = MY_WORKS, mineType: String = "png"
): Uri? {
    var resultUri: Uri? = null
    // The checked suffix serves both as the file extension and as the subtype in image/<suffix>.
    val suffix = FileUtil.checkImageMineType(mineType)
    val time = System.currentTimeMillis()
    // The added and modified date columns are stored in seconds, so the millisecond clock is divided by
    // 1000, e.g. 12_345_678 ms becomes 12_345 s.
    val seconds = time / 1000
    val name = "collage_maker_$time.${suffix}"
    val type = "image/$suffix"
    val title = "collage_maker_$time.${suffix}"
    val values = contentValuesOf(
        MediaStore.MediaColumns.DISPLAY_NAME to name,
        MediaStore.MediaColumns.MIME_TYPE to type,
        MediaStore.MediaColumns.TITLE to title,
        MediaStore.MediaColumns.DATE_ADDED to seconds,
        MediaStore.MediaColumns.DATE_MODIFIED to seconds,
    )
    // Width, height and size are set only when ImageMediaStoreUtil can read them for imageUri;
    // otherwise those columns stay unset.
    ImageMediaStoreUtil.getImageUriInfo(context, imageUri)?.let { imageInfo ->
        values.put(MediaStore.MediaColumns.WIDTH, imageInfo.width)
        values.put(MediaStore.MediaColumns.HEIGHT, imageInfo.height)
        values.put(MediaStore.MediaColumns.SIZE, imageInfo.size)
    }
    // From Q on, the row is placed by RELATIVE_PATH (dt). Before Q the absolute DATA path decides
    // the location, so its directories are created first.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        values.put(MediaStore.MediaColumns.DATE_TAKEN, time)
        values.put(MediaStore.MediaColumns.IS_PENDING, 0)
        values.put(MediaStore.MediaColumns.RELATIVE_PATH, dt)
    } else {
        val imagePath =
            "${Environment.getExternalStorageDirectory()}${File.separator}${dt}${File.separator}collage_maker_$time.${suffix}"
        values.put(MediaStore.MediaColumns.DATA, imagePath)
        File(imagePath).parentFile?.mkdirs()
    }
    // Exceptions from the insert, the open or the write are swallowed here, which leaves resultUri
    // null.
    kotlin.runCatching {
        val insertUri =
            context.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
        val written = FileUtil.writeFile(
            context.contentResolver.openInputStream(imageUri),
            insertUri?.let { context.contentResolver.openOutputStream(it) }
        )
        // Before Q the scanner is told about the new entry so it appears in galleries.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            context.sendBroadcast(Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, insertUri))
        }
        // A failed write removes the inserted row so no empty image entry is left in the
        // collection.
        if (written) resultUri = insertUri else insertUri?.let { context.contentResolver.delete(it, null, null) }
    }
    return resultUri
}

/**
 * Only inserts the MediaStore row for fileName under dir and returns its URI, without writing any
 * bytes; the caller fills it through openOutputStream. The text after the last dot picks the type:
 * for shot.jpeg, jpeg is passed to checkImageMineType.
 */
fun createExternalPublicDirectory(
    context: Context, fileName: String = "collage_maker_${System.currentTimeMillis()}.png", dir: String = MY_WORKS
): Uri? {
    var uri: Uri? = null
    val suffix = FileUtil.checkImageMineType(fileName.split(".").last())
    val time = System.currentTimeMillis()
    val seconds = time / 1000
    val type = "image/$suffix"
    val values = contentValuesOf(
        MediaStore.MediaColumns.DISPLAY_NAME to fileName,
        MediaStore.MediaColumns.MIME_TYPE to type,
        MediaStore.MediaColumns.DATE_ADDED to seconds,
        MediaStore.MediaColumns.DATE_MODIFIED to seconds,
    )

    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        values.put(MediaStore.MediaColumns.DATE_TAKEN, time)
        values.put(MediaStore.MediaColumns.IS_PENDING, 0)
        values.put(MediaStore.MediaColumns.RELATIVE_PATH, dir)
    } else {
        // Before Q the absolute path is EnvironmentUtil's public directory for dir joined with
        // fileName.
        val imagePath = "${
            EnvironmentUtil.getExternalStoragePublicDirectory(
                context, dir
            )?.absolutePath
        }${File.separator}${fileName}"
        values.put(MediaStore.MediaColumns.DATA, imagePath)
        File(imagePath).parentFile?.mkdirs()
    }
    uri = context.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
    return uri
}

/**
 * Delegates to the dir-based overload with MY_WORKS. A null bitmap, one failing isValid, or any
 * exception gives null.
 */
fun saveImageToExternalPublicDirectory(
    context: Context,
    bitmap: Bitmap?,
): Uri? {
    var uri: Uri? = null
    bitmap?.let {
        kotlin.runCatching {
            if (bitmap.isValid()) {
                uri = saveImageToExternalPublicDirectory(context, MY_WORKS, bitmap)
            }
        }
    }
    return uri
}

/**
 * Logs this URI's path, as resolved by FileUtil.toPath, at debug level under TAG. If resolving
 * throws, the exception is logged at error level instead of reaching the caller.
 */
fun Uri.log(context: Context) {
    try {
        val logger = Timber.Forest
        logger.tag(TAG)
        logger.d(FileUtil.toPath(context, this))
    } catch (e: Exception) {
        val logger = Timber.Forest
        logger.tag(TAG)
        logger.e(e)
    }
}

/**
 * Saves to DCIM/tempEdit inside internal storage as PNG at quality 100.
 */
fun saveImageToInternalDirectory(
    context: Context, bitmap: Bitmap
): Uri? {
    return saveImageToInternalDirectory(
        context,
        "${Environment.DIRECTORY_DCIM}${File.separator}tempEdit",
        bitmap,
        Bitmap.CompressFormat.PNG,
        100
    )
}

/**
 * Uses the same tempEdit target as the overload above, but with a caller-chosen format.
 */
fun saveImageToInternalDirectory(
    context: Context, bitmap: Bitmap, compressFormat: Bitmap.CompressFormat = Bitmap.CompressFormat.PNG
): Uri? {
    return saveImageToInternalDirectory(
        context, "${Environment.DIRECTORY_DCIM}${File.separator}tempEdit", bitmap, compressFormat, 100
    )
}

/**
 * The default fileName uses compressFormat.name as the extension, so PNG gives
 * aiChat_<millis>.PNG, unlike the lowercase extensionOf mapping used by the external saves.
 */
fun saveImageToInternalDirectory(
    context: Context,
    dir: String,
    bitmap: Bitmap,
    compressFormat: Bitmap.CompressFormat = Bitmap.CompressFormat.PNG,
    quality: Int = 100,
    fileName: String = "aiChat_${System.currentTimeMillis()}.${compressFormat.name}"
): Uri? {
    var uri: Uri? = null
    val file = "${
        EnvironmentUtil.getInternalStorageDirectory(
            context, dir
        )?.absolutePath
    }" + File.separator + fileName
    File(file).parentFile?.mkdirs()
    // The stream is opened before runCatching, so a failure to open it is thrown to the caller
    // rather than turned into a null result.
    val stream = FileOutputStream(File(file))
    kotlin.runCatching {
        bitmap.compress(compressFormat, quality, stream)
        stream.flush()
        stream.close()
        // The URI is set only after compress, flush and close succeed. An exception in between
        // leaves uri null and is printed.
        FileProvider.getUriForFile(
            context, "${context.packageName}.fileprovider", File(file)
        )?.let {
            uri = it
            it.log(context)
        }
    }.onFailure {
        it.printStackTrace()
    }
    return uri
}

/**
 * Treats fileName as a full file path, creates the file when absent, and returns its FileProvider
 * URI.
 */
fun saveImageToInternalFile(
    context: Context,
    fileName: String,
    bitmap: Bitmap,
    compressFormat: Bitmap.CompressFormat = Bitmap.CompressFormat.PNG,
    quality: Int = 100): Uri? {
    var uri: Uri? = null
    val file = File(fileName)
    if (!file.exists()) {
        file.createNewFile()
    }
    val stream = FileOutputStream(file)
    kotlin.runCatching {
        bitmap.compress(compressFormat, quality, stream)
        stream.flush()
        stream.close()
        FileProvider.getUriForFile(
            context, "${context.packageName}.fileprovider", file)?.let {
            uri = it
            it.log(context)
        }
    }.onFailure {
        it.printStackTrace()
    }
    return uri
}

/**
 * Works like the dir-based internal save but returns the absolute path string instead of a content
 * URI. Returns null if compressing or closing throws.
 */
fun saveImageToInternalPath(
    context: Context,
    dir: String,
    bitmap: Bitmap,
    compressFormat: Bitmap.CompressFormat = Bitmap.CompressFormat.PNG,
    quality: Int = 100
): String? {
    var path: String? = null
    val file = "${
        EnvironmentUtil.getInternalStorageDirectory(
            context, dir
        )?.absolutePath
    }" + File.separator + "aiChat_${System.currentTimeMillis()}.${compressFormat.name}"
    File(file).parentFile?.mkdirs()
    val stream = FileOutputStream(File(file))
    kotlin.runCatching {
        bitmap.compress(compressFormat, quality, stream)
        stream.flush()
        stream.close()
        path = file
    }.onFailure {
        it.printStackTrace()
    }
    return path
}

/**
 * Returns true only when the resolver reports exactly one deleted row; zero rows, or more than
 * one, both give false.
 */
fun deleteFile(context: Context, fileUri: Uri): Boolean {
    return context.contentResolver.delete(fileUri, null, null) == 1
}

/**
 * Writes into the app-specific external directory for dir, with a lowercase extension from
 * extensionOf, and returns a FileProvider URI. No MediaStore row or scanner broadcast is involved.
 */
fun saveImageToExternalDirectory(
    context: Context,
    dir: String,
    bitmap: Bitmap,
    compressFormat: Bitmap.CompressFormat = Bitmap.CompressFormat.PNG,
    quality: Int = 100): Uri? {
    var uri: Uri? = null
    val file = "${
        EnvironmentUtil.getExternalStoragePrivateDirectory(context, dir)?.absolutePath
    }" + File.separator + "collage_maker_${System.currentTimeMillis()}." + extensionOf(compressFormat)
    File(file).parentFile?.mkdirs()
    val stream = FileOutputStream(File(file))
    try {
        bitmap.compress(compressFormat, quality, stream)
        stream.flush()
        stream.close()
        FileProvider.getUriForFile(
            context, "${context.packageName}.fileprovider", File(file))?.let {
            uri = it
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
    return uri
}

fun copyImageToPublicDirectory(
    context: Context,
    path: String,
    dt: String? = MY_WORKS): Uri? {
    return Uri.fromFile(File(path))?.let {
        copyImageToPublicDirectory(context, it, dt)
    }
}

/**
 * Opens dstUri in "w" mode and lets FileUtil.writeFile copy the whole source stream; the result is
 * whatever writeFile reports.
 */
fun copyFile(
    context: Context,
    srcUri: Uri,
    dstUri: Uri
): Boolean {
    val contentResolver = context.contentResolver
    return FileUtil.writeFile(
        contentResolver.openInputStream(srcUri),
        contentResolver.openOutputStream(dstUri, "w")
    )
}

/**
 * Copies a file path into MY_WORKS, taking the extension and MIME subtype from the text after the
 * last dot: a.b.jpg gives jpg and image/jpg. Returns null for a null path or a failed write.
 */
fun copyImageToPublicDirectory(context: Context, path: String?): Uri? {
    var uri: Uri? = null
    if (path == null) return uri

    val suffix = path.split(".").last()
    val values = ContentValues().apply {
        put(
            MediaStore.MediaColumns.DISPLAY_NAME, "collage_maker_${System.currentTimeMillis()}.$suffix"
        )
        put(MediaStore.MediaColumns.MIME_TYPE, "image/$suffix")
        put(
            MediaStore.MediaColumns.TITLE, "collage_maker_${System.currentTimeMillis()}.$suffix"
        )
        put(MediaStore.MediaColumns.DATE_TAKEN, System.currentTimeMillis())
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            put(MediaStore.Audio.Media.RELATIVE_PATH, MY_WORKS)
        } else {
            val imagePath =
                "${Environment.getExternalStorageDirectory()}${File.separator}${MY_WORKS}${File.separator}collage_maker_${System.currentTimeMillis()}.$suffix"
            put(MediaStore.MediaColumns.DATA, imagePath)
            File(imagePath).parentFile?.mkdirs()
        }
    }
    uri = context.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
    // If opening or copying throws, the inserted row is deleted before the exception is rethrown,
    // so the caller sees the failure and no empty row remains.
    val written = try {
        val stream = FileInputStream(path)
        FileUtil.writeFile(stream, uri?.let {
            context.contentResolver.openOutputStream(it)
        })
    } catch (e: Exception) {
        uri?.let { context.contentResolver.delete(it, null, null) }
        throw e
    }
    if (!written) {
        uri?.let { context.contentResolver.delete(it, null, null) }
        return null
    }
    return uri
}

/**
 * Saves in two steps: createExternalPublicDirectory inserts the row, then the bitmap is compressed
 * straight into that row's output stream. Any exception is printed, the row is deleted, and null
 * is returned.
 */
fun saveImageToExternalPublicDirectory(
    context: Context,
    dir: String = MY_WORKS,
    bitmap: Bitmap,
    compressFormat: Bitmap.CompressFormat = Bitmap.CompressFormat.PNG,
    quality: Int = 100): Uri? {
    var uri: Uri? = null
    val fileName = "collage_maker_${System.currentTimeMillis()}." + extensionOf(compressFormat)
    val createUri = createExternalPublicDirectory(context, fileName, dir)
    kotlin.runCatching {
        if (createUri != null) {
            val stream = context.contentResolver.openOutputStream(createUri)
            bitmap.compress(compressFormat, quality, stream)
            stream?.flush()
            stream?.close()
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                val file = EnvironmentUtil.getExternalStoragePublicDirectory(
                    context, dir
                )
                val path = "${file?.absolutePath}${File.separator}${fileName}"
                context.sendBroadcast(
                    Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://$path"))
                )
            }
            uri = createUri
            createUri.log(context)
        }
    }.onFailure {
        it.printStackTrace()
        createUri?.let { row -> context.contentResolver.delete(row, null, null) }
    }
    return uri
}

/**
 * Writes into an existing imageUri, such as one from createExternalPublicDirectory. Success is
 * judged by whether the exists extension finds the URI afterwards, not by compress's result.
 * Exceptions from opening or writing are not caught here.
 */
fun saveImageToExternalPublicDirectory(
    context: Context,
    bitmap: Bitmap,
    imageUri: Uri,
    compressFormat: Bitmap.CompressFormat = Bitmap.CompressFormat.PNG,
    quality: Int = 100
): Boolean {
    val stream = context.contentResolver.openOutputStream(imageUri)
    bitmap.compress(compressFormat, quality, stream)
    stream?.flush()
    stream?.close()
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
        val path = FileUtil.toPath(context, imageUri)
        context.sendBroadcast(
            Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://$path"))
        )
    }
    imageUri.log(context)
    return imageUri.exists(context)
}

/** The file extension for the format the bitmap is compressed in. */
private fun extensionOf(format: Bitmap.CompressFormat) = when (format) {
    // Every format other than PNG and JPEG, including the WEBP variants, falls through to webp.
    Bitmap.CompressFormat.PNG -> "png"
    Bitmap.CompressFormat.JPEG -> "jpg"
    else -> "webp"
}
