/*
 * Searches online images by a key and shows the hits in a two-column staggered grid, fetching each
 * page from SearchImageRepository on the io scheduler and appending it through the adapter's
 * load-more module. search() resets the key, page counter and list before loading page 1, and each
 * scroll to the end asks for the next page held in mPageNo. Tapping a hit opens a dialog while the
 * large image downloads into the view model's folder, then hands a file Uri to the hosting
 * GalleryActivity through GalleryCallback. The page request and the download are kept as
 * Disposables, so a new request or the end of the view cancels the old one.
 */
package com.sysalor.aichat.mvvm.ui.fragment.gallery

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.bumptech.glide.Glide
import com.sysalor.aichat.mvvm.model.bean.gallery.SearchBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.sysalor.aichat.mvvm.ui.activity.setting.DispatchCallback
import com.sysalor.aichat.mvvm.ui.activity.setting.GalleryActivity
import com.sysalor.aichat.mvvm.ui.adapter.gallery.GallerySearchAdapter
import com.sysalor.aichat.mvvm.ui.dialog.gallery.GallerySearchDialog
import com.sysalor.aichat.mvvm.ui.fragment.BaseFragment
import com.sysalor.common.R
import com.sysalor.common.analytics.analysis
import com.sysalor.common.bean.gallery.GalleryImage
import com.sysalor.common.manager.ExpandStaggeredManager
import com.sysalor.common.util.AppUtil
import com.sysalor.common.util.ClickUtil
import com.sysalor.common.view.BaseQuickLoadMoreView
import com.enjoy.aichat.chatbot.mindchat.R as AppR
import databinding.FragmentGallerySearchBinding
import listener.GalleryCallback
import repository.ImageDownloadOnSubscribe
import repository.SearchImageRepository
import viewmodel.SearchViewModel
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.io.File

class GallerySearchFragment : BaseFragment(), View.OnClickListener {

    private var binding: FragmentGallerySearchBinding? = null
    private val viewModel by viewModels<SearchViewModel>()

    /**
     * While empty, load() returns at once, so nothing is fetched until search() sets a key.
     */
    private var searchKey = ""

    /**
     * The next page to request: 1 after search(), then one past the last page that arrived.
     */
    private var mPageNo = 1

    private var adapter: GallerySearchAdapter? = null

    /**
     * Set only when the host is a GalleryActivity; otherwise it stays null, and both the reset tap
     * and a finished download reach no one.
     */
    private var gallery: GalleryCallback? = null

    private var downloadTask: Disposable? = null

    private var loadTask: Disposable? = null

    /**
     * Kept so the download's success and failure callbacks can dismiss the dialog that was shown
     * for it.
     */
    private var searchDialog: GallerySearchDialog? = null

    override fun layoutRes() = AppR.layout.fragment_gallery_search

    override fun initView(rootView: View) {
        binding = FragmentGallerySearchBinding.bind(rootView)

        initViews()
        initListener()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is GalleryActivity) {
            gallery = context
        }
    }

    override fun onClick(v: View?) {
        // Repeated taps within ClickUtil's window on the same view id are dropped.
        if (ClickUtil.isFastDoubleClick(v?.id)) {
            return
        }
        when (v?.id) {
            AppR.id.iv_flag -> {
                val context = requireContext()
                val uriString = getString(AppR.string.url_pixabay)
                try {
                    // An empty link is skipped, and the activity is started only if some app
                    // resolves the intent.
                    if (!TextUtils.isEmpty(uriString)) {
                        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(uriString))
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        if (intent.resolveActivity(context.packageManager) != null) {
                            context.startActivity(intent)
                        }
                    }
                } catch (t: Throwable) {
                    t.printStackTrace()
                }
            }
            AppR.id.rv_reset -> {
                gallery?.onRemoveSearch()
            }
        }
    }

    private fun initListener() {
        binding?.ivFlag?.setOnClickListener(this)
        binding?.rvReset?.setOnClickListener(this)
    }

    private fun initViews() {
        adapter = GallerySearchAdapter().apply {
            loadMoreModule.loadMoreView = BaseQuickLoadMoreView(0)
        }

        val layoutm = ExpandStaggeredManager(2, StaggeredGridLayoutManager.VERTICAL)
        // With GAP_HANDLING_NONE the layout manager does not shift items between the two columns
        // to close gaps.
        layoutm.gapStrategy = StaggeredGridLayoutManager.GAP_HANDLING_NONE
        binding?.rvSearchImage?.layoutManager = layoutm

        adapter?.loadMoreModule?.setOnLoadMoreListener {
            load(mPageNo)
        }

        adapter?.setOnItemClickListener(DispatchCallback(this, 3))

        binding?.rvSearchImage?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                adapter?.context?.let { context ->
                    if (AppUtil.isAndroid10()) {
                        return
                    }
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        Glide.with(context).resumeRequests()
                    } else {
                        Glide.with(context).pauseRequests()
                    }
                }
            }
        })
        binding?.rvSearchImage?.adapter = adapter
    }

    private fun load(pageNo: Int) {
        if (searchKey.isEmpty()) return
        // The key is copied so the request keeps the key it started with even if searchKey changes
        // before it runs.
        val key = searchKey
        // The page is asked for on the io scheduler and shown on the main thread; once every hit is shown the
        // load-more module ends, and a failed request leaves it failed (tapping it asks again).
        loadTask?.dispose()
        loadTask = Single.fromCallable { SearchImageRepository.getInstance().search(key, pageNo) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ page ->
                adapter?.addData(page.hits)
                mPageNo = pageNo + 1
                // Example with 20 hits per page and totalHits 45: after pages 1 and 2 the list
                // holds 40, so loading continues; page 3 adds 5, giving 45, and the module ends.
                if ((adapter?.data?.size ?: 0) >= page.totalHits) {
                    adapter?.loadMoreModule?.loadMoreEnd()
                } else {
                    adapter?.loadMoreModule?.loadMoreComplete()
                }
            }, {
                it.printStackTrace()
                adapter?.loadMoreModule?.loadMoreFail()
            })
    }

    override fun initData() {
        // On first show this loads nothing unless search() has already set a key.
        load(mPageNo)
    }

    override fun onDestroyView() {
        // The binding is dropped because the view it was bound to is being destroyed.
        binding = null
        // The listeners are cleared and the download and page request are disposed, so no callback
        // runs after the view is gone.
        adapter?.setOnItemClickListener(null)
        adapter?.loadMoreModule?.setOnLoadMoreListener(null)
        downloadTask?.dispose()
        downloadTask = null
        loadTask?.dispose()
        loadTask = null
        super.onDestroyView()
    }

    /**
     * Reached through the companion function, because the adapter's click listener is a
     * DispatchCallback given this fragment.
     */
    private fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
            if (ClickUtil.isFastDoubleClick(view.id)) {
                return
            }

            val item = adapter.getItem(position)
            if (item is SearchBean.HitsBean) {
                context?.let {
                    analysis(it, R.string.anal_online_search_image_select)
                }
                val dialog = GallerySearchDialog().apply {
                    arguments = Bundle().apply { putBoolean("outside_cancel", false) }
                }
                searchDialog = dialog

                // Closing the dialog by any route disposes a download still in progress, so its
                // result is never delivered.
                dialog.setDismissListener {
                    downloadTask?.run { if (!this.isDisposed) this.dispose() }
                }
                searchDialog?.show(childFragmentManager, "search-dialog")

                val imageUrl = item.largeImageURL
                // The hit's id names the download for ImageDownloadOnSubscribe, and the file goes
                // into the folder the view model supplies.
                val imageId = item.id.toString()
                // makes sure the repository singleton exists before downloading
                SearchImageRepository.getInstance()
                val folder = viewModel.folder
                downloadTask = Single.create(ImageDownloadOnSubscribe(imageId, folder, imageUrl))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ path ->
                        searchDialog?.dismiss()
                        // The subscriber receives a path string, and only a file Uri built from it
                        // is passed to the host.
                        val file = File(path)
                        val image = GalleryImage()
                        image.uri = Uri.fromFile(file)
                        gallery?.onSelect(image)
                    }, {
                        // Failures are logged, and the dialog is closed.
                        it.printStackTrace()
                        searchDialog?.dismiss()
                    })
            }
    }

    /**
     * Starts a new search: the list is cleared and page 1 is requested; load() disposes any page
     * request still running for the old key.
     */
    fun search(key: String) {
        context?.let {
            analysis(it, R.string.anal_online_search_image_click)
        }
        searchKey = key
        mPageNo = 1
        // Passing null to setNewInstance clears the list, so results for the old key do not stay
        // above the new hits.
        adapter?.setNewInstance(null)
        load(mPageNo)
    }

    companion object {
        /**
         * JvmStatic makes this a static method that code outside the fragment can call to reach
         * the private click handler.
         */
        @JvmStatic
        fun onItemClick(fragment: GallerySearchFragment, adapter: BaseQuickAdapter<*, *>, view: View, position: Int) =
            fragment.onItemClick(adapter, view, position)
    }
}
