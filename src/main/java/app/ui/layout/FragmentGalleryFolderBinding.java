/*
 * Holds the folder screen's TabLayout and ViewPager2 as fields, with getRoot returning the outer
 * ConstraintLayout.
 */
package app.ui.layout;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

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

    /**
     * Stores the three views unchecked, in the order root, tabs, pager.
     */
    public FragmentGalleryFolderBinding(@NonNull ConstraintLayout root, @NonNull TabLayout tabLayout, @NonNull ViewPager2 viewPager2) {
        this.root = root;
        this.tabLayout = tabLayout;
        this.viewPager2 = viewPager2;
    }

    /**
     * Returns root, so a fragment using this binding gets the whole layout as its view.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }
}
