/*
 * Groups a ConstraintLayout root with two nested binding objects, ClSubBinding as header and
 * ClVipSubBinding as body, plus a divider, an icon image and title and subtitle text views. Views
 * inside the nested sections are reached through those objects rather than held here directly.
 */
package app.ui.layout;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class HeaderBodyBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ClSubBinding header;

    @NonNull
    public final ClVipSubBinding body;

    /**
     * Typed as plain View, so only general View methods are available without a cast.
     */
    @NonNull
    public final View divider;

    @NonNull
    public final AppCompatImageView iconImage;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final AppCompatTextView subtitleText;

    /**
     * Every argument is stored as is; the constructor does no checks or view lookups.
     */
    public HeaderBodyBinding(
            @NonNull ConstraintLayout root,
            @NonNull ClSubBinding header,
            @NonNull ClVipSubBinding body,
            @NonNull View divider,
            @NonNull AppCompatImageView iconImage,
            @NonNull AppCompatTextView titleText,
            @NonNull AppCompatTextView subtitleText) {
        this.root = root;
        this.header = header;
        this.body = body;
        this.divider = divider;
        this.iconImage = iconImage;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }
}
