package viewmodel

import android.content.ContentUris
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.text.TextUtils
import androidx.lifecycle.ViewModel
import app.gallery.query.GalleryImageQuery
import app.gallery.selection.SelectionUtils
import com.sysalor.aichat.application.App
import com.sysalor.common.bean.gallery.GalleryFolder
import io.reactivex.Observable
import java.io.File

/**
 * Shared by the gallery screen and its fragments: how many images may be picked, and the image folders.
 */
class GallerySelectViewModel : ViewModel() {

    var maxCount = 1

    var minCount = 1

    /**
     * One folder per MediaStore bucket that holds images of the gallery's types, the most recently
     * changed first; Android/Data is left out as in the image pages.
     */
    fun loadTabs(): Observable<List<GalleryFolder>> = Observable.fromCallable {
        val folders = LinkedHashMap<String, GalleryFolder>()
        val uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        val isQ = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
        val pathColumn = if (isQ) MediaStore.Images.Media.RELATIVE_PATH else MediaStore.Images.Media.DATA
        val projection = arrayOf(
            MediaStore.Images.Media._ID,
            MediaStore.Images.Media.BUCKET_ID,
            MediaStore.Images.Media.BUCKET_DISPLAY_NAME,
            pathColumn
        )
        // The left-out folder and the types are bound as arguments.
        val ignored = if (isQ) "Android/Data/" else Environment.getExternalStorageDirectory().absolutePath + "/Android/Data/"
        val where = "($pathColumn NOT LIKE ?) and (${SelectionUtils.mimeTypeSelection(GalleryImageQuery.mimeTypes)})"
        val context = App.instance
        context.contentResolver.query(
            uri, projection, where, arrayOf("$ignored%", *GalleryImageQuery.mimeTypes),
            "${MediaStore.Images.Media.DATE_MODIFIED} desc"
        )?.use { cursor ->
            while (cursor.moveToNext()) {
                val bucketId = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.BUCKET_ID)) ?: continue
                val name = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.BUCKET_DISPLAY_NAME))
                val path = cursor.getString(cursor.getColumnIndexOrThrow(pathColumn))
                if (TextUtils.isEmpty(name) || TextUtils.isEmpty(path) || folders.containsKey(bucketId)) {
                    continue
                }
                folders[bucketId] = GalleryFolder(name).apply {
                    this.bucketId = bucketId
                    // From Q the folder is named by RELATIVE_PATH ("DCIM/Camera/"), before by its
                    // path under external storage ("DCIM/Camera"), as the selections expect.
                    relativePath = if (isQ) path else File(path).parentFile?.absolutePath
                        ?.removePrefix(Environment.getExternalStorageDirectory().absolutePath)
                        ?.trimStart('/') ?: ""
                    this.uri = ContentUris.withAppendedId(
                        uri, cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Images.Media._ID))
                    )
                    if (!isQ) coverImagePath = path
                }
            }
        }
        folders.values.onEach {
            it.count = GalleryImageQuery.instance.countImages(context, uri, it.bucketId)
        }.filter { it.count > 0 }
    }
}
