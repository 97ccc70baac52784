/*
 * Runs one gallery image query each time an observable built on it is subscribed. The query hands
 * results to a ResultEmitter, which passes images, errors and completion on to this subscription's
 * Rx emitter. The page size is always GalleryImageFragment.PAGE_SIZE.
 */
package query

import app.gallery.query.GalleryImageQuery
import com.sysalor.aichat.mvvm.ui.fragment.gallery.GalleryImageFragment
import com.sysalor.common.bean.gallery.GalleryImage
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import reactive.ResultEmitter

/**
 * Loads one page of images of the given folders when subscribed.
 */
class GalleryImageEmitter(
    private val relativePaths: Array<String>,
    private val mimeTypes: Array<String>,
    private val ignoreFolderRelativePaths: List<String>,
    private val page: Int,
    private val query: GalleryImageQuery
) : ObservableOnSubscribe<MutableList<GalleryImage>> {

    override fun subscribe(emitter: ObservableEmitter<MutableList<GalleryImage>>) {
        // The work happens when someone subscribes, so each new subscriber runs the query again.
        query.queryImages(
            relativePaths, mimeTypes, ignoreFolderRelativePaths, page,
            GalleryImageFragment.PAGE_SIZE, query, ResultEmitter(emitter)
        )
    }
}
