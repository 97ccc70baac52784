/*
 * Shows a full-screen rating prompt with a dislike button and a like button. It logs analytics
 * events for opening, for each button click and for closing, and every event carries the
 * anal_rating, anal_second_filter and anal_formal resources. initView finds the three views,
 * builds the binding, registers this fragment as the click listener and logs the open event.
 * onClick logs the choice. The like path also stores the "five_stars" preference and starts
 * GiveStarUtil's rating flow, and then either button dismisses the dialog. The close event is
 * logged in onDestroyView.
 */
package com.sysalor.aichat.mvvm.ui.dialog.feedback;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBindings;

import com.sysalor.aichat.mvvm.ui.dialog.BaseDialogFragment;
import com.sysalor.aichat.mvvm.ui.adapter.GiveStarUtil;
import com.sysalor.common.analytics.AnalyticsKt;
import com.sysalor.common.util.SPUtil;
import com.sysalor.common.view.roboto.RobotoBlackTextView;
import com.sysalor.common.view.roboto.RobotoRegularTextView;
import com.enjoy.aichat.chatbot.mindchat.R;

import app.ui.layout.FeedBackBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class RatingFilterDialog extends BaseDialogFragment implements View.OnClickListener {
    @Nullable
    private Function0<Unit> likeClickListener;
    @Nullable
    private Function0<Unit> disLikeClickListener;

    /**
     * Assigned only after all three lookups succeed in initView, and nulled in onDestroyView.
     */
    @Nullable
    private FeedBackBinding feedBackBinding;

    @Nullable
    public final Function0<Unit> getDisLikeClickListener() {
        return disLikeClickListener;
    }

    @Nullable
    public final Function0<Unit> getLikeClickListener() {
        return likeClickListener;
    }

    @Override
    public void initView(@NotNull View rootView) {
        // Id of the view being looked up, reported if it is missing
        int missingId = R.id.tv_dislike;
        // missingId is updated before each lookup, so a null result falls through to the exception
        // with exactly that id. For example, if only tv_title is missing, the message names
        // tv_title.
        RobotoBlackTextView tvDislike = ViewBindings.findChildViewById(rootView, missingId);
        if (tvDislike != null) {
            missingId = R.id.tv_like;
            RobotoBlackTextView tvLike = ViewBindings.findChildViewById(rootView, missingId);
            if (tvLike != null) {
                missingId = R.id.tv_title;
                RobotoRegularTextView tvTitle = ViewBindings.findChildViewById(rootView, missingId);
                if (tvTitle != null) {
                    // The title must exist but is not kept in the binding. The cast requires the
                    // layout root to be a FrameLayout.
                    feedBackBinding = new FeedBackBinding((FrameLayout) rootView, tvDislike, tvLike);

                    tvDislike.setOnClickListener(this);
                    if (feedBackBinding.tvLike != null) feedBackBinding.tvLike.setOnClickListener(this);

                    // The open event is logged only once the views are bound. With no attached
                    // context, the event is skipped.
                    Context context = getContext();
                    if (context != null) {
                        AnalyticsKt.analysis(context, com.sysalor.common.R.string.anal_rating, com.sysalor.common.R.string.anal_second_filter, com.sysalor.common.R.string.anal_formal, com.sysalor.common.R.string.anal_page_open);
                    }
                    return;
                }
            }
        }
        // Reached only when one of the lookups returned null.
        String resourceName = rootView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public int layoutId() {
        return R.layout.dialog_rating_filter;
    }

    @Override
    public void onClick(@Nullable View v) {
        // A null view gives a null id, which matches neither branch, so the click is ignored.
        Integer id = v != null ? v.getId() : null;
        if (id != null && id == R.id.tv_dislike) {
            Context context = getContext();
            if (context != null) {
                AnalyticsKt.analysis(context, com.sysalor.common.R.string.anal_rating, com.sysalor.common.R.string.anal_second_filter, com.sysalor.common.R.string.anal_formal, com.sysalor.common.R.string.anal_no_rating_click);
            }
            // dismissAllowingStateLoss lets the dismissal go ahead even after the host has saved
            // its state.
            dismissAllowingStateLoss();
        } else if (id != null && id == R.id.tv_like) {
            Context context = getContext();
            if (context != null) {
                AnalyticsKt.analysis(context, com.sysalor.common.R.string.anal_rating, com.sysalor.common.R.string.anal_second_filter, com.sysalor.common.R.string.anal_formal, com.sysalor.common.R.string.anal_go_rating_click);
            }
            // The preference is written before the context check, so it is stored even when the
            // rating flow cannot be started.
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
        // Logging here instead of in the click handlers counts every kind of close: button, back
        // press or touch outside. Because it runs before super.onDestroyView, the fragment is
        // normally still attached and can supply a context.
        Context context = getContext();
        if (context != null) {
            AnalyticsKt.analysis(context, com.sysalor.common.R.string.anal_rating, com.sysalor.common.R.string.anal_second_filter, com.sysalor.common.R.string.anal_formal, com.sysalor.common.R.string.anal_page_close);
        }

        // Dropping the callbacks and binding means they are not held after the view is gone.
        likeClickListener = null;
        disLikeClickListener = null;
        feedBackBinding = null;

        super.onDestroyView();
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            // Back press and a touch outside the dialog both close it, and both closes pass
            // through onDestroyView's close event.
            dialog.setCancelable(true);
        }
        dialog = getDialog();
        if (dialog != null) {
            dialog.setCanceledOnTouchOutside(true);
        }
        dialog = getDialog();
        if (dialog != null && dialog.getWindow() != null) {
            // MATCH_PARENT in both directions makes the dialog window fill the screen.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }

    public final void setDisLikeClickListener(@Nullable Function0<Unit> disLikeClickListener){
        this.disLikeClickListener = disLikeClickListener;
    }

    public final void setLikeClickListener(@Nullable Function0<Unit> likeClickListener){
        this.likeClickListener = likeClickListener;
    }
}
