/*
 * Binds the search page's three views from an inflated root. bind looks up iv_flag, rv_reset and
 * rv_search_image in that order and stops at the first one missing. It then throws with that
 * view's resource name. When all three are present, it casts the root to ConstraintLayout and
 * builds the binding.
 */
package databinding;

import android.view.View;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.enjoy.aichat.chatbot.mindchat.R;

/**
 * Binding for fragment_gallery_search: the source link, the reset button and the result grid.
 */
public final class FragmentGallerySearchBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final AppCompatImageView ivFlag;

    /**
     * Typed as a RelativeLayout, not a list, so RecyclerView calls do not apply to it.
     */
    @NonNull
    public final RelativeLayout rvReset;

    @NonNull
    public final RecyclerView rvSearchImage;

    public FragmentGallerySearchBinding(@NonNull ConstraintLayout root, @NonNull AppCompatImageView ivFlag, @NonNull RelativeLayout rvReset, @NonNull RecyclerView rvSearchImage) {
        this.root = root;
        this.ivFlag = ivFlag;
        this.rvReset = rvReset;
        this.rvSearchImage = rvSearchImage;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }

    @NonNull
    public static FragmentGallerySearchBinding bind(@NonNull View rootView) {
        // id is updated before each lookup, so after a failed one it still holds the ID that was
        // not found.
        int id = R.id.iv_flag;
        AppCompatImageView ivFlag = ViewBindings.findChildViewById(rootView, id);
        if (ivFlag != null) {
            id = R.id.rv_reset;
            RelativeLayout rvReset = ViewBindings.findChildViewById(rootView, id);
            if (rvReset != null) {
                id = R.id.rv_search_image;
                RecyclerView rvSearchImage = ViewBindings.findChildViewById(rootView, id);
                if (rvSearchImage != null) {
                    // The cast throws ClassCastException if the root is not a ConstraintLayout.
                    return new FragmentGallerySearchBinding((ConstraintLayout) rootView, ivFlag, rvReset, rvSearchImage);
                }
            }
        }
        // Example: with iv_flag present and rv_reset absent, id is R.id.rv_reset and the message
        // names it. rv_search_image is then never looked up.
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
