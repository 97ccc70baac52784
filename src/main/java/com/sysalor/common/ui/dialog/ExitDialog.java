/*
 * Confirmation dialog fragment with a message, a confirm button and a cancel button. The text and
 * the option to hide the cancel button travel in the arguments Bundle, set by the newInstance
 * factories. onViewCreated reads them back and applies them to the inflated layout. Click
 * callbacks are kept only in fields set through the setters. Either button dismisses the dialog
 * first, then calls its callback if one is set.
 */
package com.sysalor.common.ui.dialog;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.DialogFragment;

import com.sysalor.common.R;

/**
 * @describe 退出dialog
 */
public class ExitDialog extends DialogFragment implements View.OnClickListener {
    /**
     * Name the caller can use as the fragment tag when showing the dialog.
     */
    public static final String TAG = "ExitDialog";

    /**
     * Keys for the arguments Bundle; writers and the reader in onViewCreated must use the same
     * keys.
     */
    public static final String EXTRA_TIPS = "tips";
    public static final String POSITIVE_TEXT = "positiveText";
    public static final String HIDE_NEGATIVE_BTN = "hide_negative_btn";
    public static final String NEGATIVE_TEXT = "negativeText";

    public static ExitDialog newInstance(String tips) {
        Bundle args = new Bundle();
        args.putString(EXTRA_TIPS, tips);
        ExitDialog fragment = new ExitDialog();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * A null or empty positive or negative text keeps the label the layout already has.
     */
    public static ExitDialog newInstance(String tips, String positive, String negative) {
        Bundle args = new Bundle();
        args.putString(EXTRA_TIPS, tips);
        args.putString(POSITIVE_TEXT, positive);
        args.putString(NEGATIVE_TEXT, negative);
        ExitDialog fragment = new ExitDialog();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Passing true hides only the cancel button; the confirm button stays.
     */
    public static ExitDialog newInstance(String tips, boolean isHideNegativeBtn) {
        Bundle args = new Bundle();
        args.putString(EXTRA_TIPS, tips);
        args.putBoolean(HIDE_NEGATIVE_BTN, isHideNegativeBtn);
        ExitDialog fragment = new ExitDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onClick(View view) {
        // Dismiss comes before the callback, so the callback runs with the dialog already closing.
        // With no callback set, a click only closes the dialog.
        if (view.getId() == R.id.tv_cancel) {
            dismiss();
            if (null != cancelListener) {
                cancelListener.onClick(view);
            }
        } else if (view.getId() == R.id.tv_sure) {
            dismiss();
            if (null != listener) {
                listener.onClick(view);
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view;
        Dialog dialog = getDialog();
        if (null != dialog) {
            if (null != dialog.getWindow()) {
                // The no-title feature must be requested before the window's content is set, which
                // is why it happens here, before the view is returned.
                dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
                // A transparent window background lets the layout's own shape show instead of the
                // default dialog frame.
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
        }
        view = inflater.inflate(R.layout.common_dialog_exit, container, false);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle bundle = getArguments();
        // Without arguments, no text is applied and no click listeners are attached, so neither
        // button reacts.
        if (null == bundle) {
            return;
        }
        String tips = bundle.getString(EXTRA_TIPS);
        String positiveText = bundle.getString(POSITIVE_TEXT);
        String negativeText = bundle.getString(NEGATIVE_TEXT);
        boolean isHideNegativeBtn = bundle.getBoolean(HIDE_NEGATIVE_BTN, false);

        // The layout must contain tv_content, tv_sure and tv_cancel as AppCompatTextView,
        // otherwise the casts or the setText call fail.
        TextView tv_tips = (AppCompatTextView) view.findViewById(R.id.tv_content);
        AppCompatTextView tvPostive = view.findViewById(R.id.tv_sure);
        AppCompatTextView tvNegative = view.findViewById(R.id.tv_cancel);
        tv_tips.setText(tips);

        if (!TextUtils.isEmpty(positiveText)) {
            tvPostive.setText(positiveText);
        }
        if (!TextUtils.isEmpty(negativeText)) {
            tvNegative.setText(negativeText);
        }

        // A hidden cancel button still gets a click listener below, but it cannot be clicked while
        // gone.
        if (isHideNegativeBtn) {
            tvNegative.setVisibility(View.GONE);
        }

        tvPostive.setOnClickListener(this);
        tvNegative.setOnClickListener(this);
    }

    /**
     * Callbacks live only in fields and not in the arguments, so a dialog the system recreates
     * from its arguments has none of them.
     */
    private View.OnClickListener listener;

    public void setOnClickListener(View.OnClickListener listener) {
        this.listener = listener;
    }

    private View.OnClickListener cancelListener;

    public void setCancelListener(View.OnClickListener cancelListener) {
        this.cancelListener = cancelListener;
    }

    private View.OnClickListener neutralListener;

    public void setNeutralListener(View.OnClickListener listener) {
        this.neutralListener = listener;
    }
}
