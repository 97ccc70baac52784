package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.enjoy.aichat.chatbot.mindchat.R;

/**
 * Binding for activity_home: the three bottom tabs and their icons.
 */
public final class HomeBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ConstraintLayout clHomeChat;

    @NonNull
    public final ConstraintLayout clHomeExpert;

    @NonNull
    public final ConstraintLayout clHomeSetting;

    @NonNull
    public final AppCompatImageView ivHomeChat;

    @NonNull
    public final AppCompatImageView ivHomeExpert;

    @NonNull
    public final AppCompatImageView ivHomeSetting;

    public HomeBinding(
            @NonNull ConstraintLayout root,
            @NonNull ConstraintLayout clHomeChat,
            @NonNull ConstraintLayout clHomeExpert,
            @NonNull ConstraintLayout clHomeSetting,
            @NonNull AppCompatImageView ivHomeChat,
            @NonNull AppCompatImageView ivHomeExpert,
            @NonNull AppCompatImageView ivHomeSetting) {
        this.root = root;
        this.clHomeChat = clHomeChat;
        this.clHomeExpert = clHomeExpert;
        this.clHomeSetting = clHomeSetting;
        this.ivHomeChat = ivHomeChat;
        this.ivHomeExpert = ivHomeExpert;
        this.ivHomeSetting = ivHomeSetting;
    }

    @Override
    @NonNull
    public final ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static HomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_home, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HomeBinding bind(@NonNull View rootView) {
        int id = R.id.cl_home_chat;
        ConstraintLayout clHomeChat = ViewBindings.findChildViewById(rootView, id);
        if (clHomeChat != null) {
            id = R.id.cl_home_expert;
            ConstraintLayout clHomeExpert = ViewBindings.findChildViewById(rootView, id);
            if (clHomeExpert != null) {
                id = R.id.cl_home_setting;
                ConstraintLayout clHomeSetting = ViewBindings.findChildViewById(rootView, id);
                if (clHomeSetting != null) {
                    id = R.id.iv_home_chat;
                    AppCompatImageView ivHomeChat = ViewBindings.findChildViewById(rootView, id);
                    if (ivHomeChat != null) {
                        id = R.id.iv_home_expert;
                        AppCompatImageView ivHomeExpert = ViewBindings.findChildViewById(rootView, id);
                        if (ivHomeExpert != null) {
                            id = R.id.iv_home_setting;
                            AppCompatImageView ivHomeSetting = ViewBindings.findChildViewById(rootView, id);
                            if (ivHomeSetting != null) {
                                return new HomeBinding((ConstraintLayout) rootView, clHomeChat, clHomeExpert,
                                        clHomeSetting, ivHomeChat, ivHomeExpert, ivHomeSetting);
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
