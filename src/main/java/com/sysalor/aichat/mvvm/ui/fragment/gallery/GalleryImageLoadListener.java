package com.sysalor.aichat.mvvm.ui.fragment.gallery;

import com.chad.library.adapter.base.listener.OnLoadMoreListener;

import q4.g_2;

/**
 * Forwards both load-more requests and load errors to the gallery fragment.
 */
public final class GalleryImageLoadListener implements OnLoadMoreListener, g_2 {
   public final GalleryImageFragment fragment;

   public GalleryImageLoadListener(GalleryImageFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final void accept(Object error) {
      GalleryImageFragment.onLoadError(this.fragment, (Throwable)error);
   }

   @Override
   public final void onLoadMore() {
      GalleryImageFragment.onLoadMore(this.fragment);
   }
}
