package viewmodel

import androidx.lifecycle.ViewModel
import com.sysalor.aichat.application.App
import java.io.File

/**
 * The online image search's state: where its picked images are downloaded.
 */
class SearchViewModel : ViewModel() {
    val folder: String = File(App.instance.cacheDir, "search").absolutePath
}
