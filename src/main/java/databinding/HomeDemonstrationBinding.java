package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.enjoy.aichat.chatbot.mindchat.R;
import com.sysalor.common.view.roboto.RobotoBoldTextView;

/**
 * Binding for activity_home_demonstration: the gesture animation and its "Got it" label.
 */
public final class HomeDemonstrationBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final LottieAnimationView lottieGesture;

    @NonNull
    public final RobotoBoldTextView tvGotIt;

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

    @NonNull
    public static HomeDemonstrationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HomeDemonstrationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_home_demonstration, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HomeDemonstrationBinding bind(@NonNull View rootView) {
        int id = R.id.lottie_gesture;
        LottieAnimationView lottieGesture = ViewBindings.findChildViewById(rootView, id);
        if (lottieGesture != null) {
            id = R.id.tv_got_it;
            RobotoBoldTextView tvGotIt = ViewBindings.findChildViewById(rootView, id);
            if (tvGotIt != null) {
                return new HomeDemonstrationBinding((ConstraintLayout) rootView, lottieGesture, tvGotIt);
            }
        }
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
