/*
 * Holds typed references to the views of a banner section: a ConstraintLayout root, a Banner, a
 * RectangleIndicator, an image and title and subtitle text views. The constructor only stores what
 * it is given, and getRoot returns the root for the caller to attach.
 */
package app.ui.layout;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.youth.banner.Banner;
import com.youth.banner.indicator.RectangleIndicator;

public final class BannerBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final Banner banner;

    /**
     * Kept as a separate field from the banner; nothing in this holder connects the two.
     */
    @NonNull
    public final RectangleIndicator indicator;

    @NonNull
    public final AppCompatImageView image;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final AppCompatTextView subtitleText;

    public BannerBinding(
            @NonNull ConstraintLayout root,
            @NonNull Banner banner,
            @NonNull RectangleIndicator indicator,
            @NonNull AppCompatImageView image,
            @NonNull AppCompatTextView titleText,
            @NonNull AppCompatTextView subtitleText) {
        this.root = root;
        this.banner = banner;
        this.indicator = indicator;
        this.image = image;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }
}
