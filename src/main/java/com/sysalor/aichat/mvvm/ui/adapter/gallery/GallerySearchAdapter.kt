/*
 * Binds image search hits to cells that keep each picture's shape. The card's constraint ratio is
 * set from the hit's webformat width and height. Glide is asked for an image whose width is a
 * fixed dimension and whose height follows the same ratio. Widths or heights of 0 or -1 fall back
 * to a 2:1 shape in both places, and LoadMoreModule lets the adapter page in further hits.
 */
package com.sysalor.aichat.mvvm.ui.adapter.gallery

import androidx.appcompat.widget.AppCompatImageView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.sysalor.aichat.mvvm.model.bean.gallery.SearchBean
import com.enjoy.aichat.chatbot.mindchat.R

import kotlin.math.abs

class GallerySearchAdapter :
    BaseQuickAdapter<SearchBean.HitsBean, BaseViewHolder>(R.layout.rv_item_gallery_search), LoadMoreModule {
    public override fun convert(holder: BaseViewHolder, item: SearchBean.HitsBean) {
        val imageView = holder.getView<AppCompatImageView>(R.id.iv_online_image)
        val cvImage = holder.getView<CardView>(R.id.cv_image)


        // Width-to-height aspect ratio used to size the image request. 2f is used if a dimension
        // is 0 or -1, or if computing it throws.
        val ratio = try {
            if (item.webformatWidth != 0 && item.webformatHeight != 0
                && item.webformatWidth != -1 && item.webformatHeight != -1
            )
                // Example: 640 by 427 gives about 1.499. abs keeps the ratio positive for negative
                // sizes other than -1.
                abs((item.webformatWidth / item.webformatHeight.toFloat()))
            else
                2f
        } catch (e: Throwable) {
            2f
        }

        // Uses the same guard as the ratio above, so the card shape and the requested image size
        // agree; for example "640:427".
        val ratioStr =
            if (item.webformatWidth != 0 && item.webformatHeight != 0
                && item.webformatWidth != -1 && item.webformatHeight != -1
            )
                "${item.webformatWidth}:${item.webformatHeight}"
            else
                "2:1"
        // Request width in pixels comes from a dimension resource, and the height is this width
        // divided by ratio, so the 2f fallback asks for an image half as tall as it is wide.
        val width = context.resources.getDimension(com.hilyfux.crop.R.dimen.x400)

        // The cast throws ClassCastException unless the card sits in a ConstraintLayout, and the
        // params must be assigned back for the new ratio to apply.
        val params = cvImage.layoutParams as ConstraintLayout.LayoutParams
        params.dimensionRatio = ratioStr
        cvImage.layoutParams = params

        Glide.with(context)
            .asDrawable()
            .load(item.webformatURL)
            .override(width.toInt(), (width / ratio).toInt())
            .into(imageView)
    }

}
