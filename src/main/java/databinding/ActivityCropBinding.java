package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.canhub.cropper.CropImageView;
import com.enjoy.aichat.chatbot.mindchat.R;

/**
 * Binding for activity_crop: the crop view, the loading overlay, back, the album button and start.
 */
public final class ActivityCropBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final CropImageView cropView;

    @NonNull
    public final View includeLoading;

    @NonNull
    public final AppCompatImageView ivBack;

    @NonNull
    public final AppCompatImageView ivPhotoAlbum;

    @NonNull
    public final AppCompatTextView tvStart;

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

    @NonNull
    public static ActivityCropBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCropBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_crop, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCropBinding bind(@NonNull View rootView) {
        int id = R.id.cl_top;
        if (ViewBindings.findChildViewById(rootView, id) != null) {
            id = R.id.crop_view;
            CropImageView cropView = ViewBindings.findChildViewById(rootView, id);
            if (cropView != null) {
                id = R.id.include_loading;
                View includeLoading = ViewBindings.findChildViewById(rootView, id);
                if (includeLoading != null) {
                    id = R.id.iv_back;
                    AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
                    if (ivBack != null) {
                        id = R.id.iv_photo_album;
                        AppCompatImageView ivPhotoAlbum = ViewBindings.findChildViewById(rootView, id);
                        if (ivPhotoAlbum != null) {
                            id = R.id.tv_start;
                            AppCompatTextView tvStart = ViewBindings.findChildViewById(rootView, id);
                            if (tvStart != null) {
                                return new ActivityCropBinding((ConstraintLayout) rootView, cropView, includeLoading, ivBack, ivPhotoAlbum, tvStart);
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
