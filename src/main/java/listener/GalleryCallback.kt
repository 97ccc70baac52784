package listener

import android.net.Uri
import com.sysalor.common.bean.gallery.GalleryImage

/**
 * What the gallery's fragments ask of the screen that hosts them (GalleryActivity).
 */
interface GalleryCallback {
    fun isSingle(): Boolean

    fun getSearchKey(): String

    fun onRemoveSearch()

    fun single(): Boolean

    fun searchKey(): String

    /** Shows the image large; null hides it. */
    fun onLargeMode(uri: Uri?)

    fun onSelect(galleryImage: GalleryImage)

    fun onUnSelect(galleryImage: GalleryImage)

    fun onNext(galleryImages: MutableList<GalleryImage>)
}
