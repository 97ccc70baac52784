/*
 * Base for home tabs that puts off setup until the fragment is resumed or shown and is not hidden.
 * onViewCreated only stores the view instead of running BaseFragment's initView and initData.
 * lazyInit then runs those two once per view, guarded by isLoaded.
 */
package com.sysalor.aichat.mvvm.ui.fragment.home;

import android.os.Bundle;
import android.view.View;

import com.sysalor.aichat.mvvm.ui.fragment.BaseFragment;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

public abstract class HomeFragment extends BaseFragment {
   private boolean isVisibleToUser;
   private boolean isLoaded;
   @Nullable
   private View rootView;

   private final void lazyInit() {
      if (!this.isLoaded && !this.isHidden()) {
         View view = this.rootView;
         if (view != null) {
            this.initView(view);
            this.initData();
            this.isLoaded = true;
         }
      }

   }

   public final boolean isLoaded() {
      return this.isLoaded;
   }

   @Override
   public void onDestroyView() {
      // Reset so a recreated view gets initView and initData again on the next resume or show.
      this.isLoaded = false;
      super.onDestroyView();
   }

   @Override
   public void onHiddenChanged(boolean hidden) {
      super.onHiddenChanged(hidden);
      this.isVisibleToUser = !hidden;
      // A tab shown again after loading gets refresh(); on a first show, the call falls through to
      // lazyInit instead.
      if (this.isLoaded && this.isVisibleToUser) {
         this.refresh();
      }

      this.lazyInit();
   }

   @Override
   public void onResume() {
      super.onResume();
      this.lazyInit();
   }

   @Override
   public void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
      Intrinsics.checkNotNullParameter(view, "view");
      this.rootView = view;
   }

   public final void setLoaded(boolean isLoaded) {
      this.isLoaded = isLoaded;
   }
}
