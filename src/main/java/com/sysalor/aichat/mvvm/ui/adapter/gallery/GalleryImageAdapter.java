/*
 * Binds gallery images into a grid with load-more support. Each cell loads the image uri as a
 * thumbnail and shows an "X" count label and a dim mask once the image has been selected at least
 * once. The image view also receives click, long click and a touch listener built from this
 * adapter, so the host can react to gestures on the picture itself.
 */
package com.sysalor.aichat.mvvm.ui.adapter.gallery;

import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.sysalor.common.bean.gallery.GalleryImage;
import com.enjoy.aichat.chatbot.mindchat.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import listener.ImageTouchListener;

import org.jetbrains.annotations.Nullable;

public final class GalleryImageAdapter extends BaseQuickAdapter<GalleryImage, BaseViewHolder> implements LoadMoreModule {
    public static final int DEFAULT_KIND = 0;

    // When set, the selection count label is hidden
    public boolean hideCount;

    @Nullable
    public Function0<Unit> listener;

    public GalleryImageAdapter(boolean hideCount) {
        super(R.layout.rv_item_gallery_image, null);
        this.hideCount = hideCount;
        // Registering the same image view id for long click and click lets the adapter's child
        // listeners handle both gestures on one view.
        addChildLongClickViewIds(R.id.iv_image);
        addChildClickViewIds(R.id.iv_image);
    }

    @Override
    public final BaseLoadMoreModule addLoadMoreModule(BaseQuickAdapter baseQuickAdapter) {
        return LoadMoreModule.super.addLoadMoreModule(baseQuickAdapter);
    }

    @Override
    public final void convert(BaseViewHolder baseViewHolder, GalleryImage galleryImage) {
        AppCompatImageView imageView = (AppCompatImageView) baseViewHolder.getView(R.id.iv_image);
        // override(300, 300) decodes every thumbnail at a fixed size whatever the cell size, which
        // bounds memory per image.
        Glide.with(getContext()).asDrawable().load(galleryImage.getUri()).override(300, 300).into(imageView);
        int selectCount = galleryImage.getSelectCount();
        baseViewHolder.setVisible(R.id.tv_count, !this.hideCount);
        // A count of 3 reads "X3"; zero or a negative count gives an empty string, so a recycled
        // holder does not keep an earlier count.
        baseViewHolder.setText(R.id.tv_count, selectCount > 0 ? new StringBuilder().append('X').append(galleryImage.getSelectCount()).toString() : "");
        // The mask follows the same positive-count test as the label, so both appear together.
        baseViewHolder.setVisible(R.id.v_mask, selectCount > 0);
        imageView.setOnTouchListener(new ImageTouchListener(this, 0));
    }
}
