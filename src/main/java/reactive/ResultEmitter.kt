package reactive

import com.sysalor.common.bean.gallery.GalleryImage
import io.reactivex.ObservableEmitter

/**
 * Hands one query's results to the Rx emitter that asked for them.
 */
class ResultEmitter(private val emitter: ObservableEmitter<MutableList<GalleryImage>>) {

    fun onNext(images: ArrayList<GalleryImage>) = emitter.onNext(images)

    fun onError(throwable: Throwable) = emitter.tryOnError(throwable)

    fun onComplete() = emitter.onComplete()
}
