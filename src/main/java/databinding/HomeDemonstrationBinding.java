/*
 * Holds the demonstration overlay's root, the Lottie gesture view and the label, all final and set
 * once. getRoot returns the root as a ConstraintLayout.
 */
package databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.sysalor.common.view.roboto.RobotoBoldTextView;

/**
 * Binding for activity_home_demonstration: the gesture animation and its "Got it" label.
 */
public final class HomeDemonstrationBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    /**
     * A LottieAnimationView, so playback is driven through its own calls, such as playAnimation,
     * not through this binding.
     */
    @NonNull
    public final LottieAnimationView lottieGesture;

    @NonNull
    public final RobotoBoldTextView tvGotIt;

    /**
     * Stores the three views as given, with no lookup or checks.
     */
    public HomeDemonstrationBinding(
            @NonNull ConstraintLayout root,
            @NonNull LottieAnimationView lottieGesture,
            @NonNull RobotoBoldTextView tvGotIt) {
        this.root = root;
        this.lottieGesture = lottieGesture;
        this.tvGotIt = tvGotIt;
    }

    @Override
    @NonNull
    public final ConstraintLayout getRoot() {
        return root;
    }
}
