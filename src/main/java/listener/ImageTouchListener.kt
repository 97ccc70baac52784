package listener

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import com.sysalor.aichat.mvvm.ui.adapter.gallery.GalleryImageAdapter

/**
 * Touch listener of the gallery's thumbnails (kind 0): when the finger is lifted, the adapter's
 * listener runs (it hides the large preview). The touch is not consumed, so clicks still arrive.
 */
class ImageTouchListener(private val target: Any, private val kind: Int) : View.OnTouchListener {

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        if (kind == GalleryImageAdapter.DEFAULT_KIND) {
            when (event?.action) {
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> (target as GalleryImageAdapter).listener?.invoke()
            }
        }
        return false
    }
}
