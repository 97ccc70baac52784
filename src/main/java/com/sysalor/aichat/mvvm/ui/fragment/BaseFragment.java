/*
 * Base for fragments that inflates the layout named by layoutRes once per instance and keeps that
 * view. When the view is created it calls initView and then initData. It also owns a
 * CompositeDisposable for RxJava subscriptions, which is cleared when the view is destroyed.
 */
package com.sysalor.aichat.mvvm.ui.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;

import io.reactivex.disposables.CompositeDisposable;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

public abstract class BaseFragment extends Fragment {
   private boolean isViewCreated;
   private boolean isVisibleState;
   @Nullable
   private View rootView;
   /**
    * Replaceable through setCompositeDisposable. clear() in onDestroyView disposes its contents
    * but leaves the container usable for the next view.
    */
   @NotNull
   private CompositeDisposable compositeDisposable;

   public BaseFragment() {
      CompositeDisposable disposable = new CompositeDisposable();
      this.compositeDisposable = disposable;
   }

   @NotNull
   public final CompositeDisposable getCompositeDisposable() {
      return this.compositeDisposable;
   }

   public abstract void initData();

   public abstract void initView(@NotNull View rootView);

   public abstract int layoutRes();

   public void onBackPressed() {
      ComponentActivity activity = this.getActivity();
      if (activity != null) {
         activity.onBackPressed();
      }

   }

   @Override
   @Nullable
   public View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
      Intrinsics.checkNotNullParameter(inflater, "inflater");
      // The cached view is returned on later calls, so a recreated view is the same object and
      // initView runs on it again.
      if (this.rootView == null) {
         try {
            this.rootView = inflater.inflate(this.layoutRes(), container, false);
         } catch (Throwable e) {
            // If inflation throws, the hosting activity is finished and null is returned as the
            // view.
            Activity activity = this.getActivity();
            if (activity != null) {
               activity.finish();
            }
         }
      }

      return this.rootView;
   }

   @Override
   public void onDestroyView() {
      this.compositeDisposable.clear();
      super.onDestroyView();
   }

   @Override
   public void onPause() {
      super.onPause();
   }

   @Override
   public void onResume() {
      super.onResume();
   }

   @Override
   public void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
      Intrinsics.checkNotNullParameter(view, "view");
      // initView runs before initData, so data setup can rely on views bound there; subclasses
      // that override this without calling super skip both.
      this.initView(view);
      this.initData();
   }

   public void refresh() {
   }

   public final void setCompositeDisposable(@NotNull CompositeDisposable compositeDisposable) {
      Intrinsics.checkNotNullParameter(compositeDisposable, "<set-?>");
      this.compositeDisposable = compositeDisposable;
   }
}
