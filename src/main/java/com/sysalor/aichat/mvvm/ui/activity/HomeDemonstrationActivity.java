/*
 * Shows a one-screen gesture demonstration. It inflates the layout, binds its two required child
 * views by hand and loads a Lottie animation into one of them. It records in preferences that the
 * demonstration was shown, and it finishes when the "got it" text is tapped. The binding lives
 * from a successful onCreate until onDestroy.
 */
package com.sysalor.aichat.mvvm.ui.activity;

import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import databinding.HomeDemonstrationBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.sysalor.common.util.SPUtil;
import com.sysalor.common.util.StatusBarUtil;
import com.sysalor.common.view.roboto.RobotoBoldTextView;
import com.enjoy.aichat.chatbot.mindchat.R;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class HomeDemonstrationActivity extends BaseActivity {

    public static final class Companion {
    }

    @NotNull
    public static final Companion Companion = new Companion();
    @Nullable
    private HomeDemonstrationBinding binding;

    /**
     * Entry point that ClickDispatcher type 0 calls; it just delegates to the lambda body, which
     * finishes the activity.
     */
    public static void onGotItClick(HomeDemonstrationActivity activity, View view) {
        HomeDemonstrationActivity.onCreate$lambda_0(activity, view);
    }

    private static final void onCreate$lambda_0(HomeDemonstrationActivity activity, View view) {
        activity.finish();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Portrait is forced on every API level except 26, where the orientation request is
        // skipped.
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        // Inflated with no parent and not attached, so the returned view is the layout root that
        // later becomes the content view.
        View view = this.getLayoutInflater().inflate(R.layout.activity_home_demonstration, null, false);
        // id always names the view currently being looked up, so the exception below reports
        // lottie_gesture when that lookup fails and tv_got_it when the second one does.
        int id = R.id.lottie_gesture;
        LottieAnimationView lottieGesture = (LottieAnimationView) ViewBindings.findChildViewById(view, R.id.lottie_gesture);
        if (lottieGesture != null) {
            id = R.id.tv_got_it;
            RobotoBoldTextView tvGotIt = (RobotoBoldTextView) ViewBindings.findChildViewById(view, R.id.tv_got_it);
            if (tvGotIt != null) {
                // The layout root must be a ConstraintLayout for the binding constructor,
                // otherwise this cast throws.
                ConstraintLayout root = (ConstraintLayout) view;
                this.binding = new HomeDemonstrationBinding(root, lottieGesture, tvGotIt);
                this.setContentView(root);
                StatusBarUtil.setTranslucentForImageView(this, 0, null);
                StatusBarUtil.setLightMode(this);
                // MATCH_PARENT, so the window fills the screen both ways.
                this.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                // The flag is saved as soon as the screen is built, before any tap, so leaving by
                // any route still counts as demonstrated.
                SPUtil.setSP("home_demonstrated", Boolean.valueOf(true));
                HomeDemonstrationBinding animationBinding = this.binding;
                if (animationBinding != null) {
                    LottieAnimationView gesture = animationBinding.lottieGesture;
                    if (gesture != null) {
                        // Only the raw animation resource is assigned here; nothing in this method
                        // starts or loops playback.
                        gesture.setAnimation(R.raw.lottie_home_gesture);
                    }
                }

                HomeDemonstrationBinding clickBinding = this.binding;
                if (clickBinding != null) {
                    View gotIt = clickBinding.tvGotIt;
                    if (gotIt != null) {
                        // Type 0 makes the dispatcher call onGotItClick with this activity, which
                        // closes the screen.
                        gotIt.setOnClickListener(new ClickDispatcher(this, 0));
                    }
                }
                return;
            }
        }

        // Reached only when one of the two required child views was not found in the inflated
        // layout.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the binding so its view references are not held after the activity is destroyed.
        this.binding = null;
    }
}
