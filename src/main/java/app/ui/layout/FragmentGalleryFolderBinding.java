package app.ui.layout;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.enjoy.aichat.chatbot.mindchat.R;

/**
 * Binding for fragment_gallery_folder: the folder tabs and their pages.
 */
public final class FragmentGalleryFolderBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final ViewPager2 viewPager2;

    public FragmentGalleryFolderBinding(@NonNull ConstraintLayout root, @NonNull TabLayout tabLayout, @NonNull ViewPager2 viewPager2) {
        this.root = root;
        this.tabLayout = tabLayout;
        this.viewPager2 = viewPager2;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }

    @NonNull
    public static FragmentGalleryFolderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentGalleryFolderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_gallery_folder, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentGalleryFolderBinding bind(@NonNull View rootView) {
        int id = R.id.ll_ad_container;
        if (ViewBindings.findChildViewById(rootView, id) != null) {
            id = R.id.tab_layout;
            TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout != null) {
                id = R.id.view_pager2;
                ViewPager2 viewPager2 = ViewBindings.findChildViewById(rootView, id);
                if (viewPager2 != null) {
                    return new FragmentGalleryFolderBinding((ConstraintLayout) rootView, tabLayout, viewPager2);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
