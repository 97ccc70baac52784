/*
 * Shows the settings screen for changing the app icon. onCreate inflates activity_change_logo,
 * confirms the top bar, back button and list exist, binds them and adjusts the status bar, then
 * wires the back button and the list. A back tap goes through SettingClickListener kind 0 to
 * handleBackClick and then onBackPressed. The list uses a vertical LinearLayoutManager and a
 * SettingLanguageAdapter, whose item taps only reach the double-click guard.
 */
package com.sysalor.aichat.mvvm.ui.activity.setting;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sysalor.aichat.mvvm.ui.activity.BaseActivity;
import com.sysalor.aichat.mvvm.ui.adapter.setting.SettingLanguageAdapter;
import com.sysalor.common.util.ClickUtil;
import com.sysalor.common.util.StatusBarUtil;
import com.enjoy.aichat.chatbot.mindchat.R;

import app.ui.layout.ActivityChangeLogoBinding;

/**
 * 设置-修改应用图标
 */
public final class ChangeLogoActivity extends BaseActivity {

    /**
     * Static holder with no members.
     */
    public static final ChangeLogoCompanion Companion = new ChangeLogoCompanion();
    /**
     * Set in onCreate only after every required view is found, and cleared in onDestroy; each
     * reader checks it for null.
     */
    private ActivityChangeLogoBinding binding;
    private SettingLanguageAdapter languageAdapter;

    /**
     * Called last in onCreate, after binding is set, so both lookups of the list find it.
     */
    private final void initLanguageList() {
        languageAdapter = new SettingLanguageAdapter();
        RecyclerView recyclerView;
        if (this.binding != null) {
            recyclerView = this.binding.recyclerView;
        } else {
            recyclerView = null;
        }

        if (recyclerView != null) {
            recyclerView.setLayoutManager(new LinearLayoutManager(this));
        }

        RecyclerView targetView;
        if (this.binding != null) {
            targetView = this.binding.recyclerView;
        } else {
            targetView = null;
        }

        if (targetView != null) {
            targetView.setAdapter(languageAdapter);
        }

        if (languageAdapter != null) {
            languageAdapter.setOnItemClickListener(ChangeLogoActivity::handleLanguageItemClick);
        }

    }

    // Only runs the double-click guard; its result is not used.
    public static void handleLanguageItemClick(BaseQuickAdapter adapter, View view, int position) {
        ClickUtil.isFastDoubleClick(view.getId(), (long) 600);
    }

    private final void initView() {
        View back;
        if (this.binding != null) {
            back = this.binding.ivBack;
        } else {
            back = null;
        }

        if (back != null) {
            // Kind 0 makes SettingClickListener pass this activity to handleBackClick.
            back.setOnClickListener(new SettingClickListener(this, 0));
        }

    }

    public static void handleBackClick(ChangeLogoActivity activity, View view) {
        activity.onBackPressed();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        View inflated = this.getLayoutInflater().inflate(R.layout.activity_change_logo, null, false);
        // id is reassigned before each lookup, so after a failed one it names the missing view; a
        // layout without iv_back, for example, ends here with id equal to R.id.iv_back.
        int id = R.id.cl_top_bar;
        ConstraintLayout topBar = (ConstraintLayout) ViewBindings.findChildViewById(inflated, id);

        if (topBar != null) {
            id = R.id.iv_back;
            AppCompatImageView ivBack = (AppCompatImageView) ViewBindings.findChildViewById(inflated, id);

            if (ivBack != null) {
                id = R.id.rv_app_logo;
                RecyclerView rvAppLogo = (RecyclerView) ViewBindings.findChildViewById(inflated, id);

                if (rvAppLogo != null) {
                    // The layout root must be a ConstraintLayout, or this cast throws
                    // ClassCastException.
                    ConstraintLayout swappedLayout = (ConstraintLayout) inflated;
                    this.binding = new ActivityChangeLogoBinding(swappedLayout, ivBack, rvAppLogo);

                    this.setContentView(swappedLayout);
                    StatusBarUtil.setTranslucentForImageView(this, 0, null);
                    StatusBarUtil.setDarkMode(this);
                    this.initView();
                    this.initLanguageList();
                    return;
                }
            }
        }

        // Reached only when one of the three lookups returned null.
        String resourceName = inflated.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onDestroy() {
        // Cleared before super, so anything reaching initView or initLanguageList afterwards skips
        // its view work through the null checks.
        this.binding = null;
        super.onDestroy();
    }

    public static final class ChangeLogoCompanion {
    }
}
