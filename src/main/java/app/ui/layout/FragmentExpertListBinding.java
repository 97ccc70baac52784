/*
 * Exposes the expert list screen's RecyclerView as a field, with getRoot returning the outer
 * ConstraintLayout.
 */
package app.ui.layout;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Views of fragment_expert_list: the root and the list of experts.
 */
public final class FragmentExpertListBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final RecyclerView rvExpertList;

    /**
     * Stores both views as given; callers must pass non-null views, since nothing here checks
     * them.
     */
    public FragmentExpertListBinding(
            @NonNull ConstraintLayout root,
            @NonNull RecyclerView rvExpertList) {
        this.root = root;
        this.rvExpertList = rvExpertList;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }
}
