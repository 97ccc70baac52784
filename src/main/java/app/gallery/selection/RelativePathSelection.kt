/*
 * Builds selection fragments on the RELATIVE_PATH column, which exists only from API 29. Folder
 * paths pass unchanged to the SelectionStrategy helpers, which collect bound values in args.
 */
package app.gallery.selection

import android.provider.MediaStore

class RelativePathSelection : SelectionStrategy {

    override val args = ArrayList<String>()

    override fun defaultSelection() = SelectionStrategy.inClauseOrDefault(
        MediaStore.Images.Media.RELATIVE_PATH,
        arrayOf(""),
        args
    )

    override fun selectionForFolders(relativePaths: List<String>) = SelectionStrategy.inClauseJoined(MediaStore.Images.Media.RELATIVE_PATH, relativePaths.toTypedArray(), args)

    override fun selectionForPaths(relativePath: Array<String>) =
        SelectionStrategy.inClause(MediaStore.Images.Media.RELATIVE_PATH, relativePath, args)
}
