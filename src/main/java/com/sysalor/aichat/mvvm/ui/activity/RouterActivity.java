/*
 * Acts as a pass-through activity. On creation it reads the launching intent's extras, may start
 * the splash screen, and finishes itself on every path.
 */
package com.sysalor.aichat.mvvm.ui.activity;

import android.os.Bundle;

import org.jetbrains.annotations.Nullable;

public final class RouterActivity extends BaseActivity {

    private final void router() {
        if (this.getIntent() == null) {
            this.finish();
            return;
        }

        String action = this.getIntent().getStringExtra("custom_action");
        boolean runningForeground = this.getIntent().getBooleanExtra("is_running_foreground", false);
        // Only the action "打开应用" can open anything, and only when the is_running_foreground extra
        // is false. Then SplashActivity starts with false. Any other action, including a missing
        // one, just finishes.
        if ("打开应用".equals(action)) {
            if (runningForeground) {
                this.finish();
                return;
            }

            SplashActivity.Companion.start(this, false);
            this.finish();
            return;
        }

        this.finish();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.router();
    }
}
