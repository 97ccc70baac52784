/*
 * Holds a FrameLayout root with a title and a subtitle, both typed as RobotoBlackTextView, and
 * returns the frame from getRoot. Fields are final and assigned once in the constructor.
 */
package app.ui.layout;

import android.view.View;
import android.widget.FrameLayout;

import com.sysalor.common.view.roboto.RobotoBlackTextView;
import com.sysalor.common.view.roboto.RobotoRegularTextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class FramedTitleSubtitleBinding implements ViewBinding {

    @NonNull
    public final FrameLayout root;

    @NonNull
    public final RobotoBlackTextView titleText;

    @NonNull
    public final RobotoBlackTextView subtitleText;

    public FramedTitleSubtitleBinding(
            @NonNull FrameLayout root,
            @NonNull RobotoBlackTextView titleText,
            @NonNull RobotoBlackTextView subtitleText, RobotoRegularTextView root1) {
        this.root = root;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }
}
