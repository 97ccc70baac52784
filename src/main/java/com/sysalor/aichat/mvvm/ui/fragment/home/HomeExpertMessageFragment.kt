/*
 * Lists, for each expert, the latest stored message as one row, newest first, and lets the user
 * open that expert's chat with a tap or delete the conversation with a long press. initView binds
 * the views, and initData loads the experts and builds the rows on the IO dispatcher. It then
 * switches to the main thread to set up the adapter with a footer, an empty view, a diff callback
 * and click listeners. On every resume after the first, refreshData rebuilds the rows from the
 * repository and hands them to the adapter for diffing. A delete goes through a dialog, then a
 * repository delete on IO, then removal from the adapter's data on the main thread.
 */
package com.sysalor.aichat.mvvm.ui.fragment.home

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.sysalor.aichat.application.App
import com.sysalor.aichat.mvvm.model.bean.expert.ExpertBean
import com.sysalor.aichat.mvvm.model.bean.home.TopicsMsgHistoryBean
import com.sysalor.aichat.mvvm.model.repositorys.ExpertsRepository
import com.sysalor.aichat.mvvm.model.repositorys.MessageRepository
import com.sysalor.aichat.mvvm.ui.activity.ChatActivity
import com.sysalor.aichat.mvvm.ui.adapter.home.ExpertMessageAdapter
import com.sysalor.aichat.mvvm.ui.fragment.BaseFragment
import com.sysalor.aichat.utils.DateUtils
import com.sysalor.common.R
import com.sysalor.common.analytics.analysis
import com.sysalor.common.constans.ClickPos
import com.sysalor.common.extensions.resToString
import com.sysalor.common.util.ClickUtil
import com.sysalor.common.view.roboto.RobotoBlackButton
import com.sysalor.common.view.roboto.RobotoBoldTextView
import com.sysalor.common.view.roboto.RobotoMediumTextView
import com.enjoy.aichat.chatbot.mindchat.R as AppR
import databinding.ExpertMessageBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.Collections
import java.util.Comparator

class HomeExpertMessageFragment : BaseFragment(), View.OnClickListener {
    /**
     * Exposes the private onItemClick as a static function, so code outside the class can run it
     * for a given fragment instance.
     */
    companion object {
        @JvmStatic
        fun handleItemClick(fragment: HomeExpertMessageFragment, adapter: BaseQuickAdapter<*, *>, view: View, position: Int) =
            fragment.onItemClick(adapter, view, position)
    }

    /**
     * Set in initView and cleared in onDestroyView, so coroutines that finish after the view is
     * gone reach it through safe calls only.
     */
    var messageBinding: ExpertMessageBinding? = null

    var messageAdapter: ExpertMessageAdapter? = null

    /**
     * Loaded in initData; getMessageList dereferences it with !!, so it must be set before any
     * rebuild runs.
     */
    private var expertList: List<ExpertBean>? = null

    /**
     * Stays false during the first onResume, so the first load is left to initData; every later
     * resume triggers refreshData.
     */
    private var needRefreshData = false

    /**
     * Kept so onDestroyView can dismiss a dialog that is still showing.
     */
    private var shownDeleteDialog: Dialog? = null

    /**
     * Replaced by a new list on every getMessageList call; initData gives it to the adapter's
     * constructor and refreshData passes it to setDiffNewData.
     */
    var messageList: MutableList<TopicsMsgHistoryBean>? = null

    /**
     * Sorts descending by latestTime: for rows with times 100 and 200, compare(row100, row200)
     * returns 200.compareTo(100), which is positive, so the 200 row goes first.
     */
    class LatestTimeComparator : Comparator<TopicsMsgHistoryBean> {
        override fun compare(s1: TopicsMsgHistoryBean, s2: TopicsMsgHistoryBean): Int {
            return s2.latestTime.compareTo(s1.latestTime)
        }
    }

    /**
     * Rows come only from experts that have a stored message; the others are skipped, so an empty
     * result leaves the adapter showing its empty view. Callers run this on the IO dispatcher
     * because it queries the repository once per expert.
     */
    private suspend fun getMessageList() {
        messageList = mutableListOf()
        expertList!!.forEach {
            // Builds a new ExpertBean, so setting roleIndex below changes only this row's bean and
            // not the one in expertList.
            val expertBean = ExpertBean(
                it.expertId,
                it.lock, it.expertProfession, it.expertDes, it.expertPhotos,
                it.roleIndex, it.expertBg, it.expertMask, it.defaultTips
            )
            val messageBean =
                MessageRepository.getInstance().querySingleMsgFromExpertId(it.expertId)
            if (messageBean != null) {
                val topicsMsgHistoryBean = TopicsMsgHistoryBean()
                topicsMsgHistoryBean.expertBean = expertBean
                // The role index comes from the stored message, not from the expert.
                topicsMsgHistoryBean.expertBean?.roleIndex = messageBean.roleIndex
                topicsMsgHistoryBean.latestMsg = messageBean.msgContent
                topicsMsgHistoryBean.latestTime = messageBean.timeStamp
                // The relative text is worked out once, when the row is built, and only changes
                // when the list is rebuilt.
                topicsMsgHistoryBean.showTime = DateUtils.formatRelativeDate(
                    App.instance,
                    messageBean.timeStamp
                )
                messageList?.add(topicsMsgHistoryBean)
            }
        }
        messageList?.let { Collections.sort(it, LatestTimeComparator()) }
    }

    private fun refreshData() {
        // The rows are rebuilt on IO, and only the hand-off to the adapter runs on the main
        // thread.
        lifecycleScope.launch(Dispatchers.IO) {
            getMessageList()

            withContext(Dispatchers.Main) {
                // Rows are matched by expertId and rebound when their latestTime differs, using
                // the callback set in initData.
                messageAdapter?.setDiffNewData(messageList)
            }
        }
    }

    override fun initData() {
        lifecycleScope.launch(Dispatchers.IO) {
            expertList = ExpertsRepository.getInstance().experts
            getMessageList()
            withContext(Dispatchers.Main) {
                // The adapter starts with messageList itself as its data.
                messageAdapter = ExpertMessageAdapter(messageList)
                messageBinding?.recyclerView?.layoutManager = LinearLayoutManager(requireContext())
                val footerView = layoutInflater.inflate(AppR.layout.layout_expert_footer_view, null)
                messageBinding?.recyclerView?.adapter = messageAdapter
                messageAdapter?.addFooterView(footerView)
                // Shown when no expert has a stored message.
                messageAdapter?.setEmptyView(AppR.layout.layout_no_expert_message)
                messageAdapter?.setDiffCallback(object : DiffUtil.ItemCallback<TopicsMsgHistoryBean>() {
                    override fun areItemsTheSame(
                        oldItem: TopicsMsgHistoryBean,
                        newItem: TopicsMsgHistoryBean
                    ): Boolean {
                        // Identity by expertId, since each expert yields at most one row.
                        return oldItem.expertBean?.expertId == newItem.expertBean?.expertId
                    }

                    override fun areContentsTheSame(
                        oldItem: TopicsMsgHistoryBean,
                        newItem: TopicsMsgHistoryBean
                    ): Boolean {
                        return oldItem.latestTime == newItem.latestTime
                    }

                })
                messageAdapter?.setOnItemClickListener(HomeFragmentCallback(this@HomeExpertMessageFragment, 0))
                // Returns showDeleteDialog's true, which marks the long click as handled.
                messageAdapter?.setOnItemLongClickListener { adapter, view, position ->
                    showDeleteDialog(adapter, position)
                }
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun initView(rootView: View) {
        val rvExpertMessage: RecyclerView?
        val tvTitleExpertMessage: RobotoBoldTextView?
        rvExpertMessage = rootView.findViewById(AppR.id.rv_expert_message)
        tvTitleExpertMessage = rootView.findViewById(AppR.id.tv_title_expert_message)

        // Fails fast, naming the first missing id; the RecyclerView is checked before the title.
        if (rvExpertMessage == null || tvTitleExpertMessage == null) {
            val idRes = if (rvExpertMessage == null) AppR.id.rv_expert_message else AppR.id.tv_title_expert_message
            val idResString = rootView.resources.getResourceName(idRes)
            throw NullPointerException("Missing required view with ID: $idResString")
        }
        messageBinding = ExpertMessageBinding(rootView as ConstraintLayout, rvExpertMessage)

    }

    override fun layoutRes(): Int {
        return AppR.layout.fragment_expert_message
    }

    override fun onClick(v: View?) {}

    /**
     * The binding is dropped and the dialog dismissed before super, so no dialog window outlives
     * the view.
     */
    override fun onDestroyView() {
        messageBinding = null
        shownDeleteDialog?.dismiss()
        shownDeleteDialog = null
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // On the first resume this is false, and it becomes true right after, so each later resume
        // reloads the rows.
        if (needRefreshData) {
            refreshData()
        }
        needRefreshData = true
    }

    /**
     * Opens the chat with the expert of the clicked item.
     */
    private fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // A second click on the same view id within 600 ms is ignored.
        if (ClickUtil.isFastDoubleClick(view.id, 600L)) {
            return
        }
        val mContext: Context? = context
        if (mContext == null) {
            return
        }

        //anal
        analysis(
            R.string.anal_msg.resToString(),
            R.string.anal_list.resToString(),
            R.string.anal_click.resToString()
        )

        // The expert is read from the adapter's current data at the clicked position.
        val expertBean = messageAdapter?.data?.get(position)?.expertBean
        ChatActivity.start(mContext, ClickPos.CLICK_EXPERT_MESSAGE, expertBean)
    }

    /**
     * Show delete dialog
     */
    private fun showDeleteDialog(adapter: BaseQuickAdapter<*, *>, position: Int): Boolean {
        // Returns true even without an activity, so the long click still counts as handled.
        val mActivity = activity ?: return true

        val deleteDialog = Dialog(mActivity)
        shownDeleteDialog = deleteDialog
        val deleteView = LayoutInflater.from(mActivity)
            .inflate(AppR.layout.dialog_delete_message_bottom, null, false)

        val btnCancelDelete: RobotoBlackButton?
        val btnDelete: RobotoBlackButton?
        val tvContentDelete: RobotoMediumTextView?
        btnCancelDelete = deleteView.findViewById(AppR.id.btn_cancel_delete)
        btnDelete = deleteView.findViewById(AppR.id.btn_sure_delete)
        tvContentDelete = deleteView.findViewById(AppR.id.tv_content_delete)
        // Same fail-fast check; when several views are missing, the cancel button is reported
        // first, then the delete button.
        if (btnDelete == null || btnCancelDelete == null || tvContentDelete == null) {
            val idRes = when {
                btnCancelDelete == null -> AppR.id.btn_cancel_delete
                btnDelete == null -> AppR.id.btn_sure_delete
                else -> AppR.id.tv_content_delete
            }
            val idResString = deleteView.resources.getResourceName(idRes)
            throw NullPointerException("Missing required view with ID: $idResString")
        }

        deleteDialog.setContentView(deleteView as LinearLayout)
        val window = deleteDialog.window
        window?.setBackgroundDrawableResource(AppR.drawable.bg_center_dialog)
        // The width is fixed to the dp_302 dimension and the height wraps the content.
        window?.setLayout(resources.getDimensionPixelSize(R.dimen.dp_302), ViewGroup.LayoutParams.WRAP_CONTENT)
        window?.setGravity(Gravity.CENTER)
        btnDelete.setOnClickListener {
            // The dialog closes at once, and the delete runs on IO.
            deleteDialog.dismiss()
            lifecycleScope.launch(Dispatchers.IO) {
                deleteMessage(adapter, position)
            }
        }
        btnCancelDelete.setOnClickListener { deleteDialog.dismiss() }
        deleteDialog.show()
        return true
    }

    private suspend fun deleteMessage(adapter: BaseQuickAdapter<*, *>, position: Int) {
        // The row is taken from the position recorded when the long click happened.
        val messageBean = adapter.data[position] as TopicsMsgHistoryBean
        // The repository delete and the analytics event run only when the row has an expert, but
        // the row is removed from the adapter either way.
        messageBean.expertBean?.let {
            MessageRepository.getInstance().deleteSingleMsg(it.expertId)
            //anal
            analysis(
                R.string.anal_msg.resToString(),
                R.string.anal_list.resToString(),
                R.string.anal_delete.resToString(),
                R.string.anal_success.resToString()
            )
        }
        withContext(Dispatchers.Main) {
            val adapterData = messageAdapter?.data
            if (adapterData != null) {
                // The row is removed from the list the adapter currently holds, so the adapter
                // data and its views stay in step.
                adapterData.remove(messageBean)
                messageAdapter?.notifyItemRemoved(position)
                // Rebinds every row from the removed position to the end, so their positions
                // update. For example, deleting position 1 of 5 leaves size 4, so positions 1 to 3
                // are rebound.
                messageAdapter?.notifyItemRangeChanged(position, adapterData.size - position)
            }
        }
    }
}
