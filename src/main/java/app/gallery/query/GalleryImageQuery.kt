/*
 * Reads pages of images from the external MediaStore image table, filtered by folder, MIME type
 * and excluded folders, and emits each page as a list of GalleryImage through a ResultEmitter. The
 * where text and its bound values come from the SelectionUtils.relativePath strategy, and
 * queryImages binds the strategy's args ahead of the MIME types. The images list holds images
 * already known. A page row whose content URI matches one of them reuses that object, so its
 * state, such as selectCount, carries over. selectedTotal sums selectCount over that same list.
 */
package app.gallery.query

import android.content.ContentResolver
import android.content.ContentUris
import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.text.TextUtils
import app.gallery.selection.SelectionUtils
import com.sysalor.aichat.application.App
import com.sysalor.common.bean.gallery.GalleryImage
import com.sysalor.common.util.FileUtil
import logging.AppLogger
import reactive.ResultEmitter

class GalleryImageQuery {

    companion object {
        private var holder: GalleryImageQuery? = null
        /**
         * Created lazily on first access; the second null check inside the lock stops two threads
         * that both saw null from each building an instance.
         */
        val instance: GalleryImageQuery
            get() = holder ?: synchronized(this) {
                holder ?: GalleryImageQuery().also {
                    holder = it
                }
            }

        /**
         * countImages also binds these as selection arguments, after the bucket value.
         */
        val mimeTypes = arrayOf("image/jpeg", "image/png", "image/webp", "image/jpg")
        val bucketColumn = MediaStore.Images.Media.BUCKET_DISPLAY_NAME
        val projection = ArrayList<String>().apply {
            add(bucketColumn)
            add(MediaStore.Images.Media._ID)
            add(MediaStore.Images.Media.DATE_MODIFIED)
            add(MediaStore.Images.Media.MIME_TYPE)
            add(MediaStore.Images.Media.DATA)
            add(MediaStore.Images.Media.SIZE)
            add(MediaStore.Images.Media.WIDTH)
            add(MediaStore.Images.Media.HEIGHT)
            add(MediaStore.Images.Media.DISPLAY_NAME)
            // RELATIVE_PATH exists only from API 29, so older devices leave it out of the
            // projection.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                add(MediaStore.Images.Media.RELATIVE_PATH)
            }
        }
    }

    val images = ArrayList<GalleryImage>()

    fun countImages(context: Context, contentUri: Uri, bucketName: String): Int {
        // bucketName is compared against BUCKET_ID, the bucket identifier column, not
        // BUCKET_DISPLAY_NAME.
        val where = "(${MediaStore.Images.Media.BUCKET_ID} = ?) and (${
            SelectionUtils.mimeTypeSelection(mimeTypes)
        })"
        // use closes the cursor. A null cursor or one with no rows gives 0; otherwise the result
        // is the full count of matching rows.
        return context.contentResolver.query(contentUri, null, where, arrayOf(bucketName, *mimeTypes), null).use {
            if (it != null && it.moveToFirst()) it.count else 0
        }
    }

    fun selectedTotal(): Int {
        var total = 0
        images.forEach {
            total += it.selectCount
        }
        return total
    }

    // Loads one page of images and emits it; already known images are reused
    fun queryImages(
        relativePath: Array<String>,
        mineType: Array<String>,
        ignoreFolderRelativePaths: List<String>,
        page: Int,
        pageSize: Int,
        galleryImageQuery: GalleryImageQuery,
        emitter: ResultEmitter
    ) {
        val context = App.instance.contentResolver
        val strategy = SelectionUtils.relativePath
        // A single blank path falls back to defaultSelection. Any other array, including several
        // paths, goes through selectionForPaths.
        val pathSelection = when {
            relativePath.size == 1 -> {
                val path = if (TextUtils.isEmpty(relativePath[0])) {
                    ""
                } else {
                    relativePath[0]
                }
                if (path.isEmpty()) {
                    strategy.defaultSelection()
                } else {
                    strategy.selectionForPaths(arrayOf(path))
                }
            }
            else -> strategy.selectionForPaths(relativePath)
        }
        val pathAnd = pathSelection + " and "
        val mimeSelection = SelectionUtils.mimeTypeSelection(mineType)
        // With external storage mounted, the excluded-folder clause sits between the path and MIME
        // clauses; otherwise only the path and MIME filters apply.
        val where = if (FileUtil.isMediaMounted()) {
            "$pathAnd ${
                strategy.selectionForFolders(
                    ignoreFolderRelativePaths
                )
            } and ($mimeSelection) "
        } else {
            "$pathAnd($mimeSelection)"
        }
        // The folder values are bound first, then the MIME types.
        val selectionArgs = arrayOf(*strategy.args.toTypedArray(), *mineType)

        // page is zero-based: page 2 with pageSize 50 gives offset 100, so the query returns rows
        // 101 to 150 in descending _ID order.
        val offset = page * pageSize
        val sortOrder = "${MediaStore.Images.Media._ID} desc limit $pageSize offset $offset"

        var cursor: Cursor? = null

        try {
            // From API 30 the limit, offset, sort order and selection travel in a query-args
            // Bundle. Older versions carry the limit and offset inside the sortOrder string
            // instead.
            cursor = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                val bundle = Bundle()
                bundle.putInt(
                    ContentResolver.QUERY_ARG_SORT_DIRECTION,
                    ContentResolver.QUERY_SORT_DIRECTION_DESCENDING
                )
                bundle.putString(
                    ContentResolver.QUERY_ARG_SQL_LIMIT, "$pageSize offset ${offset}"
                )
                bundle.putString(
                    ContentResolver.QUERY_ARG_SQL_SORT_ORDER, "${MediaStore.Images.Media._ID} desc"
                )
                bundle.putString(
                    ContentResolver.QUERY_ARG_SQL_SELECTION, where
                )
                bundle.putStringArray(
                    ContentResolver.QUERY_ARG_SQL_SELECTION_ARGS, selectionArgs
                )
                context.query(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    projection.toTypedArray(),
                    bundle,
                    null
                )
            } else {
                context.query(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    projection.toTypedArray(),
                    where,
                    selectionArgs,
                    sortOrder
                )
            }
        } catch (e: Throwable) {
            // After a failure the error is emitted and the method returns.
            emitter.onError(e)
            return
        }

        // A null cursor still emits an empty list and completes, so the subscriber gets an empty
        // page rather than nothing.
        if (cursor != null) {
            val data = ArrayList<GalleryImage>()
            while (cursor.moveToNext()) {
                val id =
                    cursor.getLong(
                        cursor.getColumnIndexOrThrow(
                            MediaStore.Images.Media._ID
                        )
                    )
                val bucket = cursor.getString(cursor.getColumnIndexOrThrow(bucketColumn))
                // Rows with no bucket name are skipped and never reach the page.
                if (TextUtils.isEmpty(bucket)) {
                    continue
                }
                val dateModified =
                    cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATE_MODIFIED))
                val mimeType =
                    cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.MIME_TYPE))
                // This content URI is the identity key compared against already known images
                // below.
                val contentUri =
                    ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id)
                val size = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.SIZE))
                val width = cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.WIDTH))
                val height = cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.HEIGHT))

                val displayName = cursor.getString(
                    cursor.getColumnIndexOrThrow(
                        MediaStore.Images.Media.DISPLAY_NAME
                    )
                )
                val dataPath =
                    cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA))

                try {
                    // Searches the images of the passed galleryImageQuery, with one linear scan
                    // per row. A match is added as is, keeping its existing state, while an
                    // unmatched row gets a new GalleryImage.
                    val image = galleryImageQuery.images.find { it.uri == contentUri }
                    if (null == image) {
                        data.add(
                            GalleryImage(
                                contentUri,
                                dateModified,
                                size,
                                0,
                                width,
                                height,
                                displayName,
                                mimeType,
                                dataPath,
                                bucket,
                                false,
                                0,
                                1
                            )
                        )
                    } else {
                        data.add(image)
                    }
                } catch (e: Throwable) {
                    // A failure while building one image only logs its data path and skips that
                    // row; the rest of the page still loads.
                    AppLogger.d("图片不存在 跳过该图片：%s", dataPath)
                }
            }
            // The cursor is closed before the page is emitted, and each call emits one list
            // followed by onComplete.
            cursor.close()
            emitter.onNext(data)
            emitter.onComplete()
        } else {
            emitter.onNext(ArrayList())
            emitter.onComplete()
        }
    }
}
