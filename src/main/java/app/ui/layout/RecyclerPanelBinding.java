/*
 * Holds a panel made of a ConstraintLayout root, an image, a RecyclerView and a
 * RobotoBlackTextView title. Nothing here sets an adapter or layout manager on the list; getRoot
 * returns the root for attaching.
 */
package app.ui.layout;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.sysalor.common.view.roboto.RobotoBlackTextView;

public final class RecyclerPanelBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final AppCompatImageView imageView;

    /**
     * Comes exactly as passed in; any adapter or layout manager is set by whoever uses this
     * holder.
     */
    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final RobotoBlackTextView titleText;

    public RecyclerPanelBinding(
            @NonNull ConstraintLayout root,
            @NonNull AppCompatImageView imageView,
            @NonNull RecyclerView recyclerView,
            @NonNull RobotoBlackTextView titleText) {
        this.root = root;
        this.imageView = imageView;
        this.recyclerView = recyclerView;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }
}
