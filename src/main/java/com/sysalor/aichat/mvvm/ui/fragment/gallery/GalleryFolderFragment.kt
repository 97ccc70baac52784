/*
 * Shows the gallery's folders as tabs over a ViewPager2, with the folder list loaded through the
 * GallerySelectViewModel shared with the host activity. initView builds the binding, makes the
 * tabs scrollable and starts the load, and the result is handled on the main thread by a
 * DispatchCallback. onFoldersLoaded, reachable statically through the companion, fills the pager
 * and the tab titles. The adapter is kept so that unSelect can pass a deselected image on to every
 * page that is still alive.
 */
package com.sysalor.aichat.mvvm.ui.fragment.gallery

import adapter.GalleryFolderAdapter
import android.content.Context
import android.view.View
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.activityViewModels
import androidx.viewbinding.ViewBindings
import androidx.viewpager2.widget.ViewPager2
import com.sysalor.aichat.mvvm.ui.activity.setting.DispatchCallback
import com.sysalor.aichat.mvvm.ui.activity.setting.GalleryActivity
import com.sysalor.aichat.mvvm.ui.fragment.BaseFragment
import com.sysalor.common.bean.gallery.GalleryFolder
import com.sysalor.common.bean.gallery.GalleryImage
import com.enjoy.aichat.chatbot.mindchat.R
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import app.ui.layout.FragmentGalleryFolderBinding
import listener.GalleryCallback
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import viewmodel.GallerySelectViewModel

class GalleryFolderFragment : BaseFragment() {

    private val viewModel by activityViewModels<GallerySelectViewModel>()

    private var gallery: GalleryCallback? = null
    private var binding: FragmentGalleryFolderBinding? = null
    private var adapter: GalleryFolderAdapter? = null

    override fun layoutRes() = R.layout.fragment_gallery_folder

    override fun initView(root: View) {
        // Every view of the layout is required; a missing one fails with its resource name
        fun missingView(id: Int) =
            NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))

        // The ad container is only checked for. The binding holds the root, the tabs and the
        // pager.
        ViewBindings.findChildViewById<LinearLayout>(root, R.id.ll_ad_container) ?: throw missingView(R.id.ll_ad_container)
        val tabLayout = ViewBindings.findChildViewById<TabLayout>(root, R.id.tab_layout) ?: throw missingView(R.id.tab_layout)
        val viewPager2 = ViewBindings.findChildViewById<ViewPager2>(root, R.id.view_pager2) ?: throw missingView(R.id.view_pager2)
        binding = FragmentGalleryFolderBinding(root as ConstraintLayout, tabLayout, viewPager2)
        initTabs()
        loadTabs()
    }

    override fun initData() {

    }

    private fun initTabs() {
        binding?.apply {
            tabLayout.tabMode = TabLayout.MODE_SCROLLABLE
        }
    }

    private fun loadTabs() {
        // Loading runs on the io scheduler and the result is observed on the main thread, where
        // views can be touched. The subscription is added to compositeDisposable, and errors are
        // only printed.
        compositeDisposable.add(
            viewModel.loadTabs()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(DispatchCallback(this, 1), { it.printStackTrace() })
        )
    }

    private fun onFoldersLoaded(folders: List<GalleryFolder>) {
                    // Does nothing once onDestroyView has cleared binding, so a late result is
                    // dropped. The mediator names each tab from folders at the same position, so
                    // two folders give two tabs labelled with their names in order.
                    binding?.apply {
                        val adapter = GalleryFolderAdapter(requireActivity(), folders)
                        this@GalleryFolderFragment.adapter = adapter
                        viewPager2.adapter = adapter
                        TabLayoutMediator(tabLayout, viewPager2) { tab, position ->
                            tab.text = folders[position].name
                        }.attach()
                    }
    }


    override fun onAttach(context: Context) {
        super.onAttach(context)
        // gallery is left null for any other host.
        if (context is GalleryActivity) {
            gallery = context
        }
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    fun unSelect(galleryImage: GalleryImage) {
        // Does nothing before the folders are loaded, because adapter is still null. Pages whose
        // weak reference has been cleared are skipped.
        adapter?.apply {
            for (wr in fragments) {
                wr.value.get()?.unSelect(galleryImage)
            }
        }
    }

    companion object {
        @JvmStatic
        fun onFoldersLoaded(fragment: GalleryFolderFragment, folders: List<GalleryFolder>) = fragment.onFoldersLoaded(folders)
    }
}
