/*
 * Pairs a FrameLayout root with a RobotoBlackTextView title; getRoot exposes the frame for
 * attaching the view tree.
 */
package app.ui.layout;

import android.view.View;
import android.widget.FrameLayout;

import com.sysalor.common.view.roboto.RobotoBlackTextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class FramedTitleBinding implements ViewBinding {

    @NonNull
    public final FrameLayout root;

    @NonNull
    public final RobotoBlackTextView titleText;

    public FramedTitleBinding(
            @NonNull FrameLayout root,
            @NonNull RobotoBlackTextView textView,
            @NonNull RobotoBlackTextView titleText) {
        this.root = root;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }
}
