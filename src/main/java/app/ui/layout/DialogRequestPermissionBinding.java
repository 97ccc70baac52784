/*
 * Gives the permission dialog's views as fields, with getRoot returning the root ConstraintLayout
 * that holds the whole layout.
 */
package app.ui.layout;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for dialog_request_permission: the icon, back, allow and the title.
 */
public final class DialogRequestPermissionBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    /**
     * The dialog's icon image, a separate view from ivBack although both are AppCompatImageViews.
     */
    @NonNull
    public final AppCompatImageView imgIcon;

    @NonNull
    public final AppCompatImageView ivBack;

    @NonNull
    public final AppCompatTextView tvAllow;

    @NonNull
    public final AppCompatTextView tvTitle;

    /**
     * Stores the five views in parameter order, unchecked; imgIcon and ivBack share a type, as do
     * tvAllow and tvTitle, so swapping either pair still compiles.
     */
    public DialogRequestPermissionBinding(@NonNull ConstraintLayout root, @NonNull AppCompatImageView imgIcon, @NonNull AppCompatImageView ivBack, @NonNull AppCompatTextView tvAllow, @NonNull AppCompatTextView tvTitle) {
        this.root = root;
        this.imgIcon = imgIcon;
        this.ivBack = ivBack;
        this.tvAllow = tvAllow;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }
}
