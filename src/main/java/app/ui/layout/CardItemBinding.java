/*
 * Holds references to a card item's views: an outer ConstraintLayout root, an inner card
 * container, an icon, and title, subtitle and action text views. Every field is final and set once
 * from the matching constructor argument.
 */
package app.ui.layout;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class CardItemBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    /**
     * A second ConstraintLayout distinct from root; getRoot never returns it, so code that styles
     * the card must use this field.
     */
    @NonNull
    public final ConstraintLayout card;

    @NonNull
    public final AppCompatImageView icon;

    @NonNull
    public final AppCompatTextView title;

    @NonNull
    public final AppCompatTextView subtitle;

    @NonNull
    public final AppCompatTextView action;

    public CardItemBinding(
            @NonNull ConstraintLayout root,
            @NonNull ConstraintLayout card,
            @NonNull AppCompatImageView icon,
            @NonNull AppCompatTextView title,
            @NonNull AppCompatTextView subtitle,
            @NonNull AppCompatTextView action) {
        this.root = root;
        this.card = card;
        this.icon = icon;
        this.title = title;
        this.subtitle = subtitle;
        this.action = action;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }
}
