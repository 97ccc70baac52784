/*
 * Forwards load-more requests from a list adapter, and errors from an RxJava stream, to a
 * GalleryImageFragment. accept casts its argument to Throwable, so this must only be subscribed as
 * an error consumer.
 */
package com.sysalor.aichat.mvvm.ui.fragment.gallery;

import com.chad.library.adapter.base.listener.OnLoadMoreListener;

import io.reactivex.functions.Consumer;

public final class GalleryImageLoadListener implements OnLoadMoreListener, Consumer<Object> {
   public final GalleryImageFragment fragment;

   public GalleryImageLoadListener(GalleryImageFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final void accept(Object error) {
      this.fragment.onLoadError((Throwable)error);
   }

   @Override
   public final void onLoadMore() {
      this.fragment.onLoadMore();
   }
}
