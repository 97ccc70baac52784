/*
 * Holds the gallery screen's views and builds itself from an inflated root through bind. bind
 * looks up nine child views in a fixed order, from et_search to iv_search. It returns a binding
 * only when every one is found. Otherwise it throws, naming the first ID in that order that is
 * missing, even when several are absent. The three FragmentContainerView fields are only the
 * containers. The fragments shown in them are placed by whatever FragmentManager the caller uses,
 * not by this class.
 */
package databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.enjoy.aichat.chatbot.mindchat.R;

/**
 * Binding for activity_gallery: the search bar, the folder pages, the selection strip, the search results and the large preview.
 */
public final class ActivityGalleryBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final AppCompatEditText etSearch;

    /**
     * One of three fragment hosts in this binding. Holding the container does not create or keep
     * any fragment inside it.
     */
    @NonNull
    public final FragmentContainerView fcvImages;

    @NonNull
    public final FragmentContainerView fcvSearch;

    @NonNull
    public final FragmentContainerView fcvSelect;

    @NonNull
    public final AppCompatImageView ivCamera;

    @NonNull
    public final AppCompatImageView ivClear;

    @NonNull
    public final AppCompatImageView ivClose;

    @NonNull
    public final AppCompatImageView ivLarge;

    @NonNull
    public final AppCompatImageView ivSearch;

    public ActivityGalleryBinding(@NonNull ConstraintLayout root, @NonNull AppCompatEditText etSearch, @NonNull FragmentContainerView fcvImages, @NonNull FragmentContainerView fcvSearch, @NonNull FragmentContainerView fcvSelect, @NonNull AppCompatImageView ivCamera, @NonNull AppCompatImageView ivClear, @NonNull AppCompatImageView ivClose, @NonNull AppCompatImageView ivLarge, @NonNull AppCompatImageView ivSearch) {
        this.root = root;
        this.etSearch = etSearch;
        this.fcvImages = fcvImages;
        this.fcvSearch = fcvSearch;
        this.fcvSelect = fcvSelect;
        this.ivCamera = ivCamera;
        this.ivClear = ivClear;
        this.ivClose = ivClose;
        this.ivLarge = ivLarge;
        this.ivSearch = ivSearch;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }

    @NonNull
    public static ActivityGalleryBinding bind(@NonNull View rootView) {
        // id is reassigned before each lookup, so when a lookup fails and control falls out of the
        // nested ifs it still holds the ID of the view that was not found.
        int id = R.id.et_search;
        // ViewBindings.findChildViewById searches the root's children and their descendants, not
        // the root itself. A null result skips every later lookup.
        AppCompatEditText etSearch = ViewBindings.findChildViewById(rootView, id);
        if (etSearch != null) {
            id = R.id.fcv_images;
            FragmentContainerView fcvImages = ViewBindings.findChildViewById(rootView, id);
            if (fcvImages != null) {
                id = R.id.fcv_search;
                FragmentContainerView fcvSearch = ViewBindings.findChildViewById(rootView, id);
                if (fcvSearch != null) {
                    id = R.id.fcv_select;
                    FragmentContainerView fcvSelect = ViewBindings.findChildViewById(rootView, id);
                    if (fcvSelect != null) {
                        id = R.id.iv_camera;
                        AppCompatImageView ivCamera = ViewBindings.findChildViewById(rootView, id);
                        if (ivCamera != null) {
                            id = R.id.iv_clear;
                            AppCompatImageView ivClear = ViewBindings.findChildViewById(rootView, id);
                            if (ivClear != null) {
                                id = R.id.iv_close;
                                AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
                                if (ivClose != null) {
                                    id = R.id.iv_large;
                                    AppCompatImageView ivLarge = ViewBindings.findChildViewById(rootView, id);
                                    if (ivLarge != null) {
                                        id = R.id.iv_search;
                                        AppCompatImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
                                        if (ivSearch != null) {
                                            // The root is not looked up but cast, so a root that
                                            // is not a ConstraintLayout fails here with
                                            // ClassCastException rather than the message below.
                                            return new ActivityGalleryBinding((ConstraintLayout) rootView, etSearch, fcvImages, fcvSearch, fcvSelect, ivCamera, ivClear, ivClose, ivLarge, ivSearch);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if et_search and fcv_images are found but fcv_search is not, id still equals
        // R.id.fcv_search. The message then ends with that resource's full name in
        // package:type/entry form.
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
