/*
 * Shows a confirm dialog from the dialog_permission_setting layout and runs an optional callback
 * for each of its two buttons before closing. The title text and both button labels can come from
 * the arguments. initView binds the required views by hand into a FramedThreeLabelBinding, applies
 * the argument values, then wires the click listeners. The static onPositiveClick and
 * onNegativeClick forward to handlers that invoke the stored Function0 and dismiss. onDestroyView
 * clears the binding and both callbacks, so they last for one view only.
 */
package com.sysalor.aichat.mvvm.ui.dialog.permission;

import android.os.BaseBundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import app.ui.layout.FramedThreeLabelBinding;

import listener.AppSettingClickListener;

import com.sysalor.aichat.mvvm.ui.activity.setting.ClickDispatchListener;
import com.sysalor.aichat.mvvm.ui.dialog.BaseDialogFragment;
import com.enjoy.aichat.chatbot.mindchat.R;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

public final class AppSettingDialog extends BaseDialogFragment {
   /**
    * Set only in initView and cleared in onDestroyView; read it through
    * getPermissionSettingBinding.
    */
   @Nullable
   private FramedThreeLabelBinding _permissionSettingBinding;
   @Nullable
   private Function0<Unit> onNegativeListener;
   @Nullable
   private Function0<Unit> onPositiveListener;
   @Nullable
   private String positiveString;
   @Nullable
   private String negativeString;
   /**
    * String resource id read from the tips argument and shown in label3.
    */
   @Nullable
   private Integer tips;
   @NotNull
   public static final AppSettingDialog.Companion Companion = new AppSettingDialog.Companion();
   @NotNull
   public static final String TAG = "AppSettingDialog";
   @NotNull
   public static final String EXTRA_TIPS = "tips";
   @NotNull
   public static final String EXTRA_POSITIVE = "extra_positive";
   @NotNull
   public static final String EXTRA_NEGATIVE = "extra_negative";

   /**
    * Static entry points that let listener objects reach the private click handlers; each takes
    * the dialog to act on explicitly.
    */
   public static void onPositiveClick(AppSettingDialog dialog, View view) {
      initListener$lambda_3(dialog, view);
   }

   public static void onNegativeClick(AppSettingDialog dialog, View view) {
      initListener$lambda_4(dialog, view);
   }

   /**
    * Invokes the positive callback, if one is set, before dismissing, so it runs while the dialog
    * is still showing; with no callback the click only closes the dialog.
    */
   private static final void initListener$lambda_3(AppSettingDialog dialog, View view) {
      Intrinsics.checkNotNullParameter(dialog, "this$0");
      Function0<Unit> listener = dialog.onPositiveListener;
      if (listener != null) {
         listener.invoke();
      }

      dialog.dismiss();
   }

   private static final void initListener$lambda_4(AppSettingDialog dialog, View view) {
      Intrinsics.checkNotNullParameter(dialog, "this$0");
      Function0<Unit> listener = dialog.onNegativeListener;
      if (listener != null) {
         listener.invoke();
      }

      dialog.dismiss();
   }

   /**
    * checkNotNull throws if this is called before initView binds the views or after onDestroyView,
    * so use it only while the view exists.
    */
   private final FramedThreeLabelBinding getPermissionSettingBinding() {
      FramedThreeLabelBinding binding = this._permissionSettingBinding;
      Intrinsics.checkNotNull(binding);
      return binding;
   }

   private final void initListener() {
      this.getPermissionSettingBinding().label2.setOnClickListener(new ClickDispatchListener(this, 3));
      this.getPermissionSettingBinding().label1.setOnClickListener(new AppSettingClickListener(this, 2));
   }

   @Nullable
   public final Function0<Unit> getOnNegativeListener() {
      return this.onNegativeListener;
   }

   @Nullable
   public final Function0<Unit> getOnPositiveListener() {
      return this.onPositiveListener;
   }

   @Override
   public void initView(@NotNull View rootView) {
      Intrinsics.checkNotNullParameter(rootView, "rootView");
      // Binds the views by hand and reports the first one that is missing.
      int missingId = R.id.cl_root;
      // missingId moves forward only after a view is found. For example, if cl_root and tv_cancel
      // exist but tv_sure does not, the exception below names tv_sure.
      if ((ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.cl_root) != null) {
         missingId = com.sysalor.router.R.id.tv_cancel;
         AppCompatTextView tvCancel = (AppCompatTextView) ViewBindings.findChildViewById(rootView, com.sysalor.router.R.id.tv_cancel);
         if (tvCancel != null) {
            missingId = com.sysalor.router.R.id.tv_sure;
            AppCompatTextView tvSure = (AppCompatTextView) ViewBindings.findChildViewById(rootView, com.sysalor.router.R.id.tv_sure);
            if (tvSure != null) {
               missingId = R.id.tv_title;
               AppCompatTextView tvTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tv_title);
               if (tvTitle != null) {
                  // The root view is cast to FrameLayout, so the layout root must be one; cl_root
                  // is only checked for presence and is not kept.
                  this._permissionSettingBinding = new FramedThreeLabelBinding((FrameLayout) rootView, tvCancel, tvSure, tvTitle);
                  BaseBundle arguments = this.getArguments();
                  // Whenever arguments exist, tips becomes non-null, since getInt returns 0 for a
                  // missing key; it is null only when no arguments were set.
                  this.tips = arguments != null ? Integer.valueOf(arguments.getInt("tips")) : null;
                  BaseBundle positiveArguments = this.getArguments();
                  this.positiveString = positiveArguments != null ? positiveArguments.getString("extra_positive") : null;
                  BaseBundle negativeArguments = this.getArguments();
                  this.negativeString = negativeArguments != null ? negativeArguments.getString("extra_negative") : null;
                  if (this.tips != null) {
                     this.getPermissionSettingBinding().label3.setText(this.getString(this.tips.intValue()));
                  }

                  // A null label leaves the text from the layout in place.
                  if (this.positiveString != null) {
                     this.getPermissionSettingBinding().label2.setText(this.positiveString);
                  }

                  if (this.negativeString != null) {
                     this.getPermissionSettingBinding().label1.setText(this.negativeString);
                  }

                  this.initListener();
                  return;
               }
            }
         }
      }
      // getResourceName gives the full package:type/name form of the id for the error message.
      String resourceName = rootView.getResources().getResourceName(missingId);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   @Override
   public int layoutId() {
      return R.layout.dialog_permission_setting;
   }

   @Override
   public void onDestroyView() {
      super.onDestroyView();
      // With the callbacks dropped, a reshown instance runs no button callback until
      // setOnPositiveListener or setOnNegativeListener is called again.
      this._permissionSettingBinding = null;
      this.onPositiveListener = null;
      this.onNegativeListener = null;
   }

   public final void setOnNegativeListener(@Nullable Function0<Unit> onNegativeListener) {
      this.onNegativeListener = onNegativeListener;
   }

   public final void setOnPositiveListener(@Nullable Function0<Unit> onPositiveListener) {
      this.onPositiveListener = onPositiveListener;
   }

   public static final class Companion {
   }
}
