package adapter

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.sysalor.aichat.mvvm.ui.fragment.gallery.GalleryImageFragment
import com.sysalor.common.bean.gallery.GalleryFolder
import java.lang.ref.WeakReference

/**
 * One page of images per folder; the pages made are kept weakly by position so the host can reach them.
 */
class GalleryFolderAdapter(
    activity: FragmentActivity,
    private val folders: List<GalleryFolder>
) : FragmentStateAdapter(activity) {

    val fragments = HashMap<Int, WeakReference<GalleryImageFragment>>()

    override fun getItemCount() = folders.size

    override fun createFragment(position: Int): Fragment {
        val fragment = GalleryImageFragment().apply {
            arguments = Bundle().apply {
                putString("folder_path", folders[position].relativePath)
            }
        }
        fragments[position] = WeakReference(fragment)
        return fragment
    }
}
