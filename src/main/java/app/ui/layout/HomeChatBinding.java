package app.ui.layout;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.enjoy.aichat.chatbot.mindchat.R;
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
        return root;
    }

    @NonNull
    public static HomeChatBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HomeChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_home_chat, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HomeChatBinding bind(@NonNull View rootView) {
        int id = R.id.cl_chat_now;
        ConstraintLayout clChatNow = ViewBindings.findChildViewById(rootView, id);
        if (clChatNow != null) {
            id = R.id.iv_chat_left;
            AppCompatImageView ivChatLeft = ViewBindings.findChildViewById(rootView, id);
            if (ivChatLeft != null) {
                id = R.id.iv_chat_right;
                AppCompatImageView ivChatRight = ViewBindings.findChildViewById(rootView, id);
                if (ivChatRight != null) {
                    id = R.id.iv_chat_vip;
                    LottieAnimationView ivChatVip = ViewBindings.findChildViewById(rootView, id);
                    if (ivChatVip != null) {
                        id = R.id.tv_des;
                        RobotoRegularTextView tvDes = ViewBindings.findChildViewById(rootView, id);
                        if (tvDes != null) {
                            id = R.id.view_pager_chat;
                            BannerViewPager viewPagerChat = ViewBindings.findChildViewById(rootView, id);
                            if (viewPagerChat != null) {
                                return new HomeChatBinding((ConstraintLayout) rootView, clChatNow, ivChatLeft,
                                        ivChatRight, ivChatVip, tvDes, viewPagerChat);
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: "
                .concat(rootView.getResources().getResourceName(id)));
    }
}
