package app.gallery.selection

import android.os.Build
import android.provider.MediaStore

object SelectionUtils {

    /** RELATIVE_PATH from Android 10 (API 29), the file path before. */
    val relativePath: SelectionStrategy
        get() = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) RelativePathSelection() else DataPathSelection()

    /** One "mime_type=?" per type, joined with OR. */
    fun mimeTypeSelection(mimeTypes: Array<String>) =
        mimeTypes.joinToString(" OR ") { "${MediaStore.Images.Media.MIME_TYPE}=?" }
}
