/*
 * Has the same shape as the framed title holder: a FrameLayout root and one RobotoBlackTextView
 * title, with getRoot returning the frame.
 */
package app.ui.layout;

import android.view.View;
import android.widget.FrameLayout;

import com.sysalor.common.view.roboto.RobotoBlackTextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class FramedTitleSecondBinding implements ViewBinding {

    @NonNull
    public final FrameLayout root;

    @NonNull
    public final RobotoBlackTextView titleText;

    public FramedTitleSecondBinding(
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
