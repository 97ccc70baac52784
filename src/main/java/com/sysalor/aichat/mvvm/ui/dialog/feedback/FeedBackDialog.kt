/*
 * Shows a like/dislike prompt whose three views are bound by hand in initView, which throws if any
 * view is missing. Opening, each handled click and closing are logged through analysis, and
 * opening also sets the "show_rating" preference. Clicks reaching onClick are dispatched by view
 * id. A like shows a follow-up dialog chosen by a remote boolean and then dismisses this one,
 * while a dislike only dismisses. Dismissal runs in lifecycleScope and allows state loss.
 */
package com.sysalor.aichat.mvvm.ui.dialog.feedback

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBindings
import com.enjoy.aichat.chatbot.mindchat.R
import com.sysalor.aichat.mvvm.ui.dialog.BaseDialogFragment
import com.sysalor.aichat.remote.AppRemoteConfigs
import com.sysalor.common.R as ComR
import com.sysalor.common.analytics.analysis
import com.sysalor.common.util.SPUtil
import com.sysalor.common.view.roboto.RobotoBlackTextView
import com.sysalor.common.view.roboto.RobotoRegularTextView
import app.ui.layout.FramedTitleSubtitleBinding
import kotlinx.coroutines.launch

class FeedBackDialog : BaseDialogFragment(), View.OnClickListener {

    var likeClickListener: (() -> Unit)? = null
    var disLikeClickListener: (() -> Unit)? = null

    /**
     * Set only after all three views are found in initView and cleared in onDestroyView, so it is
     * null outside the view's lifetime.
     */
    private var feedBackBinding: FramedTitleSubtitleBinding? = null

    override fun layoutId(): Int = R.layout.dialog_feedback

    override fun initView(rootView: View) {
        // Looks up the layout's views; the id of the first missing one is reported
        var viewId = R.id.tv_dislike
        val dislikeView = ViewBindings.findChildViewById(rootView, R.id.tv_dislike) as RobotoBlackTextView?
        if (dislikeView != null) {
            // viewId is advanced before each lookup, so a failure leaves it holding the failed id;
            // with dislike found but like missing, it holds R.id.tv_like.
            viewId = R.id.tv_like
            val likeView = ViewBindings.findChildViewById(rootView, R.id.tv_like) as RobotoBlackTextView?
            if (likeView != null) {
                viewId = R.id.tv_title
                val titleView = ViewBindings.findChildViewById(rootView, R.id.tv_title) as RobotoRegularTextView?
                if (titleView != null) {
                    feedBackBinding =
                        FramedTitleSubtitleBinding(rootView as FrameLayout, dislikeView, likeView, titleView)
                    // The string's format argument is filled with app_name taken from the
                    // com.hilyfux.crop R class.
                    titleView.text =
                        getString(ComR.string.a133, getString(com.hilyfux.crop.R.string.app_name))

                    // Both registrations route to onClick below, which acts only on the tv_like
                    // and tv_dislike ids.
                    feedBackBinding?.titleText?.setOnClickListener(this)
                    feedBackBinding?.subtitleText?.setOnClickListener(this)

                    // If the fragment has no context, the open event is simply not logged.
                    context?.let {
                        analysis(
                            it,
                            ComR.string.anal_rating,
                            ComR.string.anal_first_filter,
                            ComR.string.anal_page_open
                        )
                    }
                    // Set again every time the view is initialised, not only the first time.
                    SPUtil.setSP("show_rating",true)
                    // Returning on success skips the missing-view throw below.
                    return
                }
            }
        }
        // Converts viewId into its full resource name for the exception message.
        val resourceName = rootView.resources.getResourceName(viewId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onClick(v: View?) {
        // A null view or any other id does nothing.
        when (v?.id) {
            R.id.tv_like -> {
                context?.let {
                    analysis(
                        it,
                        ComR.string.anal_rating,
                        ComR.string.anal_first_filter,
                        ComR.string.anal_like_click
                    )
                }
                likeClick()
            }

            R.id.tv_dislike -> {
                context?.let {
                    analysis(
                        it,
                        ComR.string.anal_rating,
                        ComR.string.anal_first_filter,
                        ComR.string.anal_dislike_click
                    )
                }
                disLikeClick()
            }

        }
    }

    /**
     * Runs in lifecycleScope, so it is cancelled once the lifecycle is destroyed. The remote
     * "Audit_switch_mindchat" flag, read with true as its second argument, selects
     * RatingFilterDialog when true and RatingStarDialog when false. Both dialogs use the tag
     * "ratingStarDialog".
     */
    private fun likeClick() {
        lifecycleScope.launch {
            if (AppRemoteConfigs.getInstance().getBoolean("Audit_switch_mindchat", true)) {
                RatingFilterDialog()
                    .show(
                        parentFragmentManager,
                        "ratingStarDialog"
                    )
            } else {
                RatingStarDialog()
                    .show(
                        parentFragmentManager,
                        "ratingStarDialog"
                    )
            }
            // Called after show, so the follow-up is handed to parentFragmentManager before this
            // dialog closes.
            dismissDialog()
        }
    }

    private fun disLikeClick() {
        dismissDialog()
    }


    /**
     * dismissAllowingStateLoss avoids the exception that dismiss throws after the host has saved
     * its state.
     */
    private fun dismissDialog() {
        lifecycleScope.launch {
            dismissAllowingStateLoss()
        }
    }

    /**
     * Logs the close event and then drops the listeners and binding before super, so no view
     * references outlive the view.
     */
    override fun onDestroyView() {
        context?.let {
            analysis(
                it,
                ComR.string.anal_rating,
                ComR.string.anal_first_filter,
                ComR.string.anal_page_close
            )
        }
        likeClickListener = null
        disLikeClickListener = null
        feedBackBinding = null
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        // Both the back press and a touch outside the dialog close it.
        dialog?.setCancelable(true)
        dialog?.setCanceledOnTouchOutside(true)
        // MATCH_PARENT in both dimensions
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }
}
