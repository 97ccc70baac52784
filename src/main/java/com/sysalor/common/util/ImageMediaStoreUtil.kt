package com.sysalor.common.util

import android.content.Context
import android.graphics.BitmapFactory
import android.net.Uri
import android.provider.OpenableColumns

/** Size facts of an image Uri, for its MediaStore row. */
object ImageMediaStoreUtil {

    data class ImageInfo(val width: Int, val height: Int, val size: Long)

    /** The pixel size (decoded bounds only) and byte size of the image at [uri]; null when it can't be read. */
    @JvmStatic
    fun getImageUriInfo(context: Context, uri: Uri): ImageInfo? = try {
        val options = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        context.contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it, null, options) }
        val size = context.contentResolver.query(uri, arrayOf(OpenableColumns.SIZE), null, null, null)?.use {
            if (it.moveToFirst() && !it.isNull(0)) it.getLong(0) else null
        } ?: context.contentResolver.openAssetFileDescriptor(uri, "r")?.use { it.length } ?: 0L
        if (options.outWidth > 0 && options.outHeight > 0) ImageInfo(options.outWidth, options.outHeight, size) else null
    } catch (e: Exception) {
        null
    }
}
