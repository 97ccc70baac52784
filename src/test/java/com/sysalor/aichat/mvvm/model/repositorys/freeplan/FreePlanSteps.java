package com.sysalor.aichat.mvvm.model.repositorys.freeplan;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.enjoy.aichat.chatbot.mindchat.R;
import com.sysalor.aichat.AppDriver;
import com.sysalor.aichat.mvvm.model.db.AppDatabase;
import com.sysalor.aichat.mvvm.model.db.entity.FreePlanInfoBean;
import com.sysalor.aichat.mvvm.model.db.entity.UsageRecordBean;
import com.sysalor.aichat.mvvm.ui.activity.HomeActivity;
import com.sysalor.common.util.SPUtil;

import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

import localserver.LocalServer;

import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * Steps the free-plan tests share: the local server with the free-plan switch on and a plan config, the app
 * started from the launcher to Home (guide and gesture demo already seen), the chat opened, a message sent; and
 * what the server and Room hold for the plan.
 */
public final class FreePlanSteps {
    public final LocalServer server;
    public final AppDriver driver = new AppDriver(null);

    /** plan: the free_plan_mindchat config, or null to leave the free-plan switch off. */
    public FreePlanSteps(String plan) throws Exception {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(300, 0));
        server = LocalServer.shared();
        server.reset();
        server.setProcessingMillis(0);
        if (plan != null) {
            server.setConfig("mindchat_freeplan_switch", "true");
            server.setConfig("free_plan_mindchat", plan);
        }
        SPUtil.setSP("SP_GUIDE_SHOW", false);
        SPUtil.setSP("home_demonstrated", true);
        // A fresh install: the app's Room database outlives one test in this JVM.
        Thread clear = new Thread(AppDatabase.getDatabase(ApplicationProvider.getApplicationContext())::clearAllTables);
        clear.start();
        clear.join();
        // Opened earlier today without leaving a chat: the splash goes Home (it reads today's row while it writes it).
        AppDriver.chatsLeftToday(0);
    }

    /** Launches the app and waits for Home (and, with the switch on, for the plan in Room). */
    public Activity startAtHome(boolean withPlan) {
        driver.launch();
        driver.runUntil(() -> driver.current() instanceof HomeActivity && (!withPlan || plan() != null), 10000);
        return driver.current();
    }

    /** From Home's chat tab: "Chat now" opens the expert's chat. */
    public Activity openChat() {
        View chatNow = driver.current().findViewById(R.id.cl_chat_now);
        if (chatNow == null) {
            throw new AssertionError("no \"Chat now\" on " + driver.screen());
        }
        chatNow.performClick();
        driver.run(500);
        return driver.current();
    }

    public static void send(Activity chat, String text) {
        ((EditText) chat.findViewById(R.id.et_content)).setText(text);
        chat.findViewById(R.id.iv_send).performClick();
    }

    /** The chat header's count of free messages left. */
    public static String header(Activity chat) {
        return ((TextView) chat.findViewById(R.id.tv_chat_freeplan)).getText().toString();
    }

    public String userId() {
        return SPUtil.getSP("userid", "");
    }

    /** The plan's uses counted by the server (imgNumber), or -1 without a plan there. */
    public int serverUses() {
        LocalServer.FreePlanAccount account = server.freePlan(userId());
        return account == null ? -1 : account.imgNumber;
    }

    @SuppressWarnings("unchecked")
    public static FreePlanInfoBean plan() {
        return blocking((scope, cont) ->
                FreePlanInfoRepository.Companion.getInstance().getFreePlanInfoData((Continuation) cont));
    }

    @SuppressWarnings("unchecked")
    public static List<UsageRecordBean> records() {
        return blocking((scope, cont) ->
                UsageRecordRepository.Companion.getInstance().getAllRecords((Continuation) cont));
    }

    /** Runs a suspend call of the app to its end. */
    public static <T> T blocking(Function2<CoroutineScope, Continuation<? super T>, Object> call) {
        try {
            return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, call);
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
    }
}
