/*
 * Shows a web page under a title bar with a back button. Callers use startActivity or
 * FestivalWebCompanion.start, which put the URL and title into the intent. onCreate inflates and
 * checks the layout and binds it; initView then sets the title, wires the back button, configures
 * the WebView and loads the page. The binding field is filled in onCreate and cleared in
 * onDestroy, and getFestivalWebBinding returns it unchecked, so initView relies on onCreate
 * binding first.
 */
package com.sysalor.aichat.mvvm.ui.activity.setting;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import listener.AppSettingClickListener;

import com.sysalor.aichat.mvvm.ui.view.FixWebView;
import com.enjoy.aichat.chatbot.mindchat.R;

import app.ui.layout.ActivityFestivalWebBinding;

public final class FestivalWebActivity extends AppCompatActivity {
    public static final FestivalWebCompanion Companion = new FestivalWebCompanion();
    /**
     * Same text as the literal keys in initView and FestivalWebCompanion.start; changing one side
     * alone leaves the extras unread.
     */
    public static final String WEB_URL = "URL";
    public static final String WEB_TITLE = "TITLE";
    private ActivityFestivalWebBinding _festivalWebBinding;

    /**
     * Null before onCreate binds and after onDestroy; any member access on the result then throws
     * NullPointerException.
     */
    private final ActivityFestivalWebBinding getFestivalWebBinding() {
        ActivityFestivalWebBinding binding = this._festivalWebBinding;
        return binding;
    }

    private final void initView() {
        // A missing TITLE extra passes null to setText.
        this.getFestivalWebBinding().tvTitle.setText(this.getIntent().getStringExtra("TITLE"));
        this.getFestivalWebBinding().ivBack.setOnClickListener(new AppSettingClickListener(this, 1));
        // All settings are applied before loadUrl, so the first load already uses them.
        WebSettings webView = this.getFestivalWebBinding().webView.getSettings();
        webView.setJavaScriptEnabled(true);
        // Wide viewport with overview mode lays the page out at its declared width and zooms out
        // to fit the screen.
        webView.setUseWideViewPort(true);
        webView.setLoadWithOverviewMode(true);
        webView.setDisplayZoomControls(false);

        webView.setAllowFileAccess(false);
        webView.setJavaScriptCanOpenWindowsAutomatically(true);
        webView.setLoadsImagesAutomatically(true);
        webView.setDefaultTextEncodingName("utf-8");
        webView.setDomStorageEnabled(true);


        WebView web = this.getFestivalWebBinding().webView;
        String url = this.getIntent().getStringExtra("URL");
        // A missing URL extra becomes the empty string, so loadUrl never receives null.
        if (url == null) {
            url = "";
        }

        web.loadUrl(url);

    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        View inflated = this.getLayoutInflater().inflate(R.layout.activity_festival_web, null, false);
        // id is reassigned before each lookup, so the exception below names the first missing
        // view.
        int id = R.id.cl_top_bar;
        ConstraintLayout topBar = (ConstraintLayout) ViewBindings.findChildViewById(inflated, id);

        if (topBar != null) {
            id = R.id.iv_back;
            AppCompatImageView ivBack = (AppCompatImageView) ViewBindings.findChildViewById(inflated, id);

            if (ivBack != null) {
                id = R.id.tv_title;
                AppCompatTextView tvTitle = (AppCompatTextView) ViewBindings.findChildViewById(inflated, id);

                if (tvTitle != null) {
                    id = com.hilyfux.crop.R.id.webView;
                    FixWebView webView = (FixWebView) ViewBindings.findChildViewById(inflated, id);
                    if (webView != null) {
                        // The layout root must be a ConstraintLayout, or this cast throws
                        // ClassCastException.
                        this._festivalWebBinding = new ActivityFestivalWebBinding((ConstraintLayout) inflated, ivBack, tvTitle, webView);

                        this.setContentView(this.getFestivalWebBinding().rootView);
                        this.initView();
                        return;
                    }
                }
            }
        }

        String resourceName = inflated.getResources().getResourceName(id);
        throw new NullPointerException(("Missing required view with ID: ").concat(resourceName));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared after super.onDestroy, so code run by super still sees the binding.
        this._festivalWebBinding = null;
    }

    public static void handleBackClick(FestivalWebActivity festivalWebActivity, View view) {
        festivalWebActivity.onBackPressed();
    }

    public static final void startActivity(Context context, String url, String title) {
        Companion.start(context, url, title);
    }

    public static final class FestivalWebCompanion {
        public final void start(Context context, String url, String title) {
            Intent intent = new Intent(context, FestivalWebActivity.class);
            intent.putExtra("URL", url);
            intent.putExtra("TITLE", title);
            // No intent flags are set, so with an Activity as context the page opens in that
            // activity's task.
            context.startActivity(intent);
        }
    }
}
