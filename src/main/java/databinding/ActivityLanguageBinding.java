/*
 * Holds final references to the language screen's root, its back button and its list. getRoot
 * returns the root exactly as it was passed to the constructor.
 */
package databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for activity_language: back and the language list.
 */
public final class ActivityLanguageBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final AppCompatImageView ivBack;

    @NonNull
    public final RecyclerView rvLanguage;

    /**
     * Stores the three views as given, with no checks, so they must already come from the same
     * inflated layout.
     */
    public ActivityLanguageBinding(@NonNull ConstraintLayout root, @NonNull AppCompatImageView ivBack, @NonNull RecyclerView rvLanguage) {
        this.root = root;
        this.ivBack = ivBack;
        this.rvLanguage = rvLanguage;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }
}
