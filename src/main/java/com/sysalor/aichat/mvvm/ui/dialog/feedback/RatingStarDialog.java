/*
 * Shows a rating prompt that cannot be cancelled, with a dislike button and a like button. It logs
 * open, click and close events that carry the anal_rating, anal_second_filter and anal_un_formal
 * resources. initView requires a cl_main container plus the buttons and title, builds the binding,
 * registers click targets and logs the open event. onClick logs the choice, and the like path
 * stores the "five_stars" preference and starts GiveStarUtil's rating flow. Either button then
 * dismisses the dialog. Because onStart turns off back press and touch-outside closing, the button
 * handlers are this class's only calls that close it.
 */
package com.sysalor.aichat.mvvm.ui.dialog.feedback;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.sysalor.aichat.mvvm.ui.dialog.BaseDialogFragment;
import com.sysalor.aichat.mvvm.ui.adapter.GiveStarUtil;
import com.sysalor.common.analytics.AnalyticsKt;
import com.sysalor.common.util.SPUtil;
import com.sysalor.common.view.roboto.RobotoBlackTextView;
import com.sysalor.common.view.roboto.RobotoRegularTextView;
import com.enjoy.aichat.chatbot.mindchat.R;

import app.ui.layout.FramedTitleSecondBinding;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class RatingStarDialog extends BaseDialogFragment implements View.OnClickListener {
    /**
     * Assigned only after all four lookups succeed, and nulled in onDestroyView.
     */
    @Nullable
    private FramedTitleSecondBinding ratingBinding;

    @Override
    public void initView(@NotNull View rootView) {
        // Id of the view being looked up, reported if it is missing
        int missingId = R.id.cl_main;
        // cl_main is only checked for presence and is not used afterwards. missingId tracks the id
        // being looked up, so the exception below names the first one that is missing.
        ConstraintLayout clMain = ViewBindings.findChildViewById(rootView, missingId);
        if (clMain != null) {
            missingId = R.id.tv_dislike;
            RobotoBlackTextView tvDislike = ViewBindings.findChildViewById(rootView, missingId);
            if (tvDislike != null) {
                missingId = R.id.tv_like;
                RobotoBlackTextView tvLike = ViewBindings.findChildViewById(rootView, missingId);
                if (tvLike != null) {
                    missingId = R.id.tv_title;
                    RobotoRegularTextView tvTitle = ViewBindings.findChildViewById(rootView, missingId);
                    if (tvTitle != null) {
                        // The title must exist but is not kept in the binding. The cast requires
                        // the layout root to be a FrameLayout.
                        ratingBinding = new FramedTitleSecondBinding((FrameLayout) rootView, tvDislike, tvLike);

                        tvDislike.setOnClickListener(this);
                        // The dislike view and the binding's titleText are the views given this
                        // listener.
                        if (ratingBinding.titleText != null) ratingBinding.titleText.setOnClickListener(this);

                        // The open event is logged only once the views are bound, and it is
                        // skipped if there is no context.
                        Context context = getContext();
                        if (context != null) {
                            AnalyticsKt.analysis(context, com.sysalor.common.R.string.anal_rating, com.sysalor.common.R.string.anal_second_filter, com.sysalor.common.R.string.anal_un_formal, com.sysalor.common.R.string.anal_page_open);
                        }
                        return;
                    }
                }
            }
        }
        // Reached only when one of the four lookups returned null.
        String resourceName = rootView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public int layoutId() {
        return R.layout.dialog_rating;
    }

    @Override
    public void onClick(@Nullable View v) {
        // A null view gives a null id, so the click is ignored.
        Integer id = v != null ? v.getId() : null;
        if (id != null && id == R.id.tv_dislike) {
            Context context = getContext();
            if (context != null) {
                AnalyticsKt.analysis(context, com.sysalor.common.R.string.anal_rating, com.sysalor.common.R.string.anal_second_filter, com.sysalor.common.R.string.anal_un_formal, com.sysalor.common.R.string.anal_no_rating_click);
            }
            // dismissAllowingStateLoss lets the dismissal go ahead even after the host has saved
            // its state.
            dismissAllowingStateLoss();
        } else if (id != null && id == R.id.tv_like) {
            Context context = getContext();
            if (context != null) {
                AnalyticsKt.analysis(context, com.sysalor.common.R.string.anal_rating, com.sysalor.common.R.string.anal_second_filter, com.sysalor.common.R.string.anal_un_formal, com.sysalor.common.R.string.anal_go_rating_click);
            }
            // The preference is written even if there is no context to start the rating flow.
            SPUtil.setSP("five_stars", true);
            Context it = getContext();
            if (it != null) {
                GiveStarUtil.INSTANCE.startRating(it);
            }
            dismissAllowingStateLoss();
        }
    }

    @Override
    public void onDestroyView() {
        // The close event is logged before super.onDestroyView, while the fragment is normally
        // still attached.
        Context context = getContext();
        if (context != null) {
            AnalyticsKt.analysis(context, com.sysalor.common.R.string.anal_rating, com.sysalor.common.R.string.anal_second_filter, com.sysalor.common.R.string.anal_un_formal, com.sysalor.common.R.string.anal_page_close);
        }
        ratingBinding = null;
        super.onDestroyView();
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            // With both settings off, back press and a touch outside leave the dialog open.
            dialog.setCancelable(false);
        }
        dialog = getDialog();
        if (dialog != null) {
            dialog.setCanceledOnTouchOutside(false);
        }
    }

}
