/*
 * Shows a horizontal row of slots, one per maximum selectable image, where images picked elsewhere
 * fill the first empty slot and tapping a child view of a slot passes it to unSelect. Each select
 * or unselect updates the shared GalleryImageQuery image list and recomputes the next button,
 * which is enabled only while the query's selected total is between the view model's minimum and
 * maximum. Long-press drag reorders slots along the row, and the next button hands the filled
 * slots, in their current order, to the hosting GalleryActivity. select is public but returns
 * without effect until initView has built the adapter.
 */
package com.sysalor.aichat.mvvm.ui.fragment.gallery

import android.content.Context
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.gallery.query.GalleryImageQuery
import app.ui.layout.FragmentGallerySelectBinding
import com.chad.library.adapter.base.listener.OnItemDragListener
import com.sysalor.aichat.mvvm.ui.activity.setting.GalleryActivity
import com.sysalor.aichat.mvvm.ui.adapter.gallery.GallerySelectAdapter
import com.sysalor.aichat.mvvm.ui.fragment.BaseFragment
import com.sysalor.common.R
import com.sysalor.common.bean.gallery.GalleryImage
import com.sysalor.common.util.ClickUtil
import com.sysalor.common.util.ToastUtil
import com.sysalor.common.view.roboto.RobotoMediumTextView
import listener.GalleryCallback
import viewmodel.GallerySelectViewModel

class GallerySelectFragment : BaseFragment(), View.OnClickListener {
    /**
     * Set only in onAttach when the host is a GalleryActivity; otherwise the unselect and next
     * callbacks are skipped.
     */
    private var gallery: GalleryCallback? = null
    /**
     * Scoped to the activity, so minCount and maxCount are shared with the activity's instance of
     * this view model.
     */
    private val viewModel by activityViewModels<GallerySelectViewModel>()
    private var adapter: GallerySelectAdapter? = null
    /**
     * Cleared in onDestroyView, which is why every later use goes through a safe call.
     */
    private var binding: FragmentGallerySelectBinding? = null
    override fun layoutRes(): Int = com.enjoy.aichat.chatbot.mindchat.R.layout.fragment_gallery_select
    override fun initView(rootView: View) {
        // id always holds the last id looked up, so if a lookup fails the exception below names
        // that missing view.
        var id = com.enjoy.aichat.chatbot.mindchat.R.id.rv_images
        val rvImages = ViewBindings.findChildViewById<RecyclerView>(rootView, id)
        if (rvImages != null) {
            id = com.enjoy.aichat.chatbot.mindchat.R.id.tv_next
            val tvNext = ViewBindings.findChildViewById<RobotoMediumTextView>(rootView, id)
            if (tvNext != null) {
                id = com.enjoy.aichat.chatbot.mindchat.R.id.tv_title
                val tvTitle = ViewBindings.findChildViewById<AppCompatTextView>(rootView, id)
                if (tvTitle != null) {
                    binding = FragmentGallerySelectBinding(rootView as ConstraintLayout, rvImages, tvNext, tvTitle)
                    binding?.let {
                        it.tvNext.setOnClickListener(this)
                        initSelectList()

                        val minCount = viewModel.minCount
                        val maxCount = viewModel.maxCount
                        // With min 3 and max 3 the title gets "3"; with min 1 and max 4 it gets
                        // "1-4".
                        if (maxCount == minCount) {
                            it.tvTitle.text = getString(R.string.z148, "$maxCount")
                        } else {
                            it.tvTitle.text = getString(R.string.z148, "$minCount-$maxCount")
                        }
                    }
                    return
                }
            }
        }
        // Reached only when one of the lookups returned null.
        val resourceName = rootView.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun initData() {
    }

    override fun onClick(v: View?) {
        if (ClickUtil.isFastDoubleClick(v?.id)) return

        when (v?.id) {
            com.enjoy.aichat.chatbot.mindchat.R.id.tv_next -> {
                doNext()
            }
        }
    }

    private fun initSelectList() {
        binding?.rvImages?.apply {
            layoutManager = LinearLayoutManager(this@GallerySelectFragment.context, RecyclerView.HORIZONTAL, false)
        }

        // Each placeholder has a drawable but no uri, and a null uri is what select and doNext
        // treat as an empty slot; a maxCount of 0 gives no slots, so select can never place an
        // image.
        val placeHolderData = mutableListOf<GalleryImage>().apply {
            repeat(viewModel.maxCount) {
                add(
                    GalleryImage().apply {
                        resId = com.sysalor.common.R.drawable.common_shape_rect
                    }
                )
            }
        }
        adapter = GallerySelectAdapter(placeHolderData).apply {
            draggableModule.isDragEnabled = true
            draggableModule.isDragOnLongPressEnabled = true
            // Drag is limited to start and end to match the horizontal layout manager.
            draggableModule.itemTouchHelperCallback.setDragMoveFlags(ItemTouchHelper.START or ItemTouchHelper.END)
            draggableModule.setOnItemDragListener(DragListener())
            setOnItemChildClickListener { adapter, view, position ->
                if (ClickUtil.isFastDoubleClick(view.id)) return@setOnItemChildClickListener
                (adapter.getItem(position) as? GalleryImage)?.let { image ->
                    unSelect(image, position)
                }
            }
        }
        binding?.rvImages?.adapter = adapter
    }

    /**
     * Removes the slot and appends a fresh placeholder at the end, so filled slots shift left and
     * the row keeps the same slot count. The image leaves the shared query list only once its
     * selectCount drops below zero, e.g. 0 becomes -1 and it is removed, while 1 becomes 0 and it
     * stays.
     */
    private fun unSelect(image: GalleryImage, position: Int) {
        image.selectCount -= 1
        adapter?.removeAt(position)
        adapter?.addData(GalleryImage().apply {
            resId = com.sysalor.common.R.drawable.common_shape_rect
        })
        gallery?.onUnSelect(image)
        GalleryImageQuery.instance.let { query ->
            if (query.images.contains(image) && image.selectCount < 0) {
                query.images.remove(image)
            }
        }
        val selectedTotal = GalleryImageQuery.instance.selectedTotal()
        binding?.tvNext?.isEnabled =
            selectedTotal >= viewModel.minCount && selectedTotal <= viewModel.maxCount
    }

    /**
     * Replaces the first empty slot at the same index, so images fill left to right; if no slot is
     * empty the row is unchanged but the button state is still recomputed. The query list gets the
     * image only if it is not already there, so repeated selects add no duplicates.
     */
    fun select(image: GalleryImage) {
        val data = adapter?.data ?: return
        val placeHolderData = data.find { it.uri == null }
        if (placeHolderData != null) {
            val index = data.indexOf(placeHolderData)
            adapter?.removeAt(index)
            adapter?.addData(index, image)
            GalleryImageQuery.instance.let { query ->
                if (!query.images.contains(image)) {
                    query.images.add(image)
                }
            }
        }
        val selectedTotal = GalleryImageQuery.instance.selectedTotal()
        binding?.tvNext?.isEnabled =
            selectedTotal >= viewModel.minCount && selectedTotal <= viewModel.maxCount
    }

    private fun doNext() {
        // Keeps only filled slots, in the order left by any dragging; if the filtered list is not
        // a MutableList the host is not called.
        val datas = adapter?.data?.filter { it.uri != null } as? MutableList<GalleryImage> ?: return

        gallery?.onNext(datas)
    }

    /**
     * Enlarges the dragged item to 1.2 and shows a toast at drag start, then restores scale 1 when
     * the drag ends.
     */
    class DragListener : OnItemDragListener {
        override fun onItemDragStart(viewHolder: RecyclerView.ViewHolder?, pos: Int) {
            ToastUtil.shortCenter(R.string.collage_a7)
            viewHolder?.itemView?.scaleX = 1.2f
            viewHolder?.itemView?.scaleY = 1.2f
        }

        override fun onItemDragMoving(
            source: RecyclerView.ViewHolder?,
            from: Int,
            target: RecyclerView.ViewHolder?,
            to: Int
        ) {
        }

        override fun onItemDragEnd(viewHolder: RecyclerView.ViewHolder?, pos: Int) {
            viewHolder?.itemView?.scaleX = 1f
            viewHolder?.itemView?.scaleY = 1f
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is GalleryActivity) {
            gallery = context
        }
    }

    override fun onDestroyView() {
        // Binding is dropped before super so no view outlives the fragment's view.
        binding = null
        super.onDestroyView()
    }
}
