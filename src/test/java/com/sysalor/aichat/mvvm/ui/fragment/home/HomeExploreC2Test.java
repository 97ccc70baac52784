package com.sysalor.aichat.mvvm.ui.fragment.home;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.enjoy.aichat.chatbot.mindchat.R;
import com.sysalor.aichat.AppDriver;
import com.sysalor.aichat.application.App;
import com.sysalor.aichat.mvvm.model.db.AppDatabase;
import com.sysalor.aichat.mvvm.model.db.entity.MessageBean;
import com.sysalor.common.util.SPUtil;

import localserver.LocalServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-mdpi")
public class HomeExploreC2Test {
    @BeforeClass
    public static void startServer() throws Exception {
        LocalServer.shared();
    }

    @Test
    public void explore() throws Exception {
        SPUtil.setSP("SP_GUIDE_SHOW", false);
        SPUtil.setSP("home_demonstrated", true);
        Thread t = new Thread(() -> {
            MessageBean m = new MessageBean();
            m.setExpertId(3);
            m.setMsgContent("stored hello");
            AppDatabase.getDatabase(App.instance).messageDao().insert(m);
        });
        t.start();
        t.join();
        AppDriver driver = new AppDriver(null);
        driver.launch();
        driver.run(3500);
        System.out.println("S1 " + driver.screen());
        Activity home = driver.current();
        System.out.println("userid=" + SPUtil.getSP("userid", "") + " users=" + LocalServer.shared().users());
        home.findViewById(R.id.iv_chat_right).performClick();
        driver.run(1000);
        System.out.println("S2 " + driver.screen() + " idx=" + SPUtil.getSP("home_role_index", -1));
        home.findViewById(R.id.cl_chat_now).performClick();
        driver.run(1000);
        System.out.println("S3 " + driver.screen() + " " + driver.current().getIntent().getExtras());
        driver.current().finish();
        driver.run(500);
        home.findViewById(R.id.iv_chat_vip).performClick();
        driver.run(1000);
        System.out.println("S4 " + driver.screen() + " " + driver.current().getIntent().getExtras());
        driver.current().finish();
        driver.run(500);
        home.findViewById(R.id.cl_home_expert).performClick();
        driver.run(1000);
        System.out.println("S5 " + driver.screen());
        ViewPager2 vp = home.findViewById(R.id.view_pager2);
        System.out.println("page=" + vp.getCurrentItem());
        RecyclerView rv = home.findViewById(R.id.rv_expert_message);
        System.out.println("rv=" + rv + " count=" + (rv == null ? -1 : rv.getAdapter().getItemCount()));
        if (rv != null && rv.getChildCount() > 0) {
            rv.getChildAt(0).performClick();
            driver.run(1000);
            System.out.println("S6 " + driver.screen() + " " + driver.current().getIntent().getExtras());
            driver.current().finish();
            driver.run(500);
            rv = home.findViewById(R.id.rv_expert_message);
            rv.getChildAt(0).performLongClick();
            driver.run(500);
            System.out.println("S7 " + driver.screen());
        }
        vp.setCurrentItem(0, false);
        driver.run(1000);
        RecyclerView list = home.findViewById(R.id.rv_expert_list);
        System.out.println("list=" + list + " count=" + (list == null ? -1 : list.getAdapter().getItemCount()));
        System.out.println("S8 " + driver.screen());
        if (list != null) {
            list.getChildAt(1).performClick();
            driver.run(1000);
            System.out.println("S9 " + driver.screen() + " " + driver.current().getIntent().getExtras());
        }
        System.out.println("tokens=" + LocalServer.shared().pushTokens());
    }
}
