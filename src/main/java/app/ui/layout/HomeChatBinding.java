/*
 * Keeps typed references to a root ConstraintLayout and six views under it, so callers reach them
 * without id lookups. The constructor does no lookup or check of its own and only stores what it
 * is given, and getRoot returns root.
 */
package app.ui.layout;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.sysalor.common.view.roboto.RobotoRegularTextView;
import com.zhpan.bannerview.BannerViewPager;

/**
 * Views of fragment_home_chat: the expert carousel with its arrows, the description, the VIP
 * animation and the "chat now" button.
 */
public final class HomeChatBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ConstraintLayout clChatNow;

    @NonNull
    public final AppCompatImageView ivChatLeft;

    @NonNull
    public final AppCompatImageView ivChatRight;

    @NonNull
    public final LottieAnimationView ivChatVip;

    @NonNull
    public final RobotoRegularTextView tvDes;

    @NonNull
    public final BannerViewPager viewPagerChat;

    /**
     * root and clChatNow share one type, as do ivChatLeft and ivChatRight. Swapping either pair
     * still compiles but makes the fields point at the wrong views.
     */
    public HomeChatBinding(
            @NonNull ConstraintLayout root,
            @NonNull ConstraintLayout clChatNow,
            @NonNull AppCompatImageView ivChatLeft,
            @NonNull AppCompatImageView ivChatRight,
            @NonNull LottieAnimationView ivChatVip,
            @NonNull RobotoRegularTextView tvDes,
            @NonNull BannerViewPager viewPagerChat) {
        this.root = root;
        this.clChatNow = clChatNow;
        this.ivChatLeft = ivChatLeft;
        this.ivChatRight = ivChatRight;
        this.ivChatVip = ivChatVip;
        this.tvDes = tvDes;
        this.viewPagerChat = viewPagerChat;
    }

    @Override
    @NonNull
    public final View getRoot() {
        // The whole tree the binding covers; the six other fields are expected to be its
        // descendants.
        return root;
    }
}
