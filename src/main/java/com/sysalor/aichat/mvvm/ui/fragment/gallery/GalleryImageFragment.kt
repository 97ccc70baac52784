/*
 * Shows the images of one folder in a three-column grid, loading them page by page on an IO thread
 * and adding each page to a GalleryImageAdapter as the user scrolls. initView builds the binding,
 * reads the folder argument, sets up the adapter and requests page 0. Each non-empty page advances
 * mPageNo, so the next load-more request fetches the following page. Item taps reach the private
 * onItemChildClick through the companion's static entry; it checks the selection limit in the
 * shared GallerySelectViewModel before marking an image and reporting it to the host activity.
 */
package com.sysalor.aichat.mvvm.ui.fragment.gallery

import android.content.Context
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import listener.GalleryCallback
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.sysalor.aichat.mvvm.ui.activity.setting.DispatchCallback
import com.sysalor.aichat.mvvm.ui.activity.setting.GalleryActivity
import com.sysalor.aichat.mvvm.ui.adapter.gallery.GalleryImageAdapter
import com.sysalor.aichat.mvvm.ui.fragment.BaseFragment
import com.sysalor.common.bean.gallery.GalleryImage
import com.sysalor.common.util.ToastUtil
import com.sysalor.common.view.BaseQuickLoadMoreView
import com.enjoy.aichat.chatbot.mindchat.R
import databinding.FragmentGalleryImageBinding
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import query.GalleryImageEmitter
import app.gallery.query.GalleryImageQuery
import viewmodel.GallerySelectViewModel

class GalleryImageFragment : BaseFragment() {

    /**
     * Set to null in onDestroyView, so every use goes through safe calls, and results that arrive
     * after the view is gone change nothing.
     */
    private var binding: FragmentGalleryImageBinding? = null
    /**
     * Scoped to the activity, so maxCount is the same limit seen by the activity and by any other
     * fragment that uses this view model.
     */
    private val viewModel: GallerySelectViewModel by activityViewModels()
    /**
     * Stays empty until initFolder runs; it is passed as the only folder to each page query.
     */
    private var folderName = ""
    /**
     * Index of the next page to request. It starts at 0 and increases only after a page returns
     * images.
     */
    private var mPageNo = 0
    private var adapter: GalleryImageAdapter? = null
    /**
     * Set only when the attaching context is a GalleryActivity; otherwise it stays null and all
     * host callbacks are skipped.
     */
    private var gallery: GalleryCallback? = null

    override fun layoutRes() = R.layout.fragment_gallery_image

    override fun initView(rootView: View) {
        val recyclerView = ViewBindings.findChildViewById<RecyclerView>(rootView, R.id.recycler_view)
            ?: throw NullPointerException(
                "Missing required view with ID: " + rootView.resources.getResourceName(R.id.recycler_view)
            )
        binding = FragmentGalleryImageBinding(rootView as ConstraintLayout, recyclerView)

        // Order matters here: the folder must be read and the adapter built before the first load,
        // because the query captures folderName and its results go straight into the adapter.
        initFolder()
        initImages()
        mPageNo = 0
        loadImages(mPageNo)
    }

    override fun initData() {
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        when (context) {
            is GalleryActivity -> gallery = context
        }
    }


    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    private fun initFolder() {
        arguments?.let { args ->
            args.getString(EXTRA_FOLDER_PATH, "")?.let {
                folderName = it
            }
        }
    }

    private fun initImages() {
        // a limit of one means single selection mode
        val isSingle = viewModel.maxCount==1
        adapter = GalleryImageAdapter(isSingle)
        adapter?.run {
            loadMoreModule.loadMoreView = BaseQuickLoadMoreView(0)
            animationEnable = true
            isAnimationFirstOnly = true

            loadMoreModule.setOnLoadMoreListener {
                onLoadMore()
            }

            setOnItemChildClickListener(DispatchCallback(this@GalleryImageFragment, 2))

            // Opens the large preview for the long-pressed item's uri. Returning true consumes the
            // event, so no normal click follows.
            setOnItemChildLongClickListener { adapter, view, position ->
                val item: GalleryImage? = this.getItem(position)
                gallery?.onLargeMode(item?.uri)
                true
            }

            listener={
                gallery?.onLargeMode(null)
            }
        }

        binding?.recyclerView?.run {
            adapter = this@GalleryImageFragment.adapter
            layoutManager = GridLayoutManager(this@GalleryImageFragment.context, 3)

            // Glide requests are paused while the list is dragged or flinging and resumed once it
            // settles to idle.
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    this@GalleryImageFragment.context?.run {
                        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                            Glide.with(this).resumeRequests()
                        } else {
                            Glide.with(this).pauseRequests()
                        }
                    }
                }
            })
        }
    }

    fun onLoadMore() {
        loadImages(mPageNo)
    }

    /**
     * Any load failure ends paging, so the footer stops asking for more pages; the throwable
     * itself is not reported.
     */
    fun onLoadError(throwable: Throwable) {
        adapter?.run {
            loadMoreModule.loadMoreEnd()
        }
    }

    private fun loadImages(pageNo: Int) {
        // The query runs on an IO thread, and results come back on the main thread, where the
        // adapter is changed.
        compositeDisposable.add(
            Observable.create(
                GalleryImageEmitter(
                    arrayOf(folderName),
                    GalleryImageQuery.mimeTypes.copyOf(),
                    listOf("Android/Data/"),
                    pageNo,
                    GalleryImageQuery.instance
                )
            )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        onImagesLoaded(pageNo, it)
                    },
                    {
                        onLoadError(it)
                    })
        )
    }

    private fun onImagesLoaded(pageNo: Int, images: MutableList<GalleryImage>?) {
        // An empty or null page ends paging. On page 0 it also clears the list, so a folder with
        // no images shows an empty grid.
        if (images.isNullOrEmpty()) {
            adapter?.run {
                loadMoreModule.loadMoreEnd()
            }

            if (pageNo == 0) {
                adapter?.setNewInstance(null)
            }
        } else {
            // Page 0 replaces the data and later pages append to it. For example, after page 0
            // loads, mPageNo becomes 1 and the next load-more request asks for page 1.
            if (pageNo == 0) {
                adapter?.setNewInstance(images)
            } else {
                adapter?.addData(images)
            }
            adapter?.run {
                loadMoreModule.loadMoreComplete()
            }
            mPageNo++
        }
    }

    private fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                val item: GalleryImage? = this.adapter?.getItem(position)
                item?.let {
                    // The limit is checked before the increment. With maxCount 9 and 9 images
                    // already selected, this shows a toast and returns without changing anything.
                    val max = GalleryImageQuery.instance.selectedTotal() >= viewModel.maxCount
                    if(max){
                        ToastUtil.longCenter("已达到最大限制")
                        return
                    }
                    it.selectCount++
                    adapter.notifyItemChanged(position)
                    gallery?.onSelect(it)
                }
    }

    companion object {
        /**
         * A static entry that takes the fragment explicitly, so outside callers can reach the
         * private handler.
         */
        @JvmStatic
        fun onItemChildClick(fragment: GalleryImageFragment, adapter: BaseQuickAdapter<*, *>, view: View, position: Int) =
            fragment.onItemChildClick(adapter, view, position)

        const val PAGE_SIZE = 40
        private const val EXTRA_FOLDER_PATH = "folder_path"
    }

    fun unSelect(galleryImage: GalleryImage) {
        // If the lookup fails or the image is not in the list, the index is -1 and nothing is
        // redrawn. When found, only the row is refreshed; selectCount is not changed here.
        val index = try{
            adapter?.data?.indexOf(galleryImage)?: -1
        }catch (throwable: Throwable){
            -1
        }
        if(index!=-1) {
            adapter?.notifyItemChanged(index)
        }
    }

}
