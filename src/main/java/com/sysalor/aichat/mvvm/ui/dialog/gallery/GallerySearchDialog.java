/*
 * Shows a dialog built from the dialog_gallery_search layout and tells one caller when it is
 * dismissed. Whether a tap outside cancels it is chosen when it is created: a factory stores the
 * outside_cancel flag in the arguments Bundle, and initView reads the flag back and applies it to
 * the platform Dialog. onDismiss forwards each dismissal to the listener set through
 * setDismissListener, until the view is destroyed.
 */
package com.sysalor.aichat.mvvm.ui.dialog.gallery;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import com.sysalor.aichat.mvvm.ui.dialog.BaseDialogFragment;
import com.enjoy.aichat.chatbot.mindchat.R;

import java.util.Objects;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

public final class GallerySearchDialog extends BaseDialogFragment {
   @NotNull
   private static final String OUTSIDE_CANCEL = "outside_cancel";
   @NotNull
   public static final GallerySearchDialog.Companion Companion = new GallerySearchDialog.Companion();
   @Nullable
   private DialogInterface.OnDismissListener dismissListener;

   @NotNull
   public static final GallerySearchDialog newInstance() {
      Objects.requireNonNull(Companion);
      GallerySearchDialog dialog = new GallerySearchDialog();
      Bundle bundle = new Bundle();
      bundle.putBoolean("outside_cancel", true);
      dialog.setArguments(bundle);
      return dialog;
   }

   @NotNull
   public static final GallerySearchDialog newInstance(boolean outsideCancel) {
      Objects.requireNonNull(Companion);
      GallerySearchDialog dialog = new GallerySearchDialog();
      Bundle bundle = new Bundle();
      bundle.putBoolean("outside_cancel", outsideCancel);
      dialog.setArguments(bundle);
      return dialog;
   }

   @Override
   public void initView(@NotNull View rootView) {
      Intrinsics.checkNotNullParameter(rootView, "rootView");
      Bundle arguments = this.getArguments();
      if (arguments != null) {
         // If arguments exist but lack the key, getBoolean yields false. With no arguments at all
         // this branch is skipped and the dialog keeps its default behaviour.
         boolean outsideCancel = arguments.getBoolean("outside_cancel");
         Dialog dialog = this.getDialog();
         if (dialog != null) {
            dialog.setCanceledOnTouchOutside(outsideCancel);
         }
      }
   }

   @Override
   public int layoutId() {
      return R.layout.dialog_gallery_search;
   }

   @Override
   public void onCancel(@NotNull DialogInterface dialog) {
      // A cancel is followed by a dismiss, and onDismiss tells the listener once.
      Intrinsics.checkNotNullParameter(dialog, "dialog");
      super.onCancel(dialog);
   }

   @Override
   public void onDestroyView() {
      // The listener is dropped before the view goes, so later dismissals reach no one until
      // setDismissListener is called again.
      this.dismissListener = null;
      super.onDestroyView();
   }

   @Override
   public void onDismiss(@NotNull DialogInterface dialog) {
      Intrinsics.checkNotNullParameter(dialog, "dialog");
      super.onDismiss(dialog);
      DialogInterface.OnDismissListener listener = this.dismissListener;
      if (listener != null) {
         listener.onDismiss(dialog);
      }

   }

   public final void setDismissListener(@NotNull DialogInterface.OnDismissListener dismissListener) {
      Intrinsics.checkNotNullParameter(dismissListener, "dismissListener");
      this.dismissListener = dismissListener;
   }

   public static final class Companion {
   }
}
