/*
 * Opens Home's Expert tab with no stored conversation, checks its two tab titles and that it
 * starts on the messages page with the empty-state text, then switches to the experts page. There
 * it checks each laid-out row's profession and missing VIP badge against ExpertsRepository's list,
 * and checks that tapping row 4 opens that expert's chat.
 */
package com.sysalor.aichat.mvvm.ui.fragment.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.enjoy.aichat.chatbot.mindchat.R;
import com.google.android.material.tabs.TabLayout;
import com.sysalor.aichat.AppDriver;
import com.sysalor.aichat.mvvm.model.bean.expert.ExpertBean;
import com.sysalor.aichat.mvvm.model.repositorys.ExpertsRepository;
import com.sysalor.aichat.mvvm.model.repositorys.MessageRepository;
import com.sysalor.aichat.mvvm.ui.activity.ChatActivity;

import localserver.LocalServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.List;

/** The Expert tab of Home: its two pages (experts, messages) and the expert list opening a chat. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-mdpi")
public class HomeExpertListFragmentTest {
    @BeforeClass
    public static void startServer() throws Exception {
        LocalServer.shared();
    }

    @Test
    public void expertTabShowsMessagesFirstAndTheListOpensTheTappedExpertsChat() {
        // The chat's sounds need media info for Robolectric's player, as the chat opened at the
        // end plays them.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(300, 0));
        // No conversation is stored yet.
        AppDriver.await((scope, continuation) -> MessageRepository.Companion.getInstance().clearData(continuation));
        // The same list the app shows is read, so adapter positions map directly to list indices.
        List<ExpertBean> experts = ExpertsRepository.Companion.getInstance().getExperts();
        AppDriver driver = new AppDriver(null);
        Activity home = driver.launchReturning();
        home.findViewById(R.id.cl_home_expert).performClick();
        driver.run(1000);

        TabLayout tabs = home.findViewById(R.id.tab_layout);
        assertEquals(home.getString(com.sysalor.common.R.string.p657),
                ((TextView) tabs.getTabAt(0).getCustomView().findViewById(R.id.tv_title)).getText().toString());
        assertEquals(home.getString(com.sysalor.common.R.string.p648),
                ((TextView) tabs.getTabAt(1).getCustomView().findViewById(R.id.tv_title)).getText().toString());
        // Item 1, the second tab, is the one selected first. The empty-state text is found in the
        // driver's screen dump in brackets.
        assertEquals(1, ((ViewPager2) home.findViewById(R.id.view_pager2)).getCurrentItem());
        assertTrue(driver.screen().contains("[" + home.getString(R.string.home_no_expert_message) + "]"));

        // Clicking the tab's view switches the pager to the experts page.
        tabs.getTabAt(0).view.performClick();
        driver.run(800);
        RecyclerView list = home.findViewById(R.id.rv_expert_list);
        // The eight experts and the footer.
        assertEquals(experts.size() + 1, list.getAdapter().getItemCount());
        // Only rows currently laid out are children, so only those are checked, and the footer is
        // skipped because its position equals the list's size.
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            int position = list.getChildAdapterPosition(row);
            if (position >= experts.size()) {
                continue;
            }
            assertEquals(home.getString(experts.get(position).getExpertProfession()),
                    ((TextView) row.findViewById(R.id.tv_name)).getText().toString());
            // No expert is locked, so no row carries the VIP badge.
            assertFalse(row.findViewById(R.id.iv_expert_vip).isShown());
        }
        list.findViewHolderForAdapterPosition(4).itemView.performClick();
        driver.run(1000);
        Activity chat = driver.current();
        assertEquals(ChatActivity.class, chat.getClass());
        // Opening from this list passes click position 100003 and the tapped expert itself.
        assertEquals(100003, chat.getIntent().getIntExtra("intent_click_position", 0));
        assertEquals(experts.get(4).getExpertId(),
                ((ExpertBean) chat.getIntent().getSerializableExtra("intent_expert")).getExpertId());
    }
}
