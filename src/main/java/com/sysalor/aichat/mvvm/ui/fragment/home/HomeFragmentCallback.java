/*
 * One callback class serving several fragments. List item clicks go to an expert message fragment
 * or an expert list fragment, chosen by kind. Activity results go to a HomeSettingFragment as a
 * Uri.
 */
package com.sysalor.aichat.mvvm.ui.fragment.home;

import android.net.Uri;
import android.view.View;

import androidx.activity.result.ActivityResultCallback;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.sysalor.aichat.mvvm.ui.fragment.BaseFragment;

public final class HomeFragmentCallback implements OnItemClickListener, ActivityResultCallback {
   public final int $kind;
   public final BaseFragment fragment;

   public HomeFragmentCallback(BaseFragment fragment, int kind) {
      this.$kind = kind;
      this.fragment = fragment;
   }

   @Override
   public final void onActivityResult(Object result) {
      // The fragment and the result are cast unchecked. Register this only from a
      // HomeSettingFragment for a result that is a Uri, or a ClassCastException follows.
      HomeSettingFragment.onGalleryUriResult((HomeSettingFragment)this.fragment, (Uri)result);
   }

   @Override
   public final void onItemClick(BaseQuickAdapter adapter, View view, int position) {
      // Kind 0 belongs to the expert message list, any other kind to the expert list.
      switch ($kind) {
      case 0:
         // Each branch casts the fragment, so the kind passed to the constructor must match the
         // fragment's actual type.
         HomeExpertMessageFragment.handleItemClick((HomeExpertMessageFragment)this.fragment, adapter, view, position);
         break;
      default:
         HomeExpertListFragment.handleItemClick((HomeExpertListFragment)this.fragment, adapter, view, position);
         break;
      }
   }
}
