package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.enjoy.aichat.chatbot.mindchat.R;

/**
 * Binding for activity_language: back and the language list.
 */
public final class ActivityLanguageBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final AppCompatImageView ivBack;

    @NonNull
    public final RecyclerView rvLanguage;

    public ActivityLanguageBinding(@NonNull ConstraintLayout root, @NonNull AppCompatImageView ivBack, @NonNull RecyclerView rvLanguage) {
        this.root = root;
        this.ivBack = ivBack;
        this.rvLanguage = rvLanguage;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }

    @NonNull
    public static ActivityLanguageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityLanguageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_language, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityLanguageBinding bind(@NonNull View rootView) {
        int id = R.id.cl_top_bar;
        if (ViewBindings.findChildViewById(rootView, id) != null) {
            id = R.id.iv_back;
            AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack != null) {
                id = R.id.rv_language;
                RecyclerView rvLanguage = ViewBindings.findChildViewById(rootView, id);
                if (rvLanguage != null) {
                    return new ActivityLanguageBinding((ConstraintLayout) rootView, ivBack, rvLanguage);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
