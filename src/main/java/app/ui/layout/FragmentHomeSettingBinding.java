/*
 * Holds typed references to the Setting screen's root ScrollView and its twenty child views, so
 * callers reach them without id lookups. bind does those lookups against an already inflated view,
 * in field order, and passes the results to the constructor; getRoot hands back the ScrollView. A
 * missing child stops bind at the first gap with a NullPointerException that names that view's
 * resource, so the layout and this class must keep the same ids.
 */
package app.ui.layout;

import android.view.View;
import android.widget.ScrollView;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.enjoy.aichat.chatbot.mindchat.R;

/**
 * Binding for fragment_home_setting: the rows of the Setting tab.
 */
public final class FragmentHomeSettingBinding implements ViewBinding {

    /**
     * Root of the layout. bind does not look it up; it casts the view it is given, and getRoot
     * returns it.
     */
    @NonNull
    public final ScrollView root;

    /**
     * The eleven ConstraintLayout fields from here to clVipSub are the screen's rows. bind finds
     * them in this order, before the image and text views.
     */
    @NonNull
    public final ConstraintLayout clAvatar;

    @NonNull
    public final ConstraintLayout clLanguage;

    @NonNull
    public final ConstraintLayout clLogoChange;

    @NonNull
    public final ConstraintLayout clManageSub;

    @NonNull
    public final ConstraintLayout clPrivacyPolicy;

    @NonNull
    public final ConstraintLayout clShareApp;

    @NonNull
    public final ConstraintLayout clSoundSwitch;

    @NonNull
    public final ConstraintLayout clTerms;

    @NonNull
    public final ConstraintLayout clTextBubble;

    @NonNull
    public final ConstraintLayout clVersion;

    @NonNull
    public final ConstraintLayout clVipSub;

    /**
     * Image views, found by bind after all eleven rows. A missing row is therefore reported even
     * when one of these is also missing.
     */
    @NonNull
    public final AppCompatImageView ivAvatar;

    @NonNull
    public final AppCompatImageView ivShareApp;

    @NonNull
    public final AppCompatImageView ivSoundSwitch;

    /**
     * Six text views, the last lookups bind makes; tvVipSub is checked last of all, just before
     * the binding is built.
     */
    @NonNull
    public final AppCompatTextView tvBubbleTitle;

    @NonNull
    public final AppCompatTextView tvLimitDesc;

    @NonNull
    public final AppCompatTextView tvLimitTimes;

    @NonNull
    public final AppCompatTextView tvLimitTitle;

    @NonNull
    public final AppCompatTextView tvVersionInfo;

    @NonNull
    public final AppCompatTextView tvVipSub;

    /**
     * Stores the root and twenty children exactly as passed; bind supplies them in declaration
     * order. Eleven parameters share ConstraintLayout and six share AppCompatTextView, so swapping
     * two of them compiles but points fields at the wrong rows or texts.
     */
    public FragmentHomeSettingBinding(@NonNull ScrollView root, @NonNull ConstraintLayout clAvatar, @NonNull ConstraintLayout clLanguage, @NonNull ConstraintLayout clLogoChange, @NonNull ConstraintLayout clManageSub, @NonNull ConstraintLayout clPrivacyPolicy, @NonNull ConstraintLayout clShareApp, @NonNull ConstraintLayout clSoundSwitch, @NonNull ConstraintLayout clTerms, @NonNull ConstraintLayout clTextBubble, @NonNull ConstraintLayout clVersion, @NonNull ConstraintLayout clVipSub, @NonNull AppCompatImageView ivAvatar, @NonNull AppCompatImageView ivShareApp, @NonNull AppCompatImageView ivSoundSwitch, @NonNull AppCompatTextView tvBubbleTitle, @NonNull AppCompatTextView tvLimitDesc, @NonNull AppCompatTextView tvLimitTimes, @NonNull AppCompatTextView tvLimitTitle, @NonNull AppCompatTextView tvVersionInfo, @NonNull AppCompatTextView tvVipSub) {
        this.root = root;
        this.clAvatar = clAvatar;
        this.clLanguage = clLanguage;
        this.clLogoChange = clLogoChange;
        this.clManageSub = clManageSub;
        this.clPrivacyPolicy = clPrivacyPolicy;
        this.clShareApp = clShareApp;
        this.clSoundSwitch = clSoundSwitch;
        this.clTerms = clTerms;
        this.clTextBubble = clTextBubble;
        this.clVersion = clVersion;
        this.clVipSub = clVipSub;
        this.ivAvatar = ivAvatar;
        this.ivShareApp = ivShareApp;
        this.ivSoundSwitch = ivSoundSwitch;
        this.tvBubbleTitle = tvBubbleTitle;
        this.tvLimitDesc = tvLimitDesc;
        this.tvLimitTimes = tvLimitTimes;
        this.tvLimitTitle = tvLimitTitle;
        this.tvVersionInfo = tvVersionInfo;
        this.tvVipSub = tvVipSub;
    }

    @Override
    @NonNull
    public final View getRoot() {
        // Returns the same ScrollView that bind cast from its argument, so the binding's views all
        // sit below it.
        return root;
    }

    /**
     * Builds the binding from a view that was already inflated; it never inflates. rootView must
     * be a ScrollView whose descendants carry all twenty ids, otherwise bind throws rather than
     * returning null.
     */
    @NonNull
    public static FragmentHomeSettingBinding bind(@NonNull View rootView) {
        // id always holds the id of the lookup in progress. When a lookup returns null, the throw
        // below reads the id of exactly that view.
        int id = R.id.cl_avatar;
        // findChildViewById returns null when rootView is not a ViewGroup or no view below it has
        // the id. The result type is inferred from the local, so a view with the right id but
        // another class fails here with a ClassCastException instead.
        ConstraintLayout clAvatar = ViewBindings.findChildViewById(rootView, id);
        // Each check nests the next lookup inside it. The first null skips every later lookup and
        // falls straight through to the throw, so lookups after a gap never run.
        if (clAvatar != null) {
            id = R.id.cl_language;
            ConstraintLayout clLanguage = ViewBindings.findChildViewById(rootView, id);
            if (clLanguage != null) {
                id = R.id.cl_logo_change;
                ConstraintLayout clLogoChange = ViewBindings.findChildViewById(rootView, id);
                if (clLogoChange != null) {
                    id = R.id.cl_manage_sub;
                    ConstraintLayout clManageSub = ViewBindings.findChildViewById(rootView, id);
                    if (clManageSub != null) {
                        id = R.id.cl_privacy_policy;
                        ConstraintLayout clPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
                        if (clPrivacyPolicy != null) {
                            id = R.id.cl_share_app;
                            ConstraintLayout clShareApp = ViewBindings.findChildViewById(rootView, id);
                            if (clShareApp != null) {
                                id = R.id.cl_sound_switch;
                                ConstraintLayout clSoundSwitch = ViewBindings.findChildViewById(rootView, id);
                                if (clSoundSwitch != null) {
                                    id = R.id.cl_terms;
                                    ConstraintLayout clTerms = ViewBindings.findChildViewById(rootView, id);
                                    if (clTerms != null) {
                                        id = R.id.cl_text_bubble;
                                        ConstraintLayout clTextBubble = ViewBindings.findChildViewById(rootView, id);
                                        if (clTextBubble != null) {
                                            id = R.id.cl_version;
                                            ConstraintLayout clVersion = ViewBindings.findChildViewById(rootView, id);
                                            if (clVersion != null) {
                                                id = R.id.cl_vip_sub;
                                                ConstraintLayout clVipSub = ViewBindings.findChildViewById(rootView, id);
                                                if (clVipSub != null) {
                                                    // The image and text lookups follow the same
                                                    // pattern. Their order matches the constructor
                                                    // parameters, which keeps each found view paired
                                                    // with its field.
                                                    id = R.id.iv_avatar;
                                                    AppCompatImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
                                                    if (ivAvatar != null) {
                                                        id = R.id.iv_share_app;
                                                        AppCompatImageView ivShareApp = ViewBindings.findChildViewById(rootView, id);
                                                        if (ivShareApp != null) {
                                                            id = R.id.iv_sound_switch;
                                                            AppCompatImageView ivSoundSwitch = ViewBindings.findChildViewById(rootView, id);
                                                            if (ivSoundSwitch != null) {
                                                                id = R.id.tv_bubble_title;
                                                                AppCompatTextView tvBubbleTitle = ViewBindings.findChildViewById(rootView, id);
                                                                if (tvBubbleTitle != null) {
                                                                    id = R.id.tv_limit_desc;
                                                                    AppCompatTextView tvLimitDesc = ViewBindings.findChildViewById(rootView, id);
                                                                    if (tvLimitDesc != null) {
                                                                        id = R.id.tv_limit_times;
                                                                        AppCompatTextView tvLimitTimes = ViewBindings.findChildViewById(rootView, id);
                                                                        if (tvLimitTimes != null) {
                                                                            id = R.id.tv_limit_title;
                                                                            AppCompatTextView tvLimitTitle = ViewBindings.findChildViewById(rootView, id);
                                                                            if (tvLimitTitle != null) {
                                                                                id = R.id.tv_version_info;
                                                                                AppCompatTextView tvVersionInfo = ViewBindings.findChildViewById(rootView, id);
                                                                                if (tvVersionInfo != null) {
                                                                                    id = R.id.tv_vip_sub;
                                                                                    AppCompatTextView tvVipSub = ViewBindings.findChildViewById(rootView, id);
                                                                                    if (tvVipSub != null) {
                                                                                        // Reached only when all twenty lookups succeeded.
                                                                                        // The cast of rootView comes last, so a root that is
                                                                                        // not a ScrollView throws ClassCastException only
                                                                                        // after every child was found.
                                                                                        return new FragmentHomeSettingBinding((ScrollView) rootView, clAvatar, clLanguage, clLogoChange, clManageSub, clPrivacyPolicy, clShareApp, clSoundSwitch, clTerms, clTextBubble, clVersion, clVipSub, ivAvatar, ivShareApp, ivSoundSwitch, tvBubbleTitle, tvLimitDesc, tvLimitTimes, tvLimitTitle, tvVersionInfo, tvVipSub);
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: cl_avatar and cl_language are found but cl_logo_change is missing. id was last
        // set to R.id.cl_logo_change and the remaining ifs are skipped, so the message ends with
        // that id's full resource name in package:id/cl_logo_change form, never any later missing
        // view.
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
