/*
 * Shows the experts from ExpertsRepository in a vertical RecyclerView with a footer view appended.
 * A tap on a row opens ChatActivity for that expert after an analytics event. initView builds the
 * view binding by hand, and initData then uses it through safe calls, so the list is wired only if
 * initView has already run. onDestroyView drops the binding, while the adapter stays for the
 * fragment's lifetime.
 */
package com.sysalor.aichat.mvvm.ui.fragment.home

import android.annotation.SuppressLint
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.sysalor.aichat.mvvm.model.bean.expert.ExpertBean
import com.sysalor.aichat.mvvm.model.repositorys.ExpertsRepository
import com.sysalor.aichat.mvvm.ui.activity.ChatActivity
import com.sysalor.aichat.mvvm.ui.activity.vip.VipActivity
import com.sysalor.aichat.mvvm.ui.adapter.home.ExpertListAdapter
import com.sysalor.aichat.mvvm.ui.fragment.BaseFragment
import com.sysalor.common.analytics.analysis
import com.sysalor.common.constans.ClickPos
import com.sysalor.common.extensions.resToString
import com.sysalor.common.util.ClickUtil
import com.enjoy.aichat.chatbot.mindchat.R
import com.sysalor.common.R as CommonR
import com.sysalor.router.R as RouterR
import app.result.contract.RequestCodeContract
import app.ui.layout.FragmentExpertListBinding

class HomeExpertListFragment : BaseFragment(), View.OnClickListener {

    /**
     * Nullable so the view references can be released in onDestroyView while the fragment instance
     * lives on.
     */
    private var expertsBinding: FragmentExpertListBinding? = null
    private var expertsAdapter: ExpertListAdapter? = null

    /**
     * Registered while the fragment is being constructed, since registerForActivityResult must be
     * called before the fragment is created.
     */
    private val vipMainSubscriptionActivityLauncher = registerForActivityResult(
        RequestCodeContract(VipActivity::class.java)
    ) { isVip ->
        if (isVip) {
        }
    }

    override fun layoutRes(): Int {
        return R.layout.fragment_expert_list
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun initView(rootView: View) {
        // The cast is to a nullable type, so a missing id gives null here rather than an
        // exception.
        val rvExpertList = ViewBindings.findChildViewById<View>(rootView, R.id.rv_expert_list) as RecyclerView?
        if (rvExpertList == null) {
            // The message carries the full resource name of the missing id, not its raw integer.
            val resourceName = rootView.resources.getResourceName(R.id.rv_expert_list)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }
        // The layout root must be a ConstraintLayout, or this cast throws.
        expertsBinding = FragmentExpertListBinding(rootView as ConstraintLayout, rvExpertList)
    }

    override fun initData() {
        // The adapter is handed the repository's experts list directly.
        expertsAdapter = ExpertListAdapter(ExpertsRepository.instance.experts)
        expertsBinding?.rvExpertList?.layoutManager = LinearLayoutManager(requireContext())
        expertsBinding?.rvExpertList?.adapter = expertsAdapter

        // Inflated with no parent, so the footer is attached only through addFooterView below.
        val footer = layoutInflater.inflate(R.layout.layout_expert_footer_view, null)
        expertsAdapter?.addFooterView(footer)
        // The listener is built from this fragment and the number 1.
        expertsAdapter?.setOnItemClickListener(HomeFragmentCallback(this, 1))
    }

    override fun onClick(v: View?) {
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onDestroyView() {
        expertsBinding = null
        super.onDestroyView()
    }

    private fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Returns early, doing nothing, whenever ClickUtil.isFastDoubleClick reports true for this
        // view id with a 600 ms argument.
        if (ClickUtil.isFastDoubleClick(view.id, 600L)) {
            return
        }
        // With no attached context nothing is logged and no chat opens.
        context?.let {

            analysis(
                RouterR.string.anal_expert.resToString(),
                CommonR.string.anal_expert_list.resToString(),
                CommonR.string.anal_chat.resToString(),
                CommonR.string.anal_click.resToString()
            )

            // The expert is null only when the adapter has not been created.
            val expert: ExpertBean? = expertsAdapter?.data?.get(position)
            ChatActivity.start(it, ClickPos.CLICK_EXPERT_LIST, expert)
        }
    }

    companion object {
        /**
         * A static entry point into the private onItemClick for callers outside this class.
         */
        @JvmStatic
        fun handleItemClick(fragment: HomeExpertListFragment, adapter: BaseQuickAdapter<*, *>, view: View, position: Int) =
            fragment.onItemClick(adapter, view, position)
    }
}
