/*
 * Lets the user pick a text bubble style from a two-column grid and save it. A tap marks one
 * bubble selected and clears the others. Saving a free bubble stores it at once; for a VIP bubble,
 * a user without VIP is first sent to VipActivity, and the result comes back through
 * DispatchCallback kind 0 to handleVipResult, which saves only if the app now reports VIP. The
 * binding is set in onCreate, cleared in onDestroy and null-checked at each use.
 */
package com.sysalor.aichat.mvvm.ui.activity.setting;

import android.os.Bundle;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sysalor.aichat.application.App;
import com.sysalor.aichat.mvvm.model.bean.setting.BubbleBean;
import com.sysalor.aichat.mvvm.model.repositorys.BubbleRepository;
import com.sysalor.aichat.mvvm.ui.activity.BaseActivity;
import com.sysalor.aichat.mvvm.ui.activity.ClickDispatcher;
import com.sysalor.aichat.mvvm.ui.activity.vip.VipActivity;
import com.sysalor.aichat.mvvm.ui.adapter.setting.TextBubbleAdapter;
import com.sysalor.common.analytics.AnalyticsKt;
import com.sysalor.common.constans.ClickPos;
import com.sysalor.common.util.ClickUtil;
import com.sysalor.common.util.SPUtil;
import com.sysalor.common.util.StatusBarUtil;
import com.sysalor.common.view.roboto.RobotoBlackTextView;
import com.sysalor.router.R;

import app.result.contract.BoolResultContract;

import app.ui.layout.RecyclerPanelBinding;

import itemclick.ItemClickDispatcher;

import java.util.ArrayList;
import java.util.List;

/**
 * 设置-文字气泡列表
 */
public final class TextBubbleActivity extends BaseActivity {

    /**
     * Static holder with no members.
     */
    public static final TextBubbleCompanion Companion = new TextBubbleCompanion();
    private RecyclerPanelBinding binding;
    private TextBubbleAdapter bubbleAdapter;
    /**
     * Registered in the constructor because registerForActivityResult must be called before the
     * activity reaches STARTED; the BoolResultContract launches VipActivity.
     */
    private final ActivityResultLauncher<Integer> vipSubscriptionActivityLauncher;

    public TextBubbleActivity() {
        ActivityResultLauncher launcher = registerForActivityResult(new BoolResultContract(VipActivity.class), new DispatchCallback(this, 0));
        this.vipSubscriptionActivityLauncher = launcher;
    }

    private final void initBubbleList() {
        // The grid shows BubbleRepository's list in two columns; five bubbles, for example, fill
        // three rows with one cell in the last.
        this.bubbleAdapter = new TextBubbleAdapter(BubbleRepository.holder.getInstance().getBubbleList());
        RecyclerView recyclerView;
        if (this.binding != null) {
            recyclerView = this.binding.recyclerView;
        } else {
            recyclerView = null;
        }

        if (recyclerView != null) {
            recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        }

        RecyclerView targetView;
        if (this.binding != null) {
            targetView = this.binding.recyclerView;
        } else {
            targetView = null;
        }

        if (targetView != null) {
            targetView.setAdapter(bubbleAdapter);
        }

        if (bubbleAdapter != null) {
            bubbleAdapter.setOnItemClickListener(new ItemClickDispatcher(this, 2));
        }

    }

    private final void initView() {
        View view;
        if (this.binding != null) {
            view = this.binding.imageView;
        } else {
            view = null;
        }

        if (view != null) {
            // Kind 1 makes SettingClickListener pass this activity to handleBackClick.
            view.setOnClickListener(new SettingClickListener(this, 1));
        }

        if (this.binding != null) {
            view = this.binding.titleText;
        } else {
            view = null;
        }

        if (view != null) {
            view.setOnClickListener(new ClickDispatcher(this, 1));
        }

    }

    public static void handleBackClick(TextBubbleActivity activity, View view) {
        activity.onBackPressed();
    }

    /**
     * Saves only when App reports VIP as the result arrives; otherwise the screen stays open with
     * the selection as it was.
     */
    public static void handleVipResult(TextBubbleActivity activity, Boolean isVip) {
        if (App.Companion.getApp().isVip()) {
            activity.saveBubble();
        }
    }

    public static void handleBubbleItemClick(TextBubbleActivity activity, BaseQuickAdapter adapter, View view, int position) {
        // Repeat taps on the same view id within 600 ms are ignored.
        if (ClickUtil.isFastDoubleClick(view.getId(), (long) 600)) {
            return;
        }

        TextBubbleAdapter bubbleAdapter = activity.bubbleAdapter;
        if (bubbleAdapter != null) {
            // Selects the tapped bubble, then clears every other selected one, leaving exactly one
            // selected; with bubble 1 selected, tapping position 3 sets 3 and clears 1.
            BubbleBean bubbleBean = ((BubbleBean) bubbleAdapter.getData().get(position));
            bubbleBean.setSelect(true);

            int curBubbles = bubbleAdapter.getData().size();
            for (int i = 0; i < curBubbles; i++) {
                if (i != position && ((BubbleBean) bubbleAdapter.getData().get(i)).getSelect()) {
                    ((BubbleBean) bubbleAdapter.getData().get(i)).setSelect(false);
                }
            }
            // A full refresh, since any cell may have changed its selected state.
            bubbleAdapter.notifyDataSetChanged();

        }
    }

    public static void handleSaveClick(TextBubbleActivity activity, View view) {
        // Collects the selected bubbles the same way saveBubble does; only the first one decides
        // the path below.
        List<BubbleBean> bubbleList = null;

        BaseQuickAdapter bubbleAdapter = activity.bubbleAdapter;
        List data = bubbleAdapter != null ? bubbleAdapter.getData() : null;
        if (data != null) {
            bubbleList = new ArrayList<>();
            for (Object item : data) {
                if (((BubbleBean) item).getSelect()) {
                    bubbleList.add((BubbleBean) item);
                }
            }
        }

        // block ends true only when at least one bubble is selected.
        boolean block = true;
        if (bubbleList == null || bubbleList.isEmpty()) {
            block = false;
        }

        // A selected free bubble saves at once. A VIP bubble, or no selection at all, falls
        // through: without VIP the subscription screen opens, and with VIP saveBubble runs, which
        // with no selection only finishes.
        if (block && !bubbleList.get(0).isVip()) {
            activity.saveBubble();
        } else if (!App.Companion.getApp().isVip()) {
            // The VIP screen's result returns to handleVipResult through DispatchCallback kind 0.
            activity.vipSubscriptionActivityLauncher.launch(ClickPos.CLICK_BUBBLE);
        } else {
            activity.saveBubble();
        }

    }

    /**
     * Stores the id of the first selected bubble under "text_bubble_select", logs the change and
     * returns RESULT_OK. With nothing selected, nothing is stored. The screen finishes in every case.
     */
    private final void saveBubble() {
        List<BubbleBean> bubbleList = null;

        BaseQuickAdapter bubbleAdapter = this.bubbleAdapter;
        List data = bubbleAdapter != null ? bubbleAdapter.getData() : null;
        if (data != null) {
            bubbleList = new ArrayList<>();
            for (Object item : data) {
                if (((BubbleBean) item).getSelect()) {
                    bubbleList.add((BubbleBean) item);
                }
            }
        }

        boolean condition = true;
        if (bubbleList == null || bubbleList.isEmpty()) {
            condition = false;
        }

        if (condition) {
            // Only the first selected bubble is stored; the item-click handler leaves one selected
            // after a tap.
            SPUtil.setSP("text_bubble_select", ((BubbleBean) bubbleList.get(0)).getId());
            // Settings refreshes its bubble title on RESULT_OK.
            this.setResult(RESULT_OK);
            // Logs the change only when something was stored.
            AnalyticsKt.analysis(this, new int[]{R.string.anal_setting, R.string.anal_bubble,
                    com.sysalor.common.R.string.anal_change_success});
        }

        // Without the setResult above, the caller receives the default RESULT_CANCELED.
        this.finish();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        View inflated = this.getLayoutInflater()
                .inflate(com.enjoy.aichat.chatbot.mindchat.R.layout.activity_text_bubble, null, false);

        // id is reassigned before each lookup, so the exception below names the first missing
        // view; without tv_bubble_save, for example, the message carries that id's resource name.
        int id = com.enjoy.aichat.chatbot.mindchat.R.id.cl_top_bar;
        ConstraintLayout topBar = (ConstraintLayout) ViewBindings.findChildViewById(inflated, id);

        if (topBar != null) {
            id = com.enjoy.aichat.chatbot.mindchat.R.id.iv_back;
            AppCompatImageView ivBack = (AppCompatImageView) ViewBindings.findChildViewById(inflated, id);

            if (ivBack != null) {
                id = com.enjoy.aichat.chatbot.mindchat.R.id.rv_app_logo;
                RecyclerView rvBubbleList = (RecyclerView) ViewBindings.findChildViewById(inflated, id);

                if (rvBubbleList != null) {
                    id = com.enjoy.aichat.chatbot.mindchat.R.id.tv_bubble_save;
                    RobotoBlackTextView save = (RobotoBlackTextView) ViewBindings.findChildViewById(inflated, id);

                    if (save != null) {
                        // The layout root must be a ConstraintLayout, or this cast throws
                        // ClassCastException.
                        ConstraintLayout swapedLayout = (ConstraintLayout) inflated;
                        this.binding = new RecyclerPanelBinding(swapedLayout, ivBack, rvBubbleList, save);

                        this.setContentView(swapedLayout);

                        StatusBarUtil.setTranslucentForImageView(this, 0, null);
                        StatusBarUtil.setLightMode(this);
                        // Logged on every onCreate, so a recreated activity logs the page open
                        // again.
                        AnalyticsKt.analysis(this, new int[]{R.string.anal_setting, R.string.anal_bubble,
                                com.sysalor.common.R.string.anal_select, com.sysalor.common.R.string.anal_page_open});

                        // Both run after binding is set; before that, their null checks would skip
                        // all view wiring.
                        this.initView();
                        this.initBubbleList();
                        return;
                    }
                }
            }
        }

        String resourceName = inflated.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onDestroy() {
        // Cleared before super, so later reads through the null checks find no views.
        this.binding = null;
        super.onDestroy();
    }

    public static final class TextBubbleCompanion {
    }
}
