/*
 * Builds SQL selection fragments that match images by their absolute file path in the DATA column.
 * Bound values go into args through the SelectionStrategy clause helpers.
 */
package app.gallery.selection

import android.os.Environment
import android.provider.MediaStore
import logging.AppLogger
import java.io.File

class DataPathSelection : SelectionStrategy {

    override val args = ArrayList<String>()

    override fun defaultSelection() = SelectionStrategy.inClauseOrDefault(MediaStore.Images.Media.DATA, arrayOf(""), args)

    /**
     * Each folder becomes an absolute path under external storage, with a slash added when
     * missing, so "DCIM/Old" becomes the storage root followed by "/DCIM/Old".
     */
    override fun selectionForFolders(relativePaths: List<String>) =
        SelectionStrategy.inClauseJoined(MediaStore.Images.Media.DATA, relativePaths.map {
            val path = it
            "${Environment.getExternalStorageDirectory().absolutePath}${if (path.startsWith("/")) {
                path
            } else {
                "/$path"
            }}"
        }.toTypedArray(), args)

    /**
     * Each path becomes a DATA LIKE '%path%' test, and the tests are ORed together; single quotes
     * are doubled so they stay literal. The result is ANDed with a bucket display name check on
     * each path's last segment, so ["Pictures/Chat"] needs DATA containing Pictures/Chat and a
     * bucket named Chat.
     */
    override fun selectionForPaths(relativePath: Array<String>): String {
        val selection = StringBuilder()
        val builder = StringBuilder(" (")
        relativePath.indices.forEach {
            if (it != relativePath.size - 1) {
                builder.append(" ${MediaStore.Images.Media.DATA} LIKE '%${relativePath[it].replace("'", "''")}%' or ")
            } else {
                builder.append(" ${MediaStore.Images.Media.DATA} LIKE '%${relativePath[it].replace("'", "''")}%') ")
            }
        }
        AppLogger.d("like:$builder")
        selection.append(builder.toString()).append(" and ").append("(${SelectionStrategy.inClause(MediaStore.Images.Media.BUCKET_DISPLAY_NAME, relativePath.map {
            File(it).name
        }.toTypedArray(), args)})")
        return selection.toString()
    }
}
