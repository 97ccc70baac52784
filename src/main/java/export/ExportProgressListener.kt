package export

import android.net.Uri

/**
 * Progress of one chat export (DocumentUtil): onStart, onProgress 5..100, then onSuccess with the
 * file's uri and path, or onFail. A cancelled export ends after onStart with neither.
 */
interface ExportProgressListener {
    fun onStart()
    fun onProgress(progress: Int)
    fun onSuccess(uri: Uri, path: String)
    fun onFail(message: String)
}
