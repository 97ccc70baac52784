/*
 * Binds subscription plan rows. The selected state is copied to the check icon and to all four
 * text views. A recommend badge shows only for recommended plans. An original price with an arrow
 * is shown only when a guide price is set and is higher than the product's price.
 */
package com.sysalor.aichat.mvvm.ui.adapter.vip

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.sysalor.aichat.mvvm.model.bean.vip.VipSubItemBean
import com.enjoy.aichat.chatbot.mindchat.R

class VipMainSubAdapter protected constructor() : BaseQuickAdapter<VipSubItemBean, BaseViewHolder>(0) {


    public override fun convert(holder: BaseViewHolder, item: VipSubItemBean) {
        holder.setText(R.id.tv_title, item.title)
        holder.getView<AppCompatImageView>(R.id.iv_vip_select).isSelected = item.select
        holder.getView<AppCompatTextView>(R.id.tv_title).isSelected = item.select
        holder.getView<AppCompatTextView>(R.id.tv_desc).isSelected = item.select
        holder.getView<AppCompatTextView>(R.id.tv_original_price).isSelected = item.select
        holder.getView<AppCompatTextView>(R.id.tv_price).isSelected = item.select
        holder.getView<View>(R.id.iv_recommend).visibility = if (item.isRecommend) View.VISIBLE else View.GONE
        // An empty guide price hides both the original price and the arrow.
        if (item.guideVipPrice.isEmpty()){
            holder.setText(R.id.tv_price, item.product.price)
            holder.setVisible(R.id.tv_original_price,false).setVisible(R.id.iv_to,false)
        }else {
            holder.setText(R.id.tv_price, item.product.price)
            // The comparison uses micros; for example a guide of 9990000 against a product of
            // 4990000 shows the original price and the arrow.
            if (item.guideVipPriceAmountMicros > item.product.priceAmountMicros) {
                holder.setVisible(R.id.tv_original_price,true).setVisible(R.id.iv_to,true).setText(R.id.tv_original_price, item.guideVipPrice)
            }
        }
        holder.setText(R.id.tv_desc, item.firstDes)
    }

}
