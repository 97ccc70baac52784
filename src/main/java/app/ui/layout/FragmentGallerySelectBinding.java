package app.ui.layout;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysalor.common.view.roboto.RobotoMediumTextView;
import com.enjoy.aichat.chatbot.mindchat.R;

/**
 * Binding for fragment_gallery_select: the chosen images, next and the title.
 */
public final class FragmentGallerySelectBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final RecyclerView rvImages;

    @NonNull
    public final RobotoMediumTextView tvNext;

    @NonNull
    public final AppCompatTextView tvTitle;

    public FragmentGallerySelectBinding(@NonNull ConstraintLayout root, @NonNull RecyclerView rvImages, @NonNull RobotoMediumTextView tvNext, @NonNull AppCompatTextView tvTitle) {
        this.root = root;
        this.rvImages = rvImages;
        this.tvNext = tvNext;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }

    @NonNull
    public static FragmentGallerySelectBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentGallerySelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_gallery_select, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentGallerySelectBinding bind(@NonNull View rootView) {
        int id = R.id.rv_images;
        RecyclerView rvImages = ViewBindings.findChildViewById(rootView, id);
        if (rvImages != null) {
            id = R.id.tv_next;
            RobotoMediumTextView tvNext = ViewBindings.findChildViewById(rootView, id);
            if (tvNext != null) {
                id = R.id.tv_title;
                AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
                if (tvTitle != null) {
                    return new FragmentGallerySelectBinding((ConstraintLayout) rootView, rvImages, tvNext, tvTitle);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
