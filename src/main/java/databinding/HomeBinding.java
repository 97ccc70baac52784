/*
 * Holds the home screen's three bottom tab groups and their icons as final fields. getRoot returns
 * the root as a ConstraintLayout, so callers need no cast.
 */
package databinding;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for activity_home: the three bottom tabs and their icons.
 */
public final class HomeBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    /**
     * A whole tab group, so a click listener here covers the icon inside it too.
     */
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

    /**
     * Four ConstraintLayout and three AppCompatImageView parameters share types, so swapping tabs
     * or icons compiles and silently binds the wrong view.
     */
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
}
