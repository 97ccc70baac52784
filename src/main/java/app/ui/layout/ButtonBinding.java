/*
 * Keeps a LinearLayout root and a RobotoBlackButton; getRoot hands back the root so the caller can
 * put the view tree on screen.
 */
package app.ui.layout;

import android.view.View;
import android.widget.LinearLayout;

import com.sysalor.common.view.roboto.RobotoBlackButton;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ButtonBinding implements ViewBinding {

    @NonNull
    public final LinearLayout root;

    /**
     * The button callers reach for click handling or label changes.
     */
    @NonNull
    public final RobotoBlackButton button;

    public ButtonBinding(
            @NonNull LinearLayout root,
            @NonNull RobotoBlackButton button,
            @NonNull RobotoBlackButton button1) {
        this.root = root;
        this.button = button;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }
}
