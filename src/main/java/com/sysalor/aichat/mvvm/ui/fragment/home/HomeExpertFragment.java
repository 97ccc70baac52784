/*
 * Home page with two tabs, titled from string resources and shown through a ViewPager2 linked to a
 * TabLayout. As a HomeFragment it is set up lazily: initView binds the tab_layout and view_pager2
 * views, then initTabLayout runs. initTabLayout installs a TopicsPagerAdapter and links tabs to
 * pages with a TabLayoutMediator, whose tab views are built from tabList. It then posts a switch
 * to the second page. The binding is kept in topicsBinding until onDestroyView, and each step
 * reads it again and skips its work when it is null.
 */
package com.sysalor.aichat.mvvm.ui.fragment.home;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import androidx.room.g_2;
import androidx.viewpager2.widget.ViewPager2;

import app.ui.layout.TabPagerBinding;

import com.sysalor.common.R;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import adapter.TopicsPagerAdapter;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

public final class HomeExpertFragment extends HomeFragment implements View.OnClickListener {
   @Nullable
   private TabPagerBinding topicsBinding;

   // Static entry point used by the tab configuration strategy.
   public static void onConfigureTab(HomeExpertFragment fragment, List tabList, TabLayout.Tab tab, int position) {
      initTabLayout$lambda_1$lambda_0(fragment, tabList, tab, position);
   }

   private final void initTabLayout() {
      // The tab strategy titles the tab at position i with tabList.get(i), so the order of this
      // list is the order of the tabs on screen.
      List<String> tabList = new ArrayList<>();
      tabList.add(this.getString(R.string.p657));
      tabList.add(this.getString(R.string.p648));
      TabPagerBinding binding = this.topicsBinding;
      ViewPager2 pager;
      if (binding != null) {
         pager = binding.viewPager;
      } else {
         pager = null;
      }

      if (pager != null) {
         pager.setAdapter(new TopicsPagerAdapter(tabList, this));
      }

      binding = this.topicsBinding;
      if (binding != null) {
         pager = binding.viewPager;
      } else {
         pager = null;
      }

      if (pager != null) {
         // With two pages and a limit of 1, both pages stay created while either one is shown.
         pager.setOffscreenPageLimit(1);
      }

      binding = this.topicsBinding;
      if (binding != null) {
         pager = binding.viewPager;
      } else {
         pager = null;
      }

      if (pager != null) {
         // Horizontal paging.
         pager.setOrientation(ViewPager2.ORIENTATION_HORIZONTAL);
      }

      binding = this.topicsBinding;
      if (binding != null) {
         // attach() starts syncing tabs with pages and reads the adapter's page count, so it has
         // to come after setAdapter above.
         TabLayoutMediator mediator = new TabLayoutMediator(binding.tabLayout, binding.viewPager, new g_2(this, tabList));
         mediator.attach();
      }

      binding = this.topicsBinding;
      if (binding != null) {
         View pagerView = binding.viewPager;
         if (pagerView != null) {
            // Posted so the page change runs after the current layout pass, once the adapter and
            // mediator are in place. The lambda reads topicsBinding again, since the view may be
            // gone by then.
            pagerView.post(() -> {
               initTabLayout$lambda_2(this);
            });
         }
      }

   }

   private static final void initTabLayout$lambda_2(HomeExpertFragment fragment) {
      Intrinsics.checkNotNullParameter(fragment, "this$0");
      TabPagerBinding binding = fragment.topicsBinding;
      if (binding != null) {
         ViewPager2 pager = binding.viewPager;
         if (pager != null) {
            // Selects index 1, the second entry of tabList, without smooth scrolling, so the page
            // opens on that tab rather than the first.
            pager.setCurrentItem(1, false);
         }
      }

   }

   private static final void initTabLayout$lambda_1$lambda_0(HomeExpertFragment fragment, List tabList, TabLayout.Tab tab, int position) {
      Intrinsics.checkNotNullParameter(fragment, "this$0");
      Intrinsics.checkNotNullParameter(tabList, "$tabList");
      Intrinsics.checkNotNullParameter(tab, "tab");
      // Inflated with no parent, so the root layout params of the item layout are not applied
      // until setCustomView hands the view to the tab.
      View tabView = LayoutInflater.from(fragment.getContext()).inflate(com.enjoy.aichat.chatbot.mindchat.R.layout.layout_topics_tab_item, null);
      AppCompatTextView titleView = (AppCompatTextView)tabView.findViewById(com.enjoy.aichat.chatbot.mindchat.R.id.tv_title);
      if (titleView != null) {
         titleView.setText((CharSequence)tabList.get(position));
      }

      tab.setCustomView(tabView);
   }

   @Override
   public void initData() {
   }

   @Override
   public void initView(@NotNull View rootView) {
      Intrinsics.checkNotNullParameter(rootView, "rootView");
      // Binds the views by hand and reports the first one that is missing.
      int missingId = com.enjoy.aichat.chatbot.mindchat.R.id.tab_layout;
      TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(rootView, com.enjoy.aichat.chatbot.mindchat.R.id.tab_layout);
      if (tabLayout != null) {
         missingId = com.enjoy.aichat.chatbot.mindchat.R.id.view_pager2;
         ViewPager2 pager = (ViewPager2) ViewBindings.findChildViewById(rootView, com.enjoy.aichat.chatbot.mindchat.R.id.view_pager2);
         if (pager != null) {
            // The root is cast to ConstraintLayout, so the layout root must be one.
            this.topicsBinding = new TabPagerBinding((ConstraintLayout) rootView, tabLayout, pager);
            this.initTabLayout();
            return;
         }
      }
      String resourceName = rootView.getResources().getResourceName(missingId);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   @Override
   public int layoutRes() {
      return com.enjoy.aichat.chatbot.mindchat.R.layout.fragment_home_expert;
   }

   @Override
   public void onClick(@Nullable View view) {
   }

   @Override
   public void onDestroyView() {
      this.topicsBinding = null;
      super.onDestroyView();
   }
}
