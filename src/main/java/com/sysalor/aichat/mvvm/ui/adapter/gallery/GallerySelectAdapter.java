/*
 * Shows the ordered row of chosen images with drag support. Each item loads its uri, or its
 * bundled resource id when the uri is null, and every cell is labelled with its one-based
 * position. Items without a uri hide the delete button, so only uri items can be removed through
 * the registered delete click.
 */
package com.sysalor.aichat.mvvm.ui.adapter.gallery;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.BaseDraggableModule;
import com.chad.library.adapter.base.module.DraggableModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.sysalor.common.bean.gallery.GalleryImage;
import com.enjoy.aichat.chatbot.mindchat.R;

import java.util.List;

import org.jetbrains.annotations.Nullable;

public final class GallerySelectAdapter extends BaseQuickAdapter<GalleryImage, BaseViewHolder> implements DraggableModule {
    public GallerySelectAdapter(@Nullable List<GalleryImage> list) {
        super(R.layout.rv_item_gallery_select, list);
        // The delete button is registered as a child click so the host's child click listener can
        // remove the item.
        addChildClickViewIds(R.id.iv_delete);
    }

    @Override
    public final BaseDraggableModule addDraggableModule(BaseQuickAdapter baseQuickAdapter) {
        return DraggableModule.super.addDraggableModule(baseQuickAdapter);
    }

    @Override
    public final void convert(BaseViewHolder baseViewHolder, GalleryImage galleryImage) {
        Object model;
        // Items without a uri show their bundled resource and cannot be deleted
        boolean noUri = galleryImage.getUri() == null;
        RequestBuilder<Drawable> drawableTransitionOptions = Glide.with(getContext()).asDrawable();
        if (noUri) {
            // The resource id is boxed as an Integer so Glide treats the model as a drawable
            // resource rather than a uri.
            model = Integer.valueOf(galleryImage.getResId());
        } else {
            model = galleryImage.getUri();
        }
        drawableTransitionOptions.load(model).into((ImageView) baseViewHolder.getView(R.id.iv_image));
        baseViewHolder.setVisible(R.id.iv_delete, !noUri);
        // The label is the holder's layout position at bind time plus one, so the first cell reads
        // "1"; it reflects order only as of the last bind.
        baseViewHolder.setText(R.id.tv_num, String.valueOf(baseViewHolder.getLayoutPosition() + 1));
    }
}
