package app.ui.layout;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysalor.common.view.roboto.RobotoBlackTextView;
import com.sysalor.common.view.roboto.RobotoRegularTextView;
import com.enjoy.aichat.chatbot.mindchat.R;

/**
 * Binding for dialog_rating_filter: the dislike and like buttons.
 */
public final class FeedBackBinding implements ViewBinding {

    @NonNull
    public final FrameLayout root;

    @NonNull
    public final RobotoBlackTextView tvDislike;

    @NonNull
    public final RobotoBlackTextView tvLike;

    public FeedBackBinding(@NonNull FrameLayout root, @NonNull RobotoBlackTextView tvDislike, @NonNull RobotoBlackTextView tvLike) {
        this.root = root;
        this.tvDislike = tvDislike;
        this.tvLike = tvLike;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }

    @NonNull
    public static FeedBackBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FeedBackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_rating_filter, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FeedBackBinding bind(@NonNull View rootView) {
        int id = R.id.tv_title;
        if (ViewBindings.findChildViewById(rootView, id) != null) {
            id = R.id.tv_dislike;
            RobotoBlackTextView tvDislike = ViewBindings.findChildViewById(rootView, id);
            if (tvDislike != null) {
                id = R.id.tv_like;
                RobotoBlackTextView tvLike = ViewBindings.findChildViewById(rootView, id);
                if (tvLike != null) {
                    return new FeedBackBinding((FrameLayout) rootView, tvDislike, tvLike);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
