package com.sysalor.aichat.mvvm.ui.fragment.splash;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBindings;

import app.ui.layout.FragmentGuidePageBinding;

import com.sysalor.aichat.mvvm.model.repositorys.splash.SplashRepository;
import com.sysalor.aichat.mvvm.ui.fragment.BaseFragment;
import com.sysalor.common.view.roboto.RobotoRegularTextView;
import com.enjoy.aichat.chatbot.mindchat.R;

import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * One page of the guide. The static curPosition picks which text and image it shows; initData sets
 * it from the page's POSITION argument first.
 */
public final class GuidePageFragment extends BaseFragment {

    /**
     * Shared by every instance. It must be a valid index into both the welcome pages list and the
     * three-entry image list, or initData throws IndexOutOfBoundsException.
     */
    public static int curPosition;
    /** The argument that holds a page's own index. */
    public static final String POSITION = "position";
    @NotNull
    public static final Companion Companion = new Companion();

    @Nullable
    private FragmentGuidePageBinding binding;

    @Override
    public void initData() {
        TextView textView;
        // The page's own index, as another page may have been created since this one was.
        curPosition = requireArguments().getInt(POSITION);
        // The binding is only created in initView. While it is null, this method sets nothing.
        FragmentGuidePageBinding binding = this.binding;
        if (binding != null) {
            textView = binding.tvGuidePage;
        } else {
            textView = null;
        }
        if (textView != null) {
            textView.setText(SplashRepository.Companion.getInstance().getWelcomeMessages().get(curPosition));
        }
        FragmentGuidePageBinding binding2 = this.binding;
        if (binding2 != null) {
            AppCompatImageView appCompatImageView = binding2.ivGuidePage;
            if (appCompatImageView != null) {
                SplashRepository.Companion.getInstance().getWelcomeMessages();
                appCompatImageView.setImageResource(((Number) CollectionsKt.listOf(new Integer[]{R.drawable.iv_guide_first, R.drawable.iv_guide_second, R.drawable.iv_guide_third}).get(curPosition)).intValue());
            }
        }
    }

    @Override
    public void initView(@NotNull View rootView) {
        // missingId holds the id of the view looked up last, so the exception names the first
        // view whose lookup came back null.
        int missingId = R.id.iv_guide_page;
        AppCompatImageView imageView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.iv_guide_page);
        if (imageView != null) {
            missingId = R.id.tv_guide_page;
            RobotoRegularTextView textView = (RobotoRegularTextView) ViewBindings.findChildViewById(rootView, R.id.tv_guide_page);
            if (textView != null) {
                // The root view must be a LinearLayout; any other root type throws
                // ClassCastException.
                binding = new FragmentGuidePageBinding((LinearLayout) rootView, imageView, textView);
                return;
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(missingId)));
    }

    @Override
    public int layoutRes() {
        return R.layout.fragment_guide_page;
    }

    public static final class Companion {
    }
}
