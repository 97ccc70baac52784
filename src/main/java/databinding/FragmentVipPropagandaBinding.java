/*
 * Holds the promotion page's views as final fields, with a ScrollView, not a ConstraintLayout, as
 * the root. getRoot returns that ScrollView, and the constructor stores every view as given.
 */
package databinding;

import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.sysalor.aichat.mvvm.ui.view.SwitchButton;

/**
 * Binding for fragment_vip_propaganda: the pay button and its arrow, close, the free-trial switch,
 * the three hints the switch toggles and the welcome line.
 */
public final class FragmentVipPropagandaBinding implements ViewBinding {

    /**
     * A ScrollView holds a single direct child, so the rest of the views sit inside that child
     * rather than directly under root.
     */
    @NonNull
    public final ScrollView root;

    @NonNull
    public final ConstraintLayout clPay;

    @NonNull
    public final AppCompatImageView ivClose;

    @NonNull
    public final AppCompatImageView ivArrow;

    /**
     * Typed as SwitchButton, so its state calls come from that class, not from a framework switch.
     */
    @NonNull
    public final SwitchButton switchAgree;

    @NonNull
    public final AppCompatTextView freeTrialHint;

    @NonNull
    public final AppCompatTextView noFreeHint;

    @NonNull
    public final AppCompatTextView payHint;

    @NonNull
    public final AppCompatTextView tvWelcome;

    /**
     * Four parameters are AppCompatTextView in a row, so swapping hint arguments compiles and
     * silently binds the wrong text.
     */
    public FragmentVipPropagandaBinding(
            @NonNull ScrollView root,
            @NonNull ConstraintLayout clPay,
            @NonNull AppCompatImageView ivClose,
            @NonNull AppCompatImageView ivArrow,
            @NonNull SwitchButton switchAgree,
            @NonNull AppCompatTextView freeTrialHint,
            @NonNull AppCompatTextView noFreeHint,
            @NonNull AppCompatTextView payHint,
            @NonNull AppCompatTextView tvWelcome) {
        this.root = root;
        this.clPay = clPay;
        this.ivClose = ivClose;
        this.ivArrow = ivArrow;
        this.switchAgree = switchAgree;
        this.freeTrialHint = freeTrialHint;
        this.noFreeHint = noFreeHint;
        this.payHint = payHint;
        this.tvWelcome = tvWelcome;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }
}
