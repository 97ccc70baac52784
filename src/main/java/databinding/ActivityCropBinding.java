/*
 * Holds final references to the crop screen's views, so callers reach them as fields instead of
 * looking each one up by ID. The constructor sets every field once, and getRoot returns the same
 * ConstraintLayout that was passed in as root.
 */
package databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.canhub.cropper.CropImageView;

/**
 * Binding for activity_crop: the crop view, the loading overlay, back, the album button and start.
 */
public final class ActivityCropBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final CropImageView cropView;

    /**
     * Kept as a plain View, so only View methods such as visibility changes are reachable on the
     * loading overlay without a cast.
     */
    @NonNull
    public final View includeLoading;

    @NonNull
    public final AppCompatImageView ivBack;

    @NonNull
    public final AppCompatImageView ivPhotoAlbum;

    @NonNull
    public final AppCompatTextView tvStart;

    /**
     * Stores each argument as given without checking it or looking anything up, so the caller must
     * pass views already taken from the inflated layout.
     */
    public ActivityCropBinding(@NonNull ConstraintLayout root, @NonNull CropImageView cropView, @NonNull View includeLoading, @NonNull AppCompatImageView ivBack, @NonNull AppCompatImageView ivPhotoAlbum, @NonNull AppCompatTextView tvStart) {
        this.root = root;
        this.cropView = cropView;
        this.includeLoading = includeLoading;
        this.ivBack = ivBack;
        this.ivPhotoAlbum = ivPhotoAlbum;
        this.tvStart = tvStart;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }
}
